/*
 * Holds one Id child, an OthrIdentificationCode, which the constructor or parsing supplies and
 * printValue writes back under the Id tag.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**OthrIdentification */
public class OthrIdentification extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private OthrIdentificationCode id;
	
	public OthrIdentificationCode getId() {
		return this.id;
	}

	public OthrIdentification(OthrIdentificationCode id) {
		this.id = id;
	}

	public OthrIdentification() {
        super();
    }
    
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {

		// Any tag other than Id in the parent's namespace is refused with null.
		if (parser.isParentUri(uri) && "Id".equals(localName) && parser.allowChild(0)) return this.id = new OthrIdentificationCode();
		return null;
	}

	protected void endElement(final ElementParser parser) throws SAXException {
		// The 0 here matches the allowChild(0) used for Id in createChild.
		parser.checkLastMandatory(0);
	}

	protected void printValue(final EbicsPrintStream ps) {		
		ps.printElement(null, "Id", this.id);
	}

}
