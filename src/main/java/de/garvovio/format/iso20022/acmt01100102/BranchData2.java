/*
 * Holds a branch's identifier, name and postal address as the Id, Nm and PstlAdr children, each
 * with a getter and a setter. Only the default constructor exists, so all three fields start null.
 * createChild fills the matching field, and printValue writes the fields in Id, Nm, PstlAdr order.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchData2 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private Max35Text id;
    private Max140Text nm;
    private PostalAddress6 pstlAdr;

    public Max35Text getId() {
        return id;
    }

    public void setId(Max35Text id) {
        this.id = id;
    }

    public Max140Text getNm() {
        return nm;
    }

    public void setNm(Max140Text nm) {
        this.nm = nm;
    }

    public PostalAddress6 getPstlAdr() {
        return pstlAdr;
    }

    public void setPstlAdr(PostalAddress6 pstlAdr) {
        this.pstlAdr = pstlAdr;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Id".equals(localName) && parser.allowChild(0))
                return id = new Max35Text();
            // Nm and PstlAdr pass -1 as their first allowChild index, like MmbId in
            // ClearingSystemMemberIdentification2. Their second index follows the print order.
            if ("Nm".equals(localName) && parser.allowChild(-1,1))
                return nm = new Max140Text();
            if ("PstlAdr".equals(localName) && parser.allowChild(-1,2))
                return pstlAdr = new PostalAddress6();
        }
        return null;
    }

    /**
     * No endElement override exists here, so no checkLastMandatory call runs when this element
     * closes.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Id", id);
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "PstlAdr", pstlAdr);
    }
 
}
