package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Envelope holding exactly one element from any namespace; that content is consumed on input and
 * not written on output.
 */
public class SupplementaryDataEnvelope1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Wildcard children arrive with the uri value "##any" and are delegated to the shared
		// AnyElement instance.
		if ("##any".equals(uri) && parser.allowChild(0)) return AnyElement.INSTANCE;
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {}

}
