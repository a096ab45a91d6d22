/*
 * Holds a person identifier: an Id of up to 35 characters taken by the constructor, plus a scheme
 * name and an issuer that have setters. They are read and written as the children Id, SchmeNm and
 * Issr. createChild builds and stores each recognised child while parsing, and endElement hands
 * the completeness check to the parser. printValue writes the fields back in the same order.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericPersonIdentification1 extends EbicsElement {
	private static final long	serialVersionUID	= 1L;

	/**
	 * Set only by the one-argument constructor or by parsing; there is no setter.
	 */
	private Max35Text							id;

	private PersonIdentificationSchemeName1Choice	schmeNm;

	private Max35Text							issr;

	public Max35Text getId() {
		return this.id;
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
		EbicsElement element = null;
		if (parser.isParentUri(uri)) {
			// Positions 0 to 2 follow print order. Issr passes (0, 2), naming Id as the nearest
			// earlier child the constructor requires, so Issr may come right after Id when SchmeNm
			// is missing.
			if ("Id".equals(localName) && parser.allowChild(0)) {
				element = this.id = new Max35Text();
			} else if ("SchmeNm".equals(localName) && parser.allowChild(1)) {
				element = this.schmeNm = new PersonIdentificationSchemeName1Choice();
			} else if ("Issr".equals(localName) && parser.allowChild(0, 2)) {
				element = this.issr = new Max35Text();
			}
		}
		return element;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is Id, the last child the constructor requires.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", this.id);
		ps.printElement(null, "SchmeNm", this.schmeNm);
		ps.printElement(null, "Issr", this.issr);
	}
}
