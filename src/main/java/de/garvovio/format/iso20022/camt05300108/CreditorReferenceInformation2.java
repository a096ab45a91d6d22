/*
 * Models an element with two optional parts, a Tp type and a Ref text. Both are filled either
 * through setters or by createChild during parsing, and printValue writes them out in that order.
 */
package de.garvovio.format.iso20022.camt05300108;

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

    public void setTp(final CreditorReferenceType2 tp) {
        this.tp = tp;
    }

    public Max35Text getRef() {
        return ref;
    }

    public void setRef(final Max35Text ref) {
        this.ref = ref;
    }

    /**
     * The class overrides no endElement and its constructor takes no field, so both fields may be
     * left null.
     */
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
            final String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Tp".equals(localName) && parser.allowChild(0)) {
                return tp = new CreditorReferenceType2();
            }
            // Tp takes slot 0 and Ref slot 1, the same order printValue writes them, so a
            // reordering must change both places.
            if ("Ref".equals(localName) && parser.allowChild(-1, 1)) {
                return ref = new Max35Text();
            }
        }
        return null;
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Ref", ref);
    }
}
