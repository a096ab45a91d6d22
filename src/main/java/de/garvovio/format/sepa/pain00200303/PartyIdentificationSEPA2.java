/*
 * Follows the same pattern as PartyIdentificationSEPA1, with a PstlAdr postal address between Nm
 * and Id. createChild builds and stores each child when its start tag arrives, and printValue
 * writes Nm, PstlAdr and Id in that fixed order. No endElement check is made.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * SEPA PartyIdentificationSEPA2
 */
public class PartyIdentificationSEPA2 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private Max70Text nm;
    private PostalAddressSEPA pstlAdr;
    private PartySEPAChoice id;

    public Max70Text getNm() {
        return nm;
    }

    public void setNm(Max70Text nm) {
        this.nm = nm;
    }

    public PostalAddressSEPA getPstlAdr() {
        return pstlAdr;
    }

    public void setPstlAdr(PostalAddressSEPA pstlAdr) {
        this.pstlAdr = pstlAdr;
    }

    public PartySEPAChoice getId() {
        return id;
    }

    public void setId(PartySEPAChoice id) {
        this.id = id;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // Each name passes its position index to the parser (Nm 0, PstlAdr 1, Id 2), matching the
        // order printValue uses. An unknown name, or a URI failing isParentUri, returns null.
        if (parser.isParentUri(uri))
            if ("Nm".equals(localName) && parser.allowChild(0))
                return nm = new Max70Text();
            else if ("PstlAdr".equals(localName) && parser.allowChild(-1, 1))
                return pstlAdr = new PostalAddressSEPA();
            else if ("Id".equals(localName) && parser.allowChild(-1, 2))
                return id = new PartySEPAChoice();
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Nm", nm);
        // The address sits between name and identification here, in step with index 1 in
        // createChild.
        ps.printElement(null, "PstlAdr", pstlAdr);
        ps.printElement(null, "Id", id);
    }
}
