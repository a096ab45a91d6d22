package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Opaque container for one element from any namespace. Its content is not kept, so nothing of it
 * is written back on output.
 */
public class ProprietaryData3 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The literal "##any" must be the uri value the parser passes for wildcard content; the
		// shared AnyElement instance takes the content.
		if ("##any".equals(uri) && parser.allowChild(0)) return AnyElement.INSTANCE;
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Rejects an empty element, because one wildcard child is mandatory.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {}

}
