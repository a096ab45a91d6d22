package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Object model for Ebics element <b>GenericFinancialIdentification1</b> type.</p>
 * <h4>Sequence documentation:</h4>
 * <pre>
 * Generic identification of a financial institution.
 * </pre>
 */
public class GenericFinancialIdentification1
	extends EbicsElement
{
	//******************************************************************************************************************
	// Constants
	//******************************************************************************************************************
	/** Type-ID */
	private static final long serialVersionUID = 1L;
	
	//******************************************************************************************************************
	// Properties
	//******************************************************************************************************************
	/** 
	 * <p>Property of element <b>id</b> of type <b>Max35Text</b>.</p>
	 * <h4>Sequence documentation:</h4>
	 * <pre>
	 * Identification of a financial institution.
	 * </pre>
	 */
	private Max35Text id;

	/* Getter */
	public Max35Text getId(){return id;}

	/** 
	 * <p>Property of element <b>schmeNm</b> of type <b>FinancialIdentificationSchemeName1Choice</b>.</p>
	 * <h4>Sequence documentation:</h4>
	 * <pre>
	 * Name of the identification scheme.
	 * </pre>
	 */
	private FinancialIdentificationSchemeName1Choice schmeNm;

	/* Getter */
	public FinancialIdentificationSchemeName1Choice getSchmeNm(){return schmeNm;}
	/** Setter (to mark optional elements) */
	public void setSchmeNm(FinancialIdentificationSchemeName1Choice schmeNm){this.schmeNm=schmeNm;}

	/** 
	 * <p>Property of element <b>issr</b> of type <b>Max35Text</b>.</p>
	 * <h4>Sequence documentation:</h4>
	 * <pre>
	 * Entity that assigns the identification.
	 * </pre>
	 */
	private Max35Text issr;

	/* Getter */
	public Max35Text getIssr(){return issr;}
	/** Setter (to mark optional elements) */
	public void setIssr(Max35Text issr){this.issr=issr;}

	
	//******************************************************************************************************************
	// Constructor
	//******************************************************************************************************************
	/** Constructor for mandatory parameters */
	public GenericFinancialIdentification1(Max35Text id){this.id = id;}
	
	//******************************************************************************************************************
	// Parsing and printing
	//******************************************************************************************************************
	public GenericFinancialIdentification1(){}
	
	/** Create an element by its tag name. */
	@Override protected EbicsElement createChild(ElementParser parser, String pathUri, String name, String tag) throws SAXException
	{
		// Only elements in this element's namespace path become children; others return null.
		if(parser.isParentUri(pathUri))
		{
			// Id is the mandatory slot 0, which endElement checks.
			if("Id".equals(name)&&parser.allowChild(0)) return id = new Max35Text();
			// SchmeNm takes slot 1 and Issr takes (0, 2). The same pattern is used in
			// GenericAccountIdentification1, so change both together.
			if("SchmeNm".equals(name)&&parser.allowChild(1)) return schmeNm = new FinancialIdentificationSchemeName1Choice();
			if("Issr".equals(name)&&parser.allowChild(0,2)) return issr = new Max35Text();
		}
		return null;
	}

	/** Check data */
	@Override protected void endElement(ElementParser parser) throws SAXException
	{
		// An element without Id is rejected when it closes.
		parser.checkLastMandatory(0);
	}

	/** Print to stream */
	@Override protected void printValue(EbicsPrintStream ps)
	{
		// Printing follows the schema sequence; optional null fields are passed on to printElement
		// unchanged.
		ps.printElement(null,"Id",id);
		ps.printElement(null,"SchmeNm",schmeNm);
		ps.printElement(null,"Issr",issr);
	}
}
