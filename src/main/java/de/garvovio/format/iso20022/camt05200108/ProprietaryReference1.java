/*
 * Holds a proprietary reference as a type text and a reference text in the message tree.
 * createChild assigns each parsed child to its field, endElement runs the closing check, and
 * printValue writes Tp, then Ref.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryReference1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Neither field has a setter; both come from the two-argument constructor or from parsing.
     */
    private Max35Text tp;
    public Max35Text getTp() {
        return tp;
    }

    private Max35Text ref;
    public Max35Text getRef() {
        return ref;
    }

    public ProprietaryReference1(Max35Text tp, Max35Text ref) {
        this.tp = tp;
        this.ref = ref;
    }

    public ProprietaryReference1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new Max35Text();
            if ("Ref".equals(localName) && parser.allowChild(1)) return ref = new Max35Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 1 corresponds to the allowChild argument given for Ref.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Ref", ref);
    }
}
