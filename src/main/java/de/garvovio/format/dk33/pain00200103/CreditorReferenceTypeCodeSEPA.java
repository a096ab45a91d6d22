/*
 * Holds the single required Cd code of a creditor reference type. The constructor or, while
 * parsing, createChild fills it, and printValue writes it back.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceTypeCodeSEPA extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private DocumentType3CodeSEPA Cd;

	public DocumentType3CodeSEPA getCd() {
		return this.Cd;
	}

	public CreditorReferenceTypeCodeSEPA(DocumentType3CodeSEPA Cd) {
		super();
		this.Cd = Cd;
	}

	public CreditorReferenceTypeCodeSEPA() {} // NOSONAR

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Cd".equals(localName) && parser.allowChild(0))
				return this.Cd = new DocumentType3CodeSEPA();
		}
		return null;
	}

	/**
	 * This runs when the element closes. Cd sits at index 0 and is the last required child, so 0
	 * is passed to checkLastMandatory.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "Cd", this.Cd);
	}

}
