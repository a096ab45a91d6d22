/*
 * Holds one tax record: type, category, category details, debtor status, certificate id and forms
 * code as Max35Text, then a tax period, a tax amount and additional information. createChild
 * assigns each recognised child at positions 0 to 8, and printValue emits them in the same
 * sequence. Every child is single-valued, so a repeated element replaces the earlier one.
 * TaxInformation3 collects these records in its Rcrd list.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxRecord1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    // Max35Text
    private Max35Text tp;

    public Max35Text getTp() {
        return tp;
    }

    public void setTp(Max35Text tp) {
        this.tp = tp;
    }

    // Max35Text
    private Max35Text ctgy;

    public Max35Text getCtgy() {
        return ctgy;
    }

    public void setCtgy(Max35Text ctgy) {
        this.ctgy = ctgy;
    }

    // Max35Text
    private Max35Text ctgyDtls;

    public Max35Text getCtgyDtls() {
        return ctgyDtls;
    }

    public void setCtgyDtls(Max35Text ctgyDtls) {
        this.ctgyDtls = ctgyDtls;
    }

    // Max35Text
    private Max35Text dbtrSts;

    public Max35Text getDbtrSts() {
        return dbtrSts;
    }

    public void setDbtrSts(Max35Text dbtrSts) {
        this.dbtrSts = dbtrSts;
    }

    // Max35Text
    private Max35Text certId;

    public Max35Text getCertId() {
        return certId;
    }

    public void setCertId(Max35Text certId) {
        this.certId = certId;
    }

    // Max35Text
    private Max35Text frmsCd;

    public Max35Text getFrmsCd() {
        return frmsCd;
    }

    public void setFrmsCd(Max35Text frmsCd) {
        this.frmsCd = frmsCd;
    }

    // TaxPeriod1
    private TaxPeriod1 prd;

    public TaxPeriod1 getPrd() {
        return prd;
    }

    public void setPrd(TaxPeriod1 prd) {
        this.prd = prd;
    }

    // TaxAmount1
    private TaxAmount1 taxAmt;
    
    public TaxAmount1 getTaxAmt() {
        return taxAmt;
    }
    
    public void setTaxAmt(TaxAmount1 taxAmt) {
        this.taxAmt = taxAmt;
    }

    // Max140Text
    private Max140Text addtlInf;

    public Max140Text getAddtlInf() {
        return addtlInf;
    }

    public void setAddtlInf(Max140Text addtlInf) {
        this.addtlInf = addtlInf;
    }

    /**
     * Six of the children are Max35Text, so the name string in each branch is the only link
     * between an XML element and its field; a mismatch here would compile and would store the
     * value in the wrong place. Names outside the parent's namespace or not listed return null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // Ist es ein Kind-Element?
        if (parser.isParentUri(uri)) {
            if ("Tp".equals(localName) && parser.allowChild(0)) {
                return tp = new Max35Text();
            }
            if ("Ctgy".equals(localName) && parser.allowChild(-1, 1)) {
                return ctgy = new Max35Text();
            }
            if ("CtgyDtls".equals(localName) && parser.allowChild(-1, 2)) {
                return ctgyDtls = new Max35Text();
            }
            if ("DbtrSts".equals(localName) && parser.allowChild(-1, 3)) {
                return dbtrSts = new Max35Text();
            }
            if ("CertId".equals(localName) && parser.allowChild(-1, 4)) {
                return certId = new Max35Text();
            }
            if ("FrmsCd".equals(localName) && parser.allowChild(-1, 5)) {
                return frmsCd = new Max35Text();
            }
            // Prd and TaxAmt create composite elements, TaxPeriod1 and TaxAmount1, whose own
            // createChild methods then handle their nested children.
            if ("Prd".equals(localName) && parser.allowChild(-1, 6)) {
                return prd = new TaxPeriod1();
            }
            if ("TaxAmt".equals(localName) && parser.allowChild(-1, 7)) {
                return taxAmt = new TaxAmount1();
            }
            // AddtlInf is the only Max140Text in the record and takes the last position, 8.
            if ("AddtlInf".equals(localName) && parser.allowChild(-1, 8)) {
                return addtlInf = new Max140Text();
            }
        }
        return null;
    }

    /**
     * Keep these nine calls in the order of positions 0 to 8 used in createChild whenever a child
     * is added or moved.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Ctgy", ctgy);
        ps.printElement(null, "CtgyDtls", ctgyDtls);
        ps.printElement(null, "DbtrSts", dbtrSts);
        ps.printElement(null, "CertId", certId);
        ps.printElement(null, "FrmsCd", frmsCd);
        ps.printElement(null, "Prd", prd);
        ps.printElement(null, "TaxAmt", taxAmt);
        ps.printElement(null, "AddtlInf", addtlInf);
    }

}
