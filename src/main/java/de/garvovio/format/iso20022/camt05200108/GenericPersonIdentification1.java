/*
 * Holds a person identification whose Id is required and passed to the constructor, while SchmeNm,
 * a PersonIdentificationSchemeName1Choice, and Issr are optional with setters. createChild assigns
 * and returns a fresh element for each recognised tag so the parser can fill it. printValue writes
 * the three fields in index order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericPersonIdentification1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private Max35Text id;
	private PersonIdentificationSchemeName1Choice schmeNm;
	private Max35Text issr;

	public Max35Text getId() {
		return id;
	}

	public PersonIdentificationSchemeName1Choice getSchmeNm() {
		return schmeNm;
	}

	public void setSchmeNm(PersonIdentificationSchemeName1Choice schmeNm) {
		this.schmeNm = schmeNm;
	}

	public Max35Text getIssr() {
		return issr;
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
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Tags outside the parent namespace are never matched, even if their local name is Id,
		// SchmeNm or Issr.
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new Max35Text();
			} else if ("SchmeNm".equals(localName) && parser.allowChild(1)) {
				return schmeNm = new PersonIdentificationSchemeName1Choice();
			} else if ("Issr".equals(localName) && parser.allowChild(0, 2)) {
				return issr = new Max35Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is Id, the first child, and is also the first value passed to allowChild for
		// Issr.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
