/*
 * Represents a person identifier with a mandatory Id and an optional SchmeNm and Issr. Parsing
 * runs through createChild, which fills one field per recognised child element. endElement then
 * verifies the mandatory Id position, and printValue emits the children in sequence order. Only
 * the constructor or parsing can supply Id, since it has no setter.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for GenericPersonIdentification1 element.</p>
 *
 * @see EbicsElement
 * 
 * <pre>
 * <?xml version="1.0" encoding="UTF-8"?><xs:schema xmlns:xs="http://www.w3.org/2001/XMLSchema" elementFormDefault="qualified">
 **  <xs:complexType name="GenericPersonIdentification1">
 **    <xs:sequence>
 **      <xs:element name="Id" type="Max35Text"/>
 **      <xs:element name="SchmeNm" type="PersonIdentificationSchemeName1Choice" minOccurs="0"/>
 **      <xs:element name="Issr" type="Max35Text" minOccurs="0"/>
 **    </xs:sequence>
 **  </xs:complexType></xs:schema></pre>
 */
public class GenericPersonIdentification1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Mandatory child; it is null after the no-argument constructor until a parsed Id element is
	 * assigned.
	 */
	private Max35Text id;
	private PersonIdentificationSchemeName1Choice schmeNm;
	private Max35Text issr;

	public Max35Text getId() {
		return id;
	}

	public PersonIdentificationSchemeName1Choice getSchmeNm() {
		return this.schmeNm;
	}

	public void setSchmeNm(PersonIdentificationSchemeName1Choice schmeNm) {
		this.schmeNm = schmeNm;
	}

	public Max35Text getIssr() {
		return this.issr;
	}

	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}

	public GenericPersonIdentification1(Max35Text id) {
		this.id = id;
	}

	public GenericPersonIdentification1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The allowChild arguments are the schema positions (Id 0, SchmeNm 1, Issr 2). Issr adds
		// 0, the last mandatory position before it, since SchmeNm may be skipped. Anything in
		// another namespace, with another name, or refused falls through to null.
		if (parser.isParentUri(uri)) {
			// The field assignment and the return happen together, so the parser fills the same
			// instance that the getters expose.
			if ("Id".equals(localName) && parser.allowChild(0))
				return id = new Max35Text();
			if ("SchmeNm".equals(localName) && parser.allowChild(1))
				return schmeNm = new PersonIdentificationSchemeName1Choice();
			if ("Issr".equals(localName) && parser.allowChild(0, 2))
				return issr = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 0 marks Id as the last mandatory element of the sequence.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The order here repeats the schema sequence. Optional schmeNm and issr may be null at
		// this point.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
