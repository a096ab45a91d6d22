/*
 * Holds a party's Nm text and Id choice, both settable. createChild fills them during parsing, and
 * printValue writes them out in the fixed order Nm then Id. This class does not override
 * endElement, so no checkLastMandatory call runs when the element closes.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification135_SDD_Reversal extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private Max140Text_SDD_Reversal nm;
    public Max140Text_SDD_Reversal getNm() {
        return nm;
    }
    public void setNm(Max140Text_SDD_Reversal nm) {
        this.nm = nm;
    }

    private Party38Choice_SDD_Reversal id;
    public Party38Choice_SDD_Reversal getId() {
        return id;
    }
    public void setId(Party38Choice_SDD_Reversal id) {
        this.id = id;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Each name has its own allowChild call: Nm uses position 0, and Id uses the two
            // arguments -1 and 1. An unknown name or a refused position gives null, and both
            // fields stay unchanged.
            if ("Nm".equals(localName) && parser.allowChild(0)) {
                return nm = new Max140Text_SDD_Reversal();
            } else if ("Id".equals(localName) && parser.allowChild(-1, 1)) {
                return id = new Party38Choice_SDD_Reversal();
            }
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The output follows the order of these calls, not the order in which the setters were
        // called.
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "Id", id);
    }
}
