/*
 * Describes a tax period by a year, a period type code and a from-to date range. createChild
 * parses these at positions 0 to 2, and printValue prints them in the same order.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxPeriod1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    // ISODate
    private ISODate yr;

    /**
     * The year is held as an ISODate, the same type that TaxInformation3 uses for its date, not as
     * a plain number.
     */
    public ISODate getYr() {
        return yr;
    }

    public void setYr(ISODate yr) {
        this.yr = yr;
    }

    // TaxRecordPeriod1Code
    private TaxRecordPeriod1Code tp;

    public TaxRecordPeriod1Code getTp() {
        return tp;
    }

    public void setTp(TaxRecordPeriod1Code tp) {
        this.tp = tp;
    }

    // DatePeriodDetails
    private DatePeriodDetails frToDt;

    public DatePeriodDetails getFrToDt() {
        return frToDt;
    }

    public void setFrToDt(DatePeriodDetails frToDt) {
        this.frToDt = frToDt;
    }

    /**
     * Unknown names or children from another namespace return null, and a repeated Yr, Tp or
     * FrToDt overwrites the stored one.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // Ist es ein Kind-Element?
        if (parser.isParentUri(uri)) {
            if ("Yr".equals(localName) && parser.allowChild(0)) {
                return yr = new ISODate();
            }
            if ("Tp".equals(localName) && parser.allowChild(-1, 1)) {
                return tp = new TaxRecordPeriod1Code();
            }
            if ("FrToDt".equals(localName) && parser.allowChild(-1, 2)) {
                return frToDt = new DatePeriodDetails();
            }
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Yr", yr);
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "FrToDt", frToDt);
    }

}
