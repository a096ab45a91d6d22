package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>
 * GenericPersonIdentification1
 * Information related to an identification of a private individual.
 * <pre>
 * &lt;complexType name="GenericPersonIdentification1">
 * 	&lt;sequence>
 * 		&lt;element name="Id" type="Max35Text"/>
 * 		&lt;element name="SchmeNm" type="PersonIdentificationSchemeName1Choice" minOccurs="0"/>
 * 		&lt;element name="Issr" type="Max35Text" minOccurs="0"/>
 * 	&lt;/sequence>
 * &lt;/complexType></pre>
 */
public class GenericPersonIdentification1 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * <p>Unique and unambiguous identification of a person, for example, a passport.</p>
	 * <p>Type: Max35Text</p>
	 * @see Max35Text
	 */
	private Max35Text id;
	/**
	 * <p>Name of the identification scheme.</p>
	 * <p>Type: PersonIdentificationSchemeName1Choice</p>
	 * @see PersonIdentificationSchemeName1Choice
	 */
	private PersonIdentificationSchemeName1Choice schmeNm;
	/**
	 * <p>Entity that assigns the identification.</p>
	 * <p>Type: Max35Text</p>
	 * @see Max35Text
	 */
	private Max35Text issr;
	
	/**
	 * <p><b>id:</b> Unique and unambiguous identification of a person, for example, a passport.</p> 
	 * @see Max35Text
	 */
	public Max35Text getId(){ return id; }
	/**
	 * <p><b>schmeNm:</b> Name of the identification scheme.</p> 
	 * @see PersonIdentificationSchemeName1Choice
	 * @see PersonIdentificationSchemeName1Choice_C1
	 */
	public PersonIdentificationSchemeName1Choice getSchmeNm(){ return schmeNm; }
	/**
	 * <p><b>schmeNm:</b> Name of the identification scheme.</p> 
	 * @see PersonIdentificationSchemeName1Choice
	 * @see PersonIdentificationSchemeName1Choice_C1
	 */
	public void setSchmeNm(PersonIdentificationSchemeName1Choice v){ schmeNm = v; }
	/**
	 * <p><b>issr:</b> Entity that assigns the identification.</p>
	 */
	public Max35Text getIssr(){ return issr; }
	/**
	 * <p><b>issr:</b> Entity that assigns the identification.</p>
	 * @see Max35Text
	 */
	public void setIssr(Max35Text v){ issr = v; }
	
	/**
	 * Id is mandatory and is fixed at construction; no setter exists for it.
	 */
	public GenericPersonIdentification1(Max35Text id){
		this.id = id;
	}
	public GenericPersonIdentification1(){ }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)){
			// The slot order is the same as for the organisation id: Id is slot 0, SchmeNm slot 1,
			// and Issr may follow slot 0 or slot 1.
			if ("Id".equals(localName) && parser.allowChild(0)) 
				return id = new Max35Text();
			else if ("SchmeNm".equals(localName) && parser.allowChild(1)) 
				return schmeNm = new PersonIdentificationSchemeName1Choice();
			else if ("Issr".equals(localName) && parser.allowChild(0, 2)) 
				return issr = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Parsing fails if Id is missing.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
