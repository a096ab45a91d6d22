/*
 * Identifies something financial by a text Id of up to 35 characters, an optional
 * FinancialIdentificationSchemeName1Choice and an issuer. The Id comes only from the constructor
 * or from reading, while SchmeNm and Issr have setters. createChild turns each recognised child
 * into a typed field at indexes 0 to 2, and printValue writes them back in the same order.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericFinancialIdentification1 extends EbicsElement
{
	private static final long serialVersionUID = 1;
	
	/**
	 * Has no setter, so after construction only createChild replaces it.
	 */
	private Max35Text id;
	
	public Max35Text getId()
	{
		return id;
	}
	
	private FinancialIdentificationSchemeName1Choice schmeNm;
	
	public FinancialIdentificationSchemeName1Choice getSchmeNm()
	{
		return schmeNm;
	}

	public void setSchmeNm(FinancialIdentificationSchemeName1Choice schmeNm)
	{
		this.schmeNm = schmeNm;
	}

	private Max35Text issr;
	
	public Max35Text getIssr()
	{
		return issr;
	}

	public void setIssr(Max35Text issr)
	{
		this.issr = issr;
	}

	public GenericFinancialIdentification1(Max35Text id)
	{
		this.id = id;
	}
	
	public GenericFinancialIdentification1()
	{

	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(parser.isParentUri(uri))
		{
			if("Id".equals(localName) && parser.allowChild(0)) return id = new Max35Text();
			// The new choice object makes an empty Cd/Prtry holder when its own child arrives.
			if("SchmeNm".equals(localName) && parser.allowChild(1)) return schmeNm = new FinancialIdentificationSchemeName1Choice();
			// The pair 0 and 2 differs from the single index used for Id and SchmeNm; 0 matches
			// the index passed to checkLastMandatory below.
			if("Issr".equals(localName) && parser.allowChild(0, 2)) return issr = new Max35Text();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
		ps.printElement(null, "Issr", issr);
	}
}
