package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

//R: Technical element wrapping the supplementary data.
public class SupplementaryDataEnvelope1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Takes one child from any namespace (the schema's ##any wildcard) and discards its content.
		if (parser.allowChild(0)) {
			return AnyElement.INSTANCE;
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The wrapped child is mandatory, so an empty envelope fails at the end tag.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Nothing to do
	}
}
