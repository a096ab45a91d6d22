/*
 * Holds one tax record: six short text fields, a nested period, a nested tax amount and a longer
 * free-text note. While parsing, createChild builds each child and stores it in its field;
 * printValue writes the fields back out. Both methods use the same order, from position 0 for Tp
 * to 8 for AddtlInf. Every child is single-valued, so there is no list here.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxRecord2 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private Max35Text tp;
    private Max35Text ctgy;
    private Max35Text ctgyDtls;
    private Max35Text dbtrSts;
    private Max35Text certId;
    private Max35Text frmsCd;
    /**
     * A TaxPeriod2, so its year, period code and date range are parsed and printed by that class.
     */
    private TaxPeriod2 prd;
    /**
     * A nested TaxAmount2 element, filled when a TaxAmt child is parsed at position 7.
     */
    private TaxAmount2 taxAmt;
    private Max140Text addtlInf;

    public Max35Text getTp() {
        return tp;
    }
    public void setTp(Max35Text tp) {
        this.tp = tp;
    }
    public Max35Text getCtgy() {
        return ctgy;
    }
    public void setCtgy(Max35Text ctgy) {
        this.ctgy = ctgy;
    }
    public Max35Text getCtgyDtls() {
        return ctgyDtls;
    }
    public void setCtgyDtls(Max35Text ctgyDtls) {
        this.ctgyDtls = ctgyDtls;
    }
    public Max35Text getDbtrSts() {
        return dbtrSts;
    }
    public void setDbtrSts(Max35Text dbtrSts) {
        this.dbtrSts = dbtrSts;
    }
    public Max35Text getCertId() {
        return certId;
    }
    public void setCertId(Max35Text certId) {
        this.certId = certId;
    }
    public Max35Text getFrmsCd() {
        return frmsCd;
    }
    public void setFrmsCd(Max35Text frmsCd) {
        this.frmsCd = frmsCd;
    }
    public TaxPeriod2 getPrd() {
        return prd;
    }
    public void setPrd(TaxPeriod2 prd) {
        this.prd = prd;
    }
    public TaxAmount2 getTaxAmt() {
        return taxAmt;
    }
    public void setTaxAmt(TaxAmount2 taxAmt) {
        this.taxAmt = taxAmt;
    }
    public Max140Text getAddtlInf() {
        return addtlInf;
    }
    public void setAddtlInf(Max140Text addtlInf) {
        this.addtlInf = addtlInf;
    }
    /**
     * Matches only names in the parent's namespace. Tp uses allowChild(0), and each later name
     * uses allowChild(-1, n) with n equal to its position. The created child is stored and then
     * returned, so the parser fills this record's own object; unknown names return null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if(parser.isParentUri(uri)) {
            if("Tp".equals(localName) && parser.allowChild(0))
                return this.tp = new Max35Text();
            if("Ctgy".equals(localName) && parser.allowChild(-1, 1))
                return this.ctgy = new Max35Text();
            if("CtgyDtls".equals(localName) && parser.allowChild(-1, 2))
                return this.ctgyDtls = new Max35Text();
            if("DbtrSts".equals(localName) && parser.allowChild(-1, 3))
                return this.dbtrSts = new Max35Text();
            if("CertId".equals(localName) && parser.allowChild(-1, 4))
                return this.certId = new Max35Text();
            if("FrmsCd".equals(localName) && parser.allowChild(-1, 5))
                return this.frmsCd = new Max35Text();
            if("Prd".equals(localName) && parser.allowChild(-1, 6))
                return this.prd = new TaxPeriod2();
            if("TaxAmt".equals(localName) && parser.allowChild(-1, 7))
                return this.taxAmt = new TaxAmount2();
            // AddtlInf is the last position, 8, and the only Max140Text child. Any new element
            // would need the next number and a matching line in printValue.
            if("AddtlInf".equals(localName) && parser.allowChild(-1, 8))
                return this.addtlInf = new Max140Text();
        }
        return null;
    }
    /**
     * Writes the nine children in position order 0 to 8, which is the order createChild checks
     * when the output is read back.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", this.tp);
        ps.printElement(null, "Ctgy", this.ctgy);
        ps.printElement(null, "CtgyDtls", this.ctgyDtls);
        ps.printElement(null, "DbtrSts", this.dbtrSts);
        ps.printElement(null, "CertId", this.certId);
        ps.printElement(null, "FrmsCd", this.frmsCd);
        ps.printElement(null, "Prd", this.prd);
        ps.printElement(null, "TaxAmt", this.taxAmt);
        ps.printElement(null, "AddtlInf", this.addtlInf);
    }

}
