/*
 * Holds a Max70Text under Nm, an optional PostalAddressSEPA under PstlAdr and a PartySEPAChoice
 * under Id. Callers fill it through the constructor and setters, or the parser fills it through
 * createChild. printValue writes the three elements in the fixed order Nm, PstlAdr, Id.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private Max70Text nm;

    private PostalAddressSEPA pstlAdr;

    private PartySEPAChoice id;

    public Max70Text getNm() {
        return nm;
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

    public PartyIdentificationSEPA2(Max70Text nm) {
        this.nm = nm;
    }

    public PartyIdentificationSEPA2() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // The trailing else-ifs bind to the inner if, so each name is tested only when isParentUri
        // accepts the namespace, and any other namespace returns null. The indexes follow
        // printValue order: Nm 0, PstlAdr 1, Id 2. Id comes after the optional PstlAdr and also
        // passes 0, the index of Nm.
        if (parser.isParentUri(uri)) if ("Nm".equals(localName) && parser.allowChild(0)) return nm = new Max70Text();
        else if ("PstlAdr".equals(localName) && parser.allowChild(1)) return pstlAdr = new PostalAddressSEPA();
        else if ("Id".equals(localName) && parser.allowChild(0, 2)) return id = new PartySEPAChoice();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // 0 is the index of Nm, the only element the constructor takes.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "PstlAdr", pstlAdr);
        ps.printElement(null, "Id", id);
    }

}
