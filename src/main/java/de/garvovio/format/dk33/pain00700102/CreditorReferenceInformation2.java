/*
 * Holds two children, Tp and Ref, both with setters. Parsing fills them through createChild, and
 * printValue writes them back in that same order. There is no endElement override, so nothing is
 * checked for a mandatory child when this element closes.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceInformation2 extends EbicsElement { 
    private static final long serialVersionUID = 1L;
    
    private CreditorReferenceType2 tp;
    
    public CreditorReferenceType2 getTp() {
        return tp;
    }

    public void setTp(CreditorReferenceType2 tp) {
        this.tp = tp;
    }

    private Max35Text ref;
    
    public Max35Text getRef() {
        return ref;
    }

    public void setRef(Max35Text ref) {
        this.ref = ref;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Each recognised name assigns the matching field and returns the new object so the
            // parser can fill it. Other names, or children outside the parent namespace, yield
            // null.
            if("Tp".equals(localName) && parser.allowChild(0)) {
                return tp = new CreditorReferenceType2();
            }
            if("Ref".equals(localName) && parser.allowChild(-1,1)) {
                return ref = new Max35Text();
            }
        }
        return null;
    }
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ref", ref);
    }
}
