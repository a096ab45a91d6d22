/*
 * Wraps a single code element, Cd, whose allowed values DocumentType3CodeSEPA checks; parsing
 * creates it through createChild and printValue writes it back.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceTypeCodeSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private DocumentType3CodeSEPA cd;

	public DocumentType3CodeSEPA getCd() {
		return cd;
	}

	public CreditorReferenceTypeCodeSEPA(DocumentType3CodeSEPA cd) {
		this.cd = cd;
	}

	public CreditorReferenceTypeCodeSEPA() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// All three conditions must hold: the tag is in the parent's namespace, is named Cd and is
		// accepted at position 0; otherwise null is returned.
		if (parser.isParentUri(uri) && "Cd".equals(localName) && parser.allowChild(0))
			return cd = new DocumentType3CodeSEPA();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 0 is the only child, Cd, which matches the one-argument constructor.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", cd);
	}

}
