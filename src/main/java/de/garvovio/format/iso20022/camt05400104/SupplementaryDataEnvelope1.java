/*
 * Lets a parser place a child element into one AnyContent, recording its namespace URI and local
 * name, and prints that content back from printValue.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.iso20022.AnyContent;

import org.xml.sax.SAXException;

/**
 * Envelope holding one element of any namespace, kept as read and printed back.
 */
public class SupplementaryDataEnvelope1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private AnyContent content;
	public SupplementaryDataEnvelope1() {
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Unlike the other types here, there is no namespace or name check, so a child of any name
		// is accepted, subject only to the parser's position check.
		if (parser.allowChild(0))
			return content = new AnyContent(uri, localName);
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Prints nothing when no child was parsed or set.
		if (content != null) content.print(ps);
	}
}
