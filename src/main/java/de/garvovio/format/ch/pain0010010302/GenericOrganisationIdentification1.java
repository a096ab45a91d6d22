package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>
 * GenericOrganisationIdentification1
 * Information related to an identification of an organisation.
 * <pre>
 * &lt;complexType name="GenericOrganisationIdentification1">
 * 	&lt;sequence>
 * 		&lt;element name="Id" type="Max35Text"/>
 * 		&lt;element name="SchmeNm" type="OrganisationIdentificationSchemeName1Choice" minOccurs="0"/>
 * 		&lt;element name="Issr" type="Max35Text" minOccurs="0"/>
 * 	&lt;/sequence>
 * &lt;/complexType></pre>
 */
public class GenericOrganisationIdentification1 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	/**
	 * <p>Unique and unambiguous identification of an organisation.</p>
	 */
	private Max35Text id;
	/**
	 * <p>Name of the identification scheme.</p>
	 * @see OrganisationIdentificationSchemeName1Choice
	 * @see OrganisationIdentificationSchemeName1Choice_C1
	 */
	private OrganisationIdentificationSchemeName1Choice schmeNm;
	/**
	 * <p>Entity that assigns the identification.</p>
	 */
	private Max35Text issr;
	
	/**
	 * <p><b>id:</b> Unique and unambiguous identification of an organisation.</p> 
	 */
	public Max35Text getId(){ return id; }
	/**
	 * <p><b>schmeNm:</b> Name of the identification scheme.</p> 
	 * @see OrganisationIdentificationSchemeName1Choice
	 * @see OrganisationIdentificationSchemeName1Choice_C1
	 */
	public OrganisationIdentificationSchemeName1Choice getSchmeNm(){ return schmeNm; }
	/**
	 * <p><b>schmeNm:</b> Name of the identification scheme.</p> 
	 * @see OrganisationIdentificationSchemeName1Choice
	 * @see OrganisationIdentificationSchemeName1Choice_C1
	 */
	public void setSchmeNm(OrganisationIdentificationSchemeName1Choice v){ schmeNm = v; }
	/**
	 * <p><b>issr:</b> Entity that assigns the identification.</p>
	 */
	public Max35Text getIssr(){ return issr; }
	/**
	 * <p><b>issr:</b> Entity that assigns the identification.</p>
	 */
	public void setIssr(Max35Text v){ issr = v; }
	
	/**
	 * Id is required by the schema, so it is set here and has no setter.
	 */
	public GenericOrganisationIdentification1(Max35Text id){
		this.id = id;
	}
	public GenericOrganisationIdentification1(){ }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// The sequence is Id, then an optional SchmeNm, then an optional Issr; allowChild(0,
			// 2) lets Issr follow Id directly.
			if ("Id".equals(localName) && parser.allowChild(0)) 
				return id = new Max35Text();
			else if ("SchmeNm".equals(localName) && parser.allowChild(1)) 
				return schmeNm = new OrganisationIdentificationSchemeName1Choice();
			else if ("Issr".equals(localName) && parser.allowChild(0, 2)) 
				return issr = new Max35Text();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Only Id is checked as mandatory; the other two children may be absent.
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Output follows the schema sequence Id, SchmeNm, Issr.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
