/*
 * Holds an organisation identifier, with a scheme name and an issuer set through setters, while id
 * comes from the constructor or from parsing. Unlike the plain identification types, the scheme
 * name is itself a choice element, so parsing it hands control to
 * OrganisationIdentificationSchemeName1Choice. createChild builds each child as its tag arrives,
 * and printValue writes them back as Id, SchmeNm, Issr.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Identifier issued by an institution.
 */
public class GenericOrganisationIdentification1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Unique and unambiguous identification of an organisation.
	 */
	private Max35Text id;
  public Max35Text getId() { return id; }
	
	/**
	 * Name of the identification scheme.
	 */
	private OrganisationIdentificationSchemeName1Choice schmeNm;
  public OrganisationIdentificationSchemeName1Choice getSchmeNm() { return schmeNm; }
  public void setSchmeNm(OrganisationIdentificationSchemeName1Choice schmeNm) { this.schmeNm = schmeNm; }
	
	/**
	 * Party that assigns the identification.
	 */
	private Max35Text issr;
  public Max35Text getIssr() { return issr; }
  public void setIssr(Max35Text issr) { this.issr = issr; }
	
	/**
	 * Construct properties.
	 * @param id Unique and unambiguous identification of an organisation.
	 */
	public GenericOrganisationIdentification1(final Max35Text id) {
	  this.id = id;
	}
	
	/**
	 * Construct empty element.
	 */
	public GenericOrganisationIdentification1() {
	}

	/**
	 * Each match stores the new child in its field and returns it, so the parser goes on filling
	 * that same object; an unknown name or a child outside the parent namespace returns null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return (id = new Max35Text());
			}
			if ("SchmeNm".equals(localName) && parser.allowChild(1)) {
				return (schmeNm = new OrganisationIdentificationSchemeName1Choice());
			}
			// Issr passes 0 as well as its position 2; that 0 is the Id index that endElement
			// checks.
			if ("Issr".equals(localName) && parser.allowChild(0, 2)) {
				return (issr = new Max35Text());
			}
		}
		return null;
	}

	@Override
  protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
