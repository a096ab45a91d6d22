/*
 * Wraps a single Cd child holding a document type code. During parsing, createChild creates that
 * code object for a Cd tag, and printValue writes it back out under the same name.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceTypeCodeSEPA
extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private DocumentType3CodeSEPA cd;
	public DocumentType3CodeSEPA getCd() { return cd; }
	public CreditorReferenceTypeCodeSEPA(DocumentType3CodeSEPA cd) { this.cd = cd; }
	public CreditorReferenceTypeCodeSEPA() { }
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (!parser.isParentUri(uri)) return null;
		// Cd is the only child this element accepts, at index 0. The new object is stored in cd
		// and also returned, so the same instance receives Cd's content and is later printed.
		if ("Cd".equals(localName) && parser.allowChild(0))
			return cd = new DocumentType3CodeSEPA();
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", cd);
	}
}
