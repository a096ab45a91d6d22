/*
 * Pairs a creditor reference text (Ref) with its type (Tp); createChild builds each child when its
 * tag arrives, and printValue writes Tp before Ref.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceInformation2 extends EbicsElement {

    private static final long serialVersionUID = 1L;
    private CreditorReferenceType2 tp;
    private Max35Text ref;

    public CreditorReferenceType2 getTp() {
        return tp;
    }

    public void setTp(CreditorReferenceType2 tp) {
        this.tp = tp;
    }

    public Max35Text getRef() {
        return ref;
    }

    public void setRef(Max35Text ref) {
        this.ref = ref;
    }

    /**
     * Tp passes position 0 alone and Ref passes -1 with position 1. Tags outside the parent
     * namespace give null, and with no endElement override this class asks for no mandatory check.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Tp".equals(localName) && parser.allowChild(0)) {
                return tp = new CreditorReferenceType2();
            }

            if ("Ref".equals(localName) && parser.allowChild(-1, 1)) {
                return ref = new Max35Text();
            }
        }

        return null;
    }

    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Ref", ref);
    }
}
