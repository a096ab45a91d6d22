/*
 * Holds an ISODate from Yr, a TaxRecordPeriod1Code from Tp and a DatePeriodDetails from FrToDt.
 * createChild fills them at positions 0, 1 and 2 from the parent's namespace, and printValue
 * writes them back in that order.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxPeriod1 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    /**
     * Yr is held as an ISODate, the same type TaxInformation3 uses for its Dt, not as a number.
     */
    private ISODate yr;
    private TaxRecordPeriod1Code tp;
    private DatePeriodDetails frToDt;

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
    public DatePeriodDetails getFrToDt() {
        return frToDt;
    }
    public void setFrToDt(DatePeriodDetails frToDt) {
        this.frToDt = frToDt;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException {
        if (parser.isParentUri(uri)) {
            // No endElement override follows, so, unlike TaxAmountAndType1, this class never calls
            // checkLastMandatory.
            if ("Yr".equals(localName) && parser.allowChild(0)) return yr = new ISODate();
            if ("Tp".equals(localName) && parser.allowChild(-1, 1)) return tp = new TaxRecordPeriod1Code();
            if ("FrToDt".equals(localName) && parser.allowChild(-1, 2)) return frToDt = new DatePeriodDetails();
        }
        return null;
    }

    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Yr", yr);
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "FrToDt", frToDt);
    }
}
