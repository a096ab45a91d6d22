/*
 * Holds a Max70Text under Nm and a PartySEPAChoice under Id, both settable after construction.
 * Parsing fills them from Nm and Id tags, and printValue writes Nm, then Id.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**PartyIdentificationSEPA1 */
public class PartyIdentificationSEPA1 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private Max70Text nm;
	private PartySEPAChoice id;
	
	public Max70Text getNm() {
		return this.nm;
	}

	public void setNm(Max70Text nm) {
		this.nm = nm;
	}
	
	public PartySEPAChoice getId() {
		return this.id;
	}

	public void setId(PartySEPAChoice id) {
		this.id = id;
	}
	

	public PartyIdentificationSEPA1() {
        super();
    }
    
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {

		if (parser.isParentUri(uri)) {
		    if ("Nm".equals(localName) && parser.allowChild(0)) return this.nm = new Max70Text();
            // Id calls allowChild(-1, 1) where Nm calls allowChild(0); PartyIdentificationSEPA4
            // uses the same pair.
            if ("Id".equals(localName) && parser.allowChild(-1, 1)) return this.id = new PartySEPAChoice();
		    
		}
		return null;
	}

	/**
	 * With no endElement override, this class makes no checkLastMandatory call of its own when the
	 * element closes, unlike PartyIdentificationSEPA2.
	 */
	protected void printValue(final EbicsPrintStream ps) {		
		ps.printElement(null, "Nm", this.nm);
		ps.printElement(null, "Id", this.id);
	}

}
