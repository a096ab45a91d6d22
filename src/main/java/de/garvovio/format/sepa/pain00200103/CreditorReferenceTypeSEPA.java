/*
 * Holds a reference type with a code child CdOrPrtry and an issuer text Issr. The parser builds
 * them through createChild at positions 0 and 1, endElement checks the block on close, and
 * printValue writes them in that order.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceTypeSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;


	private CreditorReferenceTypeCodeSEPA cdOrPrtry;


	/**
	 * cdOrPrtry can be set only through the constructor or by parsing, while issr also has a
	 * setter.
	 */
	public CreditorReferenceTypeCodeSEPA getCdOrPrtry() {
		return this.cdOrPrtry;
	}

	private Max35Text issr;


	public Max35Text getIssr() {
		return this.issr;
	}


	public void setIssr(final Max35Text issr) {
		this.issr = issr;
	}


	public CreditorReferenceTypeSEPA( final CreditorReferenceTypeCodeSEPA cdOrPrtry ) {
		this.cdOrPrtry = cdOrPrtry;
	}


	public CreditorReferenceTypeSEPA() {
	}


	@Override
	protected EbicsElement createChild( final ElementParser parser, final String uri, final String localName,
										final String name ) throws SAXException {
		if ( parser.isParentUri(uri) ) {
			if ( "CdOrPrtry".equals(localName) && parser.allowChild(0) ) {
				// Assigning and returning in one step means the parsed child is the instance kept
				// in the field.
				return this.cdOrPrtry = new CreditorReferenceTypeCodeSEPA();
			} else if ( "Issr".equals(localName) && parser.allowChild(1) ) {
				return this.issr = new Max35Text();
			}
		}
		
		return null;
	}


	@Override
	protected void endElement( final ElementParser parser ) throws SAXException {
		// Index 0 is CdOrPrtry's position; Issr at index 1 lies past it.
		parser.checkLastMandatory(0);
	}


	@Override
	protected void printValue( final EbicsPrintStream ps ) {
		// The print order matches the indices used in createChild, CdOrPrtry first.
		ps.printElement(null, "CdOrPrtry", this.cdOrPrtry);
		ps.printElement(null, "Issr", this.issr);
	}

}
