/*
 * Holds a range of date-times as a start ISODateTime (FrDtTm) and an end ISODateTime (ToDtTm).
 * Each is either passed to the two-argument constructor or created when its element name arrives
 * during parsing.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateTimePeriod1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private ISODateTime frDtTm;
    private ISODateTime toDtTm;
    
    public ISODateTime getFrDtTm() {
        return frDtTm;
    }
    
    public ISODateTime getToDtTm() {
        return toDtTm;
    }
    
    public DateTimePeriod1(ISODateTime frDtTm, ISODateTime toDtTm) {
        super();
        this.frDtTm = frDtTm;
        this.toDtTm = toDtTm;
    }
    
    public DateTimePeriod1() {
    }
    
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // FrDtTm takes position 0 and ToDtTm position 1; endElement passes 1, the index of
            // ToDtTm, to checkLastMandatory.
            if ("FrDtTm".equals(localName) && parser.allowChild(0)) return frDtTm = new ISODateTime();
            if ("ToDtTm".equals(localName) && parser.allowChild(1)) return toDtTm = new ISODateTime();
        }
        return null;
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Writes FrDtTm before ToDtTm, the same order as the indices used in createChild.
        ps.printElement(null, "FrDtTm", frDtTm);
        ps.printElement(null, "ToDtTm", toDtTm);
    }
}
