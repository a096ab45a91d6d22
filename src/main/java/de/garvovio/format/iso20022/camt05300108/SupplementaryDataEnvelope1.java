package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Envelope whose single child may be any element, which is accepted but not kept.
 */
public class SupplementaryDataEnvelope1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {
		// Every child under the wildcard namespace maps to the shared AnyElement, so no content is
		// stored.
		if ("##any".equals(uri) && parser.allowChild(0)) {
			return AnyElement.INSTANCE;
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * Prints nothing because no child content is kept.
	 */
	@Override
	protected void printValue(final EbicsPrintStream ps) {
	}
}
