/*
 * Holds a Max70Text under Nm, a PostalAddressSEPA under PstlAdr and a PartySEPAChoice under Id. Nm
 * comes from the one-argument constructor and has no setter, while PstlAdr and Id have setters.
 * Parsing fills all three from Nm, PstlAdr and Id tags in the parent's namespace, and printValue
 * writes them in that order.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**PartyIdentificationSEPA2 */
public class PartyIdentificationSEPA2 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private Max70Text nm;
	private PostalAddressSEPA pstlAdr;
	private PartySEPAChoice id;
	
	public Max70Text getNm() {
		return this.nm;
	}

	public PostalAddressSEPA getPstlAdr() {
		return this.pstlAdr;
	}

	public void setPstlAdr(PostalAddressSEPA pstlAdr) {
		this.pstlAdr = pstlAdr;
	}
	
	public PartySEPAChoice getId() {
		return this.id;
	}

	public void setId(PartySEPAChoice id) {
		this.id = id;
	}
	

	public PartyIdentificationSEPA2(Max70Text nm) {
		this.nm = nm;
	}

	public PartyIdentificationSEPA2() {
        super();
    }
    
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {

		if (parser.isParentUri(uri)) {
		    if ("Nm".equals(localName) && parser.allowChild(0)) return this.nm = new Max70Text();
		    if ("PstlAdr".equals(localName) && parser.allowChild(1)) return this.pstlAdr = new PostalAddressSEPA();
            // The allowChild numbers rise with the print order: Nm passes 0, PstlAdr 1, and Id
            // passes 0 and 2.
            if ("Id".equals(localName) && parser.allowChild(0, 2)) return this.id = new PartySEPAChoice();
		    
		}
		return null;
	}

	protected void endElement(final ElementParser parser) throws SAXException {
		// 0 is the number Nm is admitted with in createChild.
		parser.checkLastMandatory(0);
	}

	protected void printValue(final EbicsPrintStream ps) {		
		ps.printElement(null, "Nm", this.nm);
		ps.printElement(null, "PstlAdr", this.pstlAdr);
		ps.printElement(null, "Id", this.id);
	}

}
