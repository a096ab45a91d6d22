package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>
 * GenericFinancialIdentification1
 * Information related to an identification of a financial institution.
 * <pre>
 * &lt;complexType name="GenericFinancialIdentification1">
 * 	&lt;sequence>
 * 		&lt;element name="Id" type="Max35Text"/>
 * 		&lt;element name="SchmeNm" type="FinancialIdentificationSchemeName1Choice" minOccurs="0"/>
 * 		&lt;element name="Issr" type="Max35Text" minOccurs="0"/>
 * 	&lt;/sequence>
 * &lt;/complexType></pre>
 */
public class GenericFinancialIdentification1 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	/**
	 * <p>Unique and unambiguous identification of a person, for example, a passport.</p>
	 * <p>Type: Max35Text</p>
	 */
	private Max35Text id;
	/**
	 * <p>Name of the identification scheme.</p>
	 * <p>Type: FinancialIdentificationSchemeName1Choice</p><p>
	 * Choice</p>
	 */
	private FinancialIdentificationSchemeName1Choice schmeNm;
	/**
	 * <p>Entity that assigns the identification.</p>
	 * <p>Type: Max35Text</p>
	 */
	private Max35Text issr;
	
	/**
	 * <p><b>id:</b> Unique and unambiguous identification of a person, for example, a passport.</p> 
	 */
	public Max35Text getId(){ return id; }
	/**
	 * <p><b>schmeNm:</b> Name of the identification scheme.</p> 
	 */
	public FinancialIdentificationSchemeName1Choice getSchmeNm(){ return schmeNm; }
	/**
	 * <p><b>schmeNm:</b> Name of the identification scheme.</p> 
	 */
	public void setSchmeNm(FinancialIdentificationSchemeName1Choice v){ schmeNm = v; }
	/**
	 * <p><b>issr:</b> Entity that assigns the identification.</p>
	 */
	public Max35Text getIssr(){ return issr; }
	/**
	 * <p><b>issr:</b> Entity that assigns the identification.</p>
	 */
	public void setIssr(Max35Text v){ issr = v; }
	
	/**
	 * Id is mandatory, so the constructor takes it and there is no setter for it.
	 */
	public GenericFinancialIdentification1(Max35Text id){
		this.id = id;
	}
	public GenericFinancialIdentification1(){ }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)){
			// Id sits in slot 0 and SchmeNm in slot 1; Issr may follow either (0, 2), so it can
			// come with or without a scheme name.
			if ("Id".equals(localName) && parser.allowChild(0)) 
				return id = new Max35Text();
			else if ("SchmeNm".equals(localName) && parser.allowChild(1)) 
				return schmeNm = new FinancialIdentificationSchemeName1Choice();
			else if ("Issr".equals(localName) && parser.allowChild(0, 2)) 
				return issr = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Fails when Id, which is slot 0, was never read.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
