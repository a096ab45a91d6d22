/*
 * Represents an organisation identifier with a mandatory Id and an optional SchmeNm and Issr, as
 * laid out in the schema above. While XML is parsed, createChild puts a new empty child object
 * into the matching field. endElement then checks the mandatory part, and printValue writes the
 * three children back in schema order. Id has no setter, so outside parsing it can only be given
 * through the one-argument constructor.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for GenericOrganisationIdentification1 element.</p>
 *
 * @see EbicsElement
 * 
 * <pre>
 * <?xml version="1.0" encoding="UTF-8"?><xs:schema xmlns:xs="http://www.w3.org/2001/XMLSchema" elementFormDefault="qualified">
 **  <xs:complexType name="GenericOrganisationIdentification1">
 **    <xs:sequence>
 **      <xs:element name="Id" type="Max35Text"/>
 **      <xs:element name="SchmeNm" type="OrganisationIdentificationSchemeName1Choice" minOccurs="0"/>
 **      <xs:element name="Issr" type="Max35Text" minOccurs="0"/>
 **    </xs:sequence>
 **  </xs:complexType></xs:schema></pre>
 */
public class GenericOrganisationIdentification1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Mandatory child; it stays null after the no-argument constructor until parsing assigns it.
	 */
	private Max35Text id;
	private OrganisationIdentificationSchemeName1Choice schmeNm;
	private Max35Text issr;

	public Max35Text getId() {
		return id;
	}

	public OrganisationIdentificationSchemeName1Choice getSchmeNm() {
		return this.schmeNm;
	}

	public void setSchmeNm(OrganisationIdentificationSchemeName1Choice schmeNm) {
		this.schmeNm = schmeNm;
	}

	public Max35Text getIssr() {
		return this.issr;
	}

	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}

	public GenericOrganisationIdentification1(Max35Text id) {
		this.id = id;
	}

	public GenericOrganisationIdentification1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Returns null for a child in another namespace, for an unknown name, or when allowChild
		// refuses it. The numbers passed to allowChild match the schema positions (Id 0, SchmeNm
		// 1, Issr 2). Issr also passes 0, the position of Id, because the optional SchmeNm between
		// them may be absent.
		if (parser.isParentUri(uri)) {
			// Each branch stores the new empty child and returns it in the same step. The object
			// the parser fills is therefore the one that getId and printValue later see.
			if ("Id".equals(localName) && parser.allowChild(0))
				return id = new Max35Text();
			if ("SchmeNm".equals(localName) && parser.allowChild(1))
				return schmeNm = new OrganisationIdentificationSchemeName1Choice();
			if ("Issr".equals(localName) && parser.allowChild(0, 2))
				return issr = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 0 is the position of Id, the only mandatory child in this sequence.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Printing follows the schema order Id, SchmeNm, Issr. schmeNm and issr are null whenever
		// they were neither set nor parsed.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
