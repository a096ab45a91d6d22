package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 *
 *        Information that locates and identifies a person.
 *      
 */
public class GenericPersonIdentification1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 *        Unique and unambiguous identification of a person, eg, passport.
	 *      
	 */
	private Max35Text id;
	/**
	 *        Name of the identification scheme.
	 *      
	 */
	private PersonIdentificationSchemeName1Choice schmeNm;
	/**
	 *        Entity that assigns the identification.
	 *      
	 */
	private Max35Text issr;

	/**
	 *        Unique and unambiguous identification of a person, eg, passport.
	 *      
	 */
	public Max35Text getId() {
		return this.id;
	}
	/**
	 *        Name of the identification scheme.
	 *      
	 */
	public PersonIdentificationSchemeName1Choice getSchmeNm() {
		return this.schmeNm;
	}
	/**
	 *        Name of the identification scheme.
	 *      
	 */
	public void setSchmeNm(PersonIdentificationSchemeName1Choice schmeNm) {
		this.schmeNm = schmeNm;
	}
	/**
	 *        Entity that assigns the identification.
	 *      
	 */
	public Max35Text getIssr() {
		return this.issr;
	}
	/**
	 *        Entity that assigns the identification.
	 *      
	 */
	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}

	/**
	 *        Information that locates and identifies a person.
	 *      
	 * @param id
	 *        Unique and unambiguous identification of a person, eg, passport.
	 */
	public GenericPersonIdentification1(Max35Text id) {
		this.id = id;
	}

	/**
	 *      * Use for parsing an xml file <br/>
	 *      * or for creating a new <code>GenericPersonIdentification1</code> element.
	 *     
	 */
	public GenericPersonIdentification1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
		// Same layout as the organisation variant: only children in the parent's namespace are
		// recognised, everything else yields null.
		if (parser.isParentUri(namespaceUri)) {
			// Id holds slot 0 and must come first.
			if ("Id".equals(localName) && parser.allowChild(0)) {
				this.id = new Max35Text();
				return id;
			}
			if ("SchmeNm".equals(localName) && parser.allowChild(1)) {
				this.schmeNm = new PersonIdentificationSchemeName1Choice();
				return schmeNm;
			}
			// Issr may directly follow Id (slot 0) or follow SchmeNm (slot 2), since SchmeNm is
			// optional.
			if ("Issr".equals(localName) && parser.allowChild(0 ,2)) {
				this.issr = new Max35Text();
				return issr;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Id is the only child checked as mandatory when the element ends.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Printed in slot order, so reparsing the output passes the same allowChild checks.
		ps.printElement(null, "Id", this.id);
		ps.printElement(null, "SchmeNm", this.schmeNm);
		ps.printElement(null, "Issr", this.issr);
	}

}
