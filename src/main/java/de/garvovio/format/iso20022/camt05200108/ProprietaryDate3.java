/*
 * Couples a type text with a date-or-date-time choice in the message tree. createChild creates and
 * stores Tp or Dt when their names arrive, endElement runs the closing check, and printValue emits
 * both in that order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryDate3 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields are fixed once set, either by the two-argument constructor or by parsing; there
     * are no setters.
     */
    private Max35Text tp;
    public Max35Text getTp() {
        return tp;
    }

    private DateAndDateTime2Choice dt;
    public DateAndDateTime2Choice getDt() {
        return dt;
    }

    public ProprietaryDate3(Max35Text tp, DateAndDateTime2Choice dt) {
        this.tp = tp;
        this.dt = dt;
    }

    public ProprietaryDate3() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new Max35Text();
            if ("Dt".equals(localName) && parser.allowChild(1)) return dt = new DateAndDateTime2Choice();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Uses index 1, the value that allowChild receives for Dt.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Dt", dt);
    }
}
