/*
 * Holds a Max70Text under Nm and a PartySEPA2 under Id, each with a getter and setter. Parsing
 * fills them from Nm and Id tags, and printValue writes Nm before Id.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**PartyIdentificationSEPA4 */
public class PartyIdentificationSEPA4 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private Max70Text nm;
	private PartySEPA2 id;
	
	public Max70Text getNm() {
		return this.nm;
	}

	public void setNm(Max70Text nm) {
		this.nm = nm;
	}
	
	public PartySEPA2 getId() {
		return this.id;
	}

	public void setId(PartySEPA2 id) {
		this.id = id;
	}

	public PartyIdentificationSEPA4() {
        super();
    }
    
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {

		if (parser.isParentUri(uri)) {
		    if ("Nm".equals(localName) && parser.allowChild(0)) return this.nm = new Max70Text();
            // Uses the same allowChild(-1, 1) pair as PartyIdentificationSEPA1 does for Id, but
            // the created type is PartySEPA2.
            if ("Id".equals(localName) && parser.allowChild(-1, 1)) return this.id = new PartySEPA2();
		    
		}
		return null;
	}

	/**
	 * There is no endElement override here, so closing the element runs no checkLastMandatory of
	 * its own.
	 */
	protected void printValue(final EbicsPrintStream ps) {		
		ps.printElement(null, "Nm", this.nm);
		ps.printElement(null, "Id", this.id);
	}

}
