package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Envelope whose content may come from any namespace. Only the shared AnyElement instance is
 * returned for it, so nothing inside is kept.
 */
public class SupplementaryDataEnvelope1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only a uri of "##any" is matched here. Any other uri gives null.
		if ("##any".equals(uri) && parser.allowChild(0)) {
			return AnyElement.INSTANCE;
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Requires that the single child at position 0 was seen.
		parser.checkLastMandatory(0);
	}


	/**
	 * Prints nothing, so envelope content is not written back out.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
	}
}
