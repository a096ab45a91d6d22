/*
 * Holds a party with a required name and an optional postal address but no identification.
 * createChild parses these into fields, endElement checks them, and printValue writes them out in
 * Nm, PstlAdr order.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification32_GBIC_6 extends EbicsElement {

    private static final long serialVersionUID = 1L;

	/** (1) */
    private Max140Text_GBIC nm;

    public Max140Text_GBIC getNm() {
		return nm;
	}

	/** (0..1) */
    private PostalAddress6_GBIC pstlAdr;

    public PostalAddress6_GBIC getPstlAdr() {
        return pstlAdr;
    }

    public void setPstlAdr(PostalAddress6_GBIC pstlAdr) {
        this.pstlAdr = pstlAdr;
    }

    /**
     * The name has no setter, so this constructor is the only way to give it outside parsing.
     */
    public PartyIdentification32_GBIC_6(Max140Text_GBIC nm) {
        this.nm = nm;
    }

    /** default constructor for parsing */
    public PartyIdentification32_GBIC_6() {
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Nm".equals(localName) && parser.allowChild(0))
                return nm = new Max140Text_GBIC();
            if ("PstlAdr".equals(localName) && parser.allowChild(1))
                return pstlAdr = new PostalAddress6_GBIC();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // 0 is the index of Nm, the last and only required child. It must follow any change to the
        // order used in createChild.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "PstlAdr", pstlAdr);
    }

}
