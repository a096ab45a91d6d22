/*
 * Holds a party's name, optional postal address and optional identification, and maps them to and
 * from the child elements Nm, PstlAdr and Id. A parser builds it through the no-argument
 * constructor. createChild creates and stores each child as its tag arrives, endElement checks the
 * required name, and printValue writes the children back in that same order.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification32_GBIC_5 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Max140Text_GBIC nm;

    public Max140Text_GBIC getNm() {
        return nm;
    }

    private PostalAddress6_GBIC pstlAdr;

    public PostalAddress6_GBIC getPstlAdr() {
        return pstlAdr;
    }

    public void setPstlAdr(PostalAddress6_GBIC pstlAdr) {
        this.pstlAdr = pstlAdr;
    }

    private Party6Choice_GBIC_3 id;

    public Party6Choice_GBIC_3 getId() {
        return id;
    }

    public void setId(Party6Choice_GBIC_3 id) {
        this.id = id;
    }

    /**
     * Only the name is set here. nm has no setter, so code outside parsing supplies it this way
     * and adds the address and id afterwards through their setters.
     */
    public PartyIdentification32_GBIC_5(Max140Text_GBIC nm) {
        this.nm = nm;
    }

    /** default constructor for parsing */
    public PartyIdentification32_GBIC_5() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Nm".equals(localName) && parser.allowChild(0))
                return nm = new Max140Text_GBIC();
            if ("PstlAdr".equals(localName) && parser.allowChild(1))
                return pstlAdr = new PostalAddress6_GBIC();
            // The pair 0 and 2 spans the optional PstlAdr at 1. The first number, 0, is Nm, the
            // nearest earlier child that endElement treats as required.
            if ("Id".equals(localName) && parser.allowChild(0, 2))
                return id = new Party6Choice_GBIC_3();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // 0 is the index of Nm, the only required child. Keep it in step with the numbering in
        // createChild.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "PstlAdr", pstlAdr);
        ps.printElement(null, "Id", id);
    }

}
