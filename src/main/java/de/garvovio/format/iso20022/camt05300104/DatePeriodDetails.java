/*
 * Holds a date period whose start date (FrDt) and end date (ToDt) are both required. Neither has a
 * setter, so only the two-argument constructor or parsing sets them. createChild stores each
 * ISODate child as it starts, endElement passes ToDt's position 1 to checkLastMandatory, and
 * printValue writes FrDt and then ToDt. Nothing here compares the two dates, so an end date before
 * the start date is accepted.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DatePeriodDetails extends EbicsElement {

    private static final long serialVersionUID = 1L;


    private ISODate frDt;

    private ISODate toDt;

    public ISODate getFrDt() {
        return frDt;
    }

    public ISODate getToDt() {
        return toDt;
    }

    public DatePeriodDetails(ISODate frDt, ISODate toDt) {
        this.frDt = frDt;
        this.toDt = toDt;
    }

    public DatePeriodDetails() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("FrDt".equals(localName) && parser.allowChild(0))
                return frDt = new ISODate();
            if ("ToDt".equals(localName) && parser.allowChild(1))
                return toDt = new ISODate();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "FrDt", frDt);
        ps.printElement(null, "ToDt", toDt);
    }
}
