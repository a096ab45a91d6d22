/*
 * Holds a date-time period whose start (FrDtTm) and end (ToDtTm) are both required. Neither has a
 * setter, so only the two-argument constructor or parsing sets them. createChild stores each
 * ISODateTime child as its element starts, endElement passes ToDtTm's position 1 to
 * checkLastMandatory, and printValue writes FrDtTm before ToDtTm. The two values are never
 * compared with each other.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateTimePeriodDetails extends EbicsElement {

    private static final long serialVersionUID = 1L;


    private ISODateTime frDtTm;

    private ISODateTime toDtTm;

    public ISODateTime getFrDtTm() {
        return frDtTm;
    }

    public ISODateTime getToDtTm() {
        return toDtTm;
    }

    public DateTimePeriodDetails(ISODateTime frDtTm, ISODateTime toDtTm) {
        this.frDtTm = frDtTm;
        this.toDtTm = toDtTm;
    }

    public DateTimePeriodDetails() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("FrDtTm".equals(localName) && parser.allowChild(0))
                return frDtTm = new ISODateTime();
            if ("ToDtTm".equals(localName) && parser.allowChild(1))
                return toDtTm = new ISODateTime();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "FrDtTm", frDtTm);
        ps.printElement(null, "ToDtTm", toDtTm);
    }
}
