package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 *
 *        Identification of an organisation.
 *      
 */
public class GenericOrganisationIdentification1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 *        Unique and unambiguous identification of an organisation.
	 *      
	 */
	private Max35Text id;
	/**
	 *        Name of the identification scheme.
	 *      
	 */
	private OrganisationIdentificationSchemeName1Choice schmeNm;
	/**
	 *        Entity that assigns the identification.
	 *      
	 */
	private Max35Text issr;

	/**
	 *        Unique and unambiguous identification of an organisation.
	 *      
	 */
	public Max35Text getId() {
		return this.id;
	}
	/**
	 *        Name of the identification scheme.
	 *      
	 */
	public OrganisationIdentificationSchemeName1Choice getSchmeNm() {
		return this.schmeNm;
	}
	/**
	 *        Name of the identification scheme.
	 *      
	 */
	public void setSchmeNm(OrganisationIdentificationSchemeName1Choice schmeNm) {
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
	 *        Identification of an organisation.
	 *      
	 * @param id
	 *        Unique and unambiguous identification of an organisation.
	 */
	public GenericOrganisationIdentification1(Max35Text id) {
		this.id = id;
	}

	/**
	 *      * Use for parsing an xml file <br/>
	 *      * or for creating a new <code>GenericOrganisationIdentification1</code> element.
	 *     
	 */
	public GenericOrganisationIdentification1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
		// Children are only accepted in the parent's namespace; any other name or namespace falls
		// through to null and is not taken as a child of this element.
		if (parser.isParentUri(namespaceUri)) {
			// Id is slot 0, so it must come first; allowChild tracks the position so elements out
			// of order are refused.
			if ("Id".equals(localName) && parser.allowChild(0)) {
				this.id = new Max35Text();
				return id;
			}
			// SchmeNm takes slot 1 and, when present, has to follow Id.
			if ("SchmeNm".equals(localName) && parser.allowChild(1)) {
				this.schmeNm = new OrganisationIdentificationSchemeName1Choice();
				return schmeNm;
			}
			// Issr is accepted right after Id (slot 0) or after SchmeNm (slot 2), so the optional
			// SchmeNm may be left out.
			if ("Issr".equals(localName) && parser.allowChild(0 ,2)) {
				this.issr = new Max35Text();
				return issr;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Only Id (slot 0) is checked as mandatory when the element closes; SchmeNm and Issr may
		// be absent.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Output order Id, SchmeNm, Issr matches the slot order the parser enforces, so printed
		// XML parses back the same way.
		ps.printElement(null, "Id", this.id);
		ps.printElement(null, "SchmeNm", this.schmeNm);
		ps.printElement(null, "Issr", this.issr);
	}

}
