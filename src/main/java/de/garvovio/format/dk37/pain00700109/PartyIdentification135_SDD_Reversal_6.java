/*
 * Parses and prints a party made of Nm and PstlAdr. createChild checks each child name against its
 * own allowChild position and stores the new child in the matching field. When the element closes,
 * endElement runs checkLastMandatory(0). printValue writes Nm first and then PstlAdr.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification135_SDD_Reversal_6 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Has no setter, so outside parsing the one-argument constructor is the only way to set it;
     * the no-argument constructor leaves it null.
     */
    private Max140Text_SDD_Reversal nm;
    public Max140Text_SDD_Reversal getNm() {
        return nm;
    }

    private PostalAddress24_SDD_Reversal pstlAdr;
    public PostalAddress24_SDD_Reversal getPstlAdr() {
        return pstlAdr;
    }
    public void setPstlAdr(PostalAddress24_SDD_Reversal pstlAdr) {
        this.pstlAdr = pstlAdr;
    }

    /**
     * Used for building output. PstlAdr can be added afterwards through setPstlAdr.
     */
    public PartyIdentification135_SDD_Reversal_6(Max140Text_SDD_Reversal nm) {
        this.nm = nm;
    }

    public PartyIdentification135_SDD_Reversal_6() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Nm is checked with allowChild(0) and PstlAdr with allowChild(1). Any other name,
            // such as Id, falls through to null, because this class has no field for it.
            if ("Nm".equals(localName) && parser.allowChild(0)) {
                return nm = new Max140Text_SDD_Reversal();
            } else if ("PstlAdr".equals(localName) && parser.allowChild(1)) {
                return pstlAdr = new PostalAddress24_SDD_Reversal();
            }
        }
        return null;
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "PstlAdr", pstlAdr);
    }
}
