package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Accepts arbitrary foreign content: any child becomes the shared AnyElement.INSTANCE, so nothing
 * is stored per envelope.
 */
public class SupplementaryDataEnvelope1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if("##any".equals(uri) && parser.allowChild(0)) return AnyElement.INSTANCE;
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Requires at least one wildcard child to have been seen.
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
	}
}
