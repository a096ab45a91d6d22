/*
 * Models an organisation identifier made of an Id, fixed at construction, plus a scheme name and
 * an issuer that can be set later. Parsing maps each child name to its field. endElement asks for
 * the mandatory check at index 0, and printValue writes the three children in the order Id,
 * SchmeNm, Issr.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericOrganisationIdentification1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Id: Unique and unambiguous identification of an organisation.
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
	private OrganisationIdentificationSchemeName1Choice schmeNm;

	public OrganisationIdentificationSchemeName1Choice getSchmeNm() {
		return schmeNm;
	}

	public void setSchmeNm( final OrganisationIdentificationSchemeName1Choice schmeNm) {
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

	public GenericOrganisationIdentification1( final Max35Text id) {
		this.id = id;
	}

	public GenericOrganisationIdentification1() {
	}

	@Override
	protected EbicsElement createChild( final ElementParser parser, final String uri,
			final String localName, final String name) throws SAXException {

		// Each child is tied to a position passed to allowChild: Id uses 0 and SchmeNm uses 1,
		// while Issr passes both 0 and 2.
		if ( parser.isParentUri( uri)) {
			if ( "Id".equals( localName) && parser.allowChild( 0)) {
				return id = new Max35Text();
			}
			if ( "SchmeNm".equals( localName) && parser.allowChild( 1)) {
				return schmeNm = new OrganisationIdentificationSchemeName1Choice();
			}
			if ( "Issr".equals( localName) && parser.allowChild( 0, 2)) {
				return issr = new Max35Text();
			}
		}
		// Names outside these three, or in another namespace, produce null.
		return null;
	}

	@Override
	protected void endElement( final ElementParser parser) throws SAXException {
		// Index 0 is the Id position, so this check is tied to the Id child.
		parser.checkLastMandatory( 0);
	}

	@Override
	protected void printValue( final EbicsPrintStream ps) {
		// The print order follows the position indices used while parsing.
		ps.printElement( null, "Id", id);
		ps.printElement( null, "SchmeNm", schmeNm);
		ps.printElement( null, "Issr", issr);
	}

}
