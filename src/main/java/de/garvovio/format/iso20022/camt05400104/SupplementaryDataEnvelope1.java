package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Holds arbitrary content from any namespace; nothing from it is kept, so printValue writes an
 * empty envelope.
 */
public class SupplementaryDataEnvelope1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	public SupplementaryDataEnvelope1() {
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Every child is handed to the shared AnyElement instance, which only accepts it without
		// storing it.
		if ("##any".equals(uri) && parser.allowChild(0))
			return AnyElement.INSTANCE;
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Slot 0 is the wildcard child, so at least one child is required.
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
	}
}
