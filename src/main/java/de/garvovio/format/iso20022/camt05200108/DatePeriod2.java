/*
 * Holds a date range as a start ISODate (FrDt) and an end ISODate (ToDt), either given together to
 * the two-argument constructor or filled in one at a time while parsing.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DatePeriod2 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private ISODate frDt;
    private ISODate toDt;
    
    public ISODate getFrDt() {
        return frDt;
    }
    
    public ISODate getToDt() {
        return toDt;
    }
    
    public DatePeriod2(ISODate frDt, ISODate toDt) {
        super();
        this.frDt = frDt;
        this.toDt = toDt;
    }
    
    public DatePeriod2() {
    }
    
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Indices 0 and 1 follow the order in which printValue writes the children, and the 1
            // given to checkLastMandatory in endElement is ToDt's index.
            if ("FrDt".equals(localName) && parser.allowChild(0)) return frDt = new ISODate();
            if ("ToDt".equals(localName) && parser.allowChild(1)) return toDt = new ISODate();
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
