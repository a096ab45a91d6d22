/*
 * Holds a name and a postal address as one element. The parser creates each child through
 * createChild when its start tag arrives, endElement runs the closing check, and printValue writes
 * both children back out with the name before the address.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class NameAndAddress10 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    @SuppressWarnings("hiding")
    private Max140Text nm;
    @SuppressWarnings("hiding")
    private PostalAddress6 adr;

    public Max140Text getNm() { return nm; }
    public PostalAddress6 getAdr() { return adr; }

    /**
     * Basic constructor with all obligatory fields.
     */
    public NameAndAddress10 (Max140Text nm,PostalAddress6 adr) {
        this.nm = nm;
        this.adr = adr;
    }

    public NameAndAddress10 () {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Only children in the parent's namespace are considered. The slot indexes 0 and 1 follow
        // the order printValue writes them, and any other name or a refused slot returns null.
        if (parser.isParentUri(uri)) {
            if ("Nm".equals(localName) && parser.allowChild(0)) { return nm = new Max140Text(); } 
            else if ("Adr".equals(localName) && parser.allowChild(1)) { return adr = new PostalAddress6(); } 
        }
        return null;
    }

    @Override
    protected void endElement (ElementParser parser) throws SAXException {
        // Index 1 is the address slot, the last of the two children set up in createChild.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue (EbicsPrintStream ps) { 
        ps.printElement(null,"Nm",nm);
        ps.printElement(null,"Adr",adr);
    }
}
