/*
 * Holds a creditor reference type as its Cd code, a DocumentType3CodeSEPA: createChild creates it
 * when the parser meets Cd in the parent namespace, endElement checks the mandatory child at index
 * 0, and printValue writes it back under Cd.
 */
package de.garvovio.format.sepa.pain00200303;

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


	/**
	 * This constructor builds the element in code; the no-argument one leaves cd null until
	 * parsing sets it.
	 */
	public CreditorReferenceTypeCodeSEPA(DocumentType3CodeSEPA cd) {
		this.cd = cd;
	}


	public CreditorReferenceTypeCodeSEPA() {
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if( parser.isParentUri(uri) ) {
			if( "Cd".equals(localName) && parser.allowChild(0) ) {
				return cd = new DocumentType3CodeSEPA();
			}
		}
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
