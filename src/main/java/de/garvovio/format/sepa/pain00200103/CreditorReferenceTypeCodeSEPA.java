/*
 * Wraps a single document type code held in Cd. createChild builds it when the parser meets the Cd
 * tag, endElement checks it when the block closes, and printValue writes it out again.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceTypeCodeSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;


	private DocumentType3CodeSEPA cd;


	public DocumentType3CodeSEPA getCd() {
		return this.cd;
	}


	/**
	 * The argument constructor is for building a message in code; the no-argument one is for the
	 * parser, which fills cd through createChild.
	 */
	public CreditorReferenceTypeCodeSEPA( final DocumentType3CodeSEPA cd ) {
		this.cd = cd;
	}


	public CreditorReferenceTypeCodeSEPA() {
	}


	@Override
	protected EbicsElement createChild( final ElementParser parser, final String uri, final String localName,
										final String name ) throws SAXException {
		// All three tests must pass. A Cd from another namespace, or one that allowChild(0)
		// refuses, falls through to null.
		if ( parser.isParentUri(uri) && "Cd".equals(localName) && parser.allowChild(0) ) {
			return this.cd = new DocumentType3CodeSEPA();
		} else {
			return null;
		}
	}


	@Override
	protected void endElement( final ElementParser parser ) throws SAXException {
		// Index 0 is the position createChild gives Cd, the only child.
		parser.checkLastMandatory(0);
	}


	@Override
	protected void printValue( final EbicsPrintStream ps ) {
		ps.printElement(null, "Cd", this.cd);
	}

}
