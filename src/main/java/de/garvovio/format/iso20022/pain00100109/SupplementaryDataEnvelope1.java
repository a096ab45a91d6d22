package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Envelope with arbitrary content. Children are taken only for the "##any" namespace, and their
 * content is not stored, so nothing is printed.
 */
public class SupplementaryDataEnvelope1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		if ("##any".equals(uri) && parser.allowChild(0)) {
			// One shared instance stands in for every wildcard child.
			return AnyElement.INSTANCE;
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// Requires the slot 0 wildcard child to have been seen before the element closes.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
	}
}
