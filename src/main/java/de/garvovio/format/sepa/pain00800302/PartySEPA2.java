/*
 * Wraps a single PersonIdentificationSEPA2 under the PrvtId tag. It is supplied by the constructor
 * or created while parsing, and printed back under PrvtId.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**PartySEPA2 */
public class PartySEPA2 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private PersonIdentificationSEPA2 prvtId;
	
	public PersonIdentificationSEPA2 getPrvtId() {
		return this.prvtId;
	}

	public PartySEPA2(PersonIdentificationSEPA2 prvtId) {
		this.prvtId = prvtId;
	}

	public PartySEPA2() {
        super();
    }
    
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {

		// Only PrvtId in the parent's namespace is accepted; an OrgId tag, for instance, returns
		// null here.
		if (parser.isParentUri(uri) && "PrvtId".equals(localName) && parser.allowChild(0)) return this.prvtId = new PersonIdentificationSEPA2();
		return null;
	}

	protected void endElement(final ElementParser parser) throws SAXException {
		// 0 matches the allowChild(0) used for PrvtId.
		parser.checkLastMandatory(0);
	}

	protected void printValue(final EbicsPrintStream ps) {		
		ps.printElement(null, "PrvtId", this.prvtId);
	}

}
