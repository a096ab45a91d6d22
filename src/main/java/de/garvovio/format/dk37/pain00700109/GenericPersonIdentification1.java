/*
 * Models a person identifier made of an Id, given to the constructor, plus a scheme name and an
 * issuer that setters can add. The parser builds whichever child arrives: Max35Text for Id and
 * Issr, and the scheme choice for SchmeNm. endElement runs the mandatory check at index 0, and
 * printValue writes Id, SchmeNm and Issr in that order.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericPersonIdentification1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Id: Unique and unambiguous identifaction of a person.
	 * 
	 */
	private Max35Text id;

	public Max35Text getId() {
		return id;
	}

	/**
	 * SchmeNm: Name of the identification scheme, in a coded form as published
	 * by an external list.
	 * 
	 */
	private PersonIdentificationSchemeName1Choice schmeNm;

	public PersonIdentificationSchemeName1Choice getSchmeNm() {
		return schmeNm;
	}

	public void setSchmeNm( final PersonIdentificationSchemeName1Choice schmeNm) {
		this.schmeNm = schmeNm;
	}

	/**
	 * Issr: Entity that assigns the identification.
	 * 
	 */
	private Max35Text issr;

	public Max35Text getIssr() {
		return issr;
	}

	public void setIssr( final Max35Text issr) {
		this.issr = issr;
	}

	public GenericPersonIdentification1( final Max35Text id) {
		this.id = id;
	}

	public GenericPersonIdentification1() {
	}

	@Override
	protected EbicsElement createChild( final ElementParser parser, final String uri,
			final String localName, final String name) throws SAXException {

		// The positions handed to allowChild are 0 for Id and 1 for SchmeNm, while Issr supplies
		// both 0 and 2.
		if ( parser.isParentUri( uri)) {
			if ( "Id".equals( localName) && parser.allowChild( 0)) {
				return id = new Max35Text();
			}
			if ( "SchmeNm".equals( localName) && parser.allowChild( 1)) {
				return schmeNm = new PersonIdentificationSchemeName1Choice();
			}
			if ( "Issr".equals( localName) && parser.allowChild( 0, 2)) {
				return issr = new Max35Text();
			}
		}
		// Unknown names and foreign namespaces fall through to null.
		return null;
	}

	@Override
	protected void endElement( final ElementParser parser) throws SAXException {
		// The mandatory check uses the Id position, 0.
		parser.checkLastMandatory( 0);
	}

	@Override
	protected void printValue( final EbicsPrintStream ps) {
		// The write order mirrors the parsing positions.
		ps.printElement( null, "Id", id);
		ps.printElement( null, "SchmeNm", schmeNm);
		ps.printElement( null, "Issr", issr);
	}

}
