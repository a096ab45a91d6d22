/*
 * Wraps a single Cd child holding a document type code, created in createChild and written back in
 * printValue; the code value itself is checked by DocumentType3CodeSEPA when its own element ends.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceTypeCodeSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private DocumentType3CodeSEPA cd;
	public DocumentType3CodeSEPA getCd() { return cd; }
	
	public CreditorReferenceTypeCodeSEPA(DocumentType3CodeSEPA cd) {
		super();
		this.cd = cd;
	}
	
	public CreditorReferenceTypeCodeSEPA() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The child is created only when namespace, name and position 0 all match; anything else
		// returns null and leaves cd unchanged.
		if (parser.isParentUri(uri) && "Cd".equals(localName) && parser.allowChild(0)) return cd = new DocumentType3CodeSEPA();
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
