/*
 * Maps a party element with a Nm text child and an Id choice child onto two settable fields.
 * createChild fills the fields while parsing and printValue writes them back in the same Nm, Id
 * order. Unlike PartyIdentificationSEPA3 it has no endElement override, so it makes no
 * checkLastMandatory call.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * SEPA PartyIdentificationSEPA1
 */
public class PartyIdentificationSEPA1 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private Max70Text nm;
    private PartySEPAChoice id;

    public Max70Text getNm() {
        return nm;
    }

    public void setNm(Max70Text nm) {
        this.nm = nm;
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
        // The else chain binds to the inner if, so a child whose URI fails isParentUri skips every
        // branch and gets null. The indices 0 and 1 are each child's position in printValue's
        // order.
        if (parser.isParentUri(uri))
            if ("Nm".equals(localName) && parser.allowChild(0))
                return nm = new Max70Text();
            else if ("Id".equals(localName) && parser.allowChild(-1, 1))
                return id = new PartySEPAChoice();
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "Id", id);
    }
}
