/*
 * Parses and prints a party made of Nm, PstlAdr and Id. createChild checks each child name against
 * its own allowChild arguments and stores the new child in the matching field. When the element
 * closes, endElement runs checkLastMandatory(0). printValue writes Nm, PstlAdr and Id in that
 * order, whatever order the fields were set in.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification135_SDD_Reversal_5 extends EbicsElement {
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

    private Party38Choice_SDD_Reversal_3 id;
    public Party38Choice_SDD_Reversal_3 getId() {
        return id;
    }
    public void setId(Party38Choice_SDD_Reversal_3 id) {
        this.id = id;
    }

    /**
     * Used for building output. PstlAdr and Id can be added afterwards through their setters.
     */
    public PartyIdentification135_SDD_Reversal_5(Max140Text_SDD_Reversal nm) {
        this.nm = nm;
    }

    public PartyIdentification135_SDD_Reversal_5() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Nm".equals(localName) && parser.allowChild(0)) {
                return nm = new Max140Text_SDD_Reversal();
            } else if ("PstlAdr".equals(localName) && parser.allowChild(1)) {
                return pstlAdr = new PostalAddress24_SDD_Reversal();
            } else if ("Id".equals(localName) && parser.allowChild(0, 2)) {
                return id = new Party38Choice_SDD_Reversal_3();
            }
        }
        // Reached for a foreign namespace, an unknown name or a refused position; no field changes
        // in that case.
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
        ps.printElement(null, "Id", id);
    }
}
