/*
 * Wraps one PartySEPA2 under the Id tag. The one-argument constructor sets it, parsing creates it
 * from an Id tag in the parent's namespace, and printValue writes it back.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**PartyIdentificationSEPA3 */
public class PartyIdentificationSEPA3 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private PartySEPA2 id;
	
	public PartySEPA2 getId() {
		return this.id;
	}

    public PartyIdentificationSEPA3(PartySEPA2 id) {
        this.id = id;
    }

    public PartyIdentificationSEPA3() {
        super();
    }
    
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {

		// Other tags, or Id in another namespace, return null.
		if (parser.isParentUri(uri) && "Id".equals(localName) && parser.allowChild(0)) return this.id = new PartySEPA2();
		return null;
	}

	protected void endElement(final ElementParser parser) throws SAXException {
		// 0 matches the allowChild(0) used for Id above.
		parser.checkLastMandatory(0);
	}

	protected void printValue(final EbicsPrintStream ps) {		
		ps.printElement(null, "Id", this.id);
	}

}
