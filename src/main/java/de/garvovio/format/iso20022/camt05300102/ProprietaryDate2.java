/*
 * Pairs a type text with a DateAndDateTimeChoice. Both are required, set together by the
 * constructor or by the parser through createChild, and written back as Tp then Dt.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryDate2 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Max35Text tp;

    public Max35Text getTp() {
        return tp;
    }

    private DateAndDateTimeChoice dt;

    public DateAndDateTimeChoice getDt() {
        return dt;
    }

    public ProprietaryDate2(Max35Text tp, DateAndDateTimeChoice dt) {
        this.tp = tp;
        this.dt = dt;
    }

    public ProprietaryDate2() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Tp".equals(localName) && parser.allowChild(0)) {
                return tp = new Max35Text();
            }
            if ("Dt".equals(localName) && parser.allowChild(1)) {
                return dt = new DateAndDateTimeChoice();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Position 1 is the Dt child, so both Tp and Dt count as mandatory.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Dt", dt);
    }

}
