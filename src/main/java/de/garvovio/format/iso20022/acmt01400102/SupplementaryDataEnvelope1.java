package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Envelope whose content is not modelled: any child is accepted and nothing is kept.
 */
public class SupplementaryDataEnvelope1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public SupplementaryDataEnvelope1() {
		
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only children that come through with the "##any" uri are accepted; each gets the shared
		// AnyElement.INSTANCE, so no content is stored.
		if ("##any".equals(uri) && parser.allowChild(0)) {
			return AnyElement.INSTANCE;
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// At least one child must have been accepted at position 0.
		parser.checkLastMandatory(0);
	}
	
	/**
	 * Nothing is printed because no content was kept.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		
	}
}
