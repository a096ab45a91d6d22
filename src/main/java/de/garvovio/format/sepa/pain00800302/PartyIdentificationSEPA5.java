/*
 * Holds a Max70Text under Nm and a PostalAddressSEPA under PstlAdr, with no Id child. Nm is given
 * to the one-argument constructor and has no setter, while PstlAdr has one. Parsing fills both
 * from Nm and PstlAdr tags, and printValue writes them in that order.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**PartyIdentificationSEPA5 */
public class PartyIdentificationSEPA5 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private Max70Text nm;
	private PostalAddressSEPA pstlAdr;
	
	public Max70Text getNm() {
		return this.nm;
	}

	public PostalAddressSEPA getPstlAdr() {
		return this.pstlAdr;
	}

	public void setPstlAdr(PostalAddressSEPA pstlAdr) {
		this.pstlAdr = pstlAdr;
	}
	

	public PartyIdentificationSEPA5(Max70Text nm) {
		this.nm = nm;
	}

	public PartyIdentificationSEPA5() {
        super();
    }
    
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {

		if (parser.isParentUri(uri)) {
		    if ("Nm".equals(localName) && parser.allowChild(0)) return this.nm = new Max70Text();
		    // PstlAdr uses allowChild(1), one above the 0 used for Nm, matching the print order.
		    if ("PstlAdr".equals(localName) && parser.allowChild(1)) return this.pstlAdr = new PostalAddressSEPA();
		    
		}
		return null;
	}

	protected void endElement(final ElementParser parser) throws SAXException {
		// 0 is the number used for Nm in createChild.
		parser.checkLastMandatory(0);
	}

	protected void printValue(final EbicsPrintStream ps) {		
		ps.printElement(null, "Nm", this.nm);
		ps.printElement(null, "PstlAdr", this.pstlAdr);
	}

}
