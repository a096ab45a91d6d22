/*
 * Describes a tax period through a year, a period code and a from/to date range, at positions 0, 1
 * and 2. createChild fills these while parsing, and printValue writes them in the same order.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxPeriod2 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private ISODate yr;
    /**
     * Typed as TaxRecordPeriod1Code, so a parsed Tp is checked against that class's fixed code set
     * when its element ends.
     */
    private TaxRecordPeriod1Code tp;
    private DatePeriod2 frToDt;

    public ISODate getYr() {
        return yr;
    }
    public void setYr(ISODate yr) {
        this.yr = yr;
    }
    public TaxRecordPeriod1Code getTp() {
        return tp;
    }
    public void setTp(TaxRecordPeriod1Code tp) {
        this.tp = tp;
    }
    public DatePeriod2 getFrToDt() {
        return frToDt;
    }
    public void setFrToDt(DatePeriod2 frToDt) {
        this.frToDt = frToDt;
    }
    /**
     * Yr is checked with allowChild(0), and Tp and FrToDt with allowChild(-1, n) at positions 1
     * and 2. Each new child is kept in its field, and any other name returns null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if(parser.isParentUri(uri)) {
            if("Yr".equals(localName) && parser.allowChild(0))
                return this.yr = new ISODate();
            if("Tp".equals(localName) && parser.allowChild(-1, 1))
                return this.tp = new TaxRecordPeriod1Code();
            if("FrToDt".equals(localName) && parser.allowChild(-1, 2))
                return this.frToDt = new DatePeriod2();
        }
        return null;
    }
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Yr", this.yr);
        ps.printElement(null, "Tp", this.tp);
        ps.printElement(null, "FrToDt", this.frToDt);
    }

}
