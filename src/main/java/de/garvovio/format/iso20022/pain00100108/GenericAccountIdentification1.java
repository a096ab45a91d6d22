package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Object model for Ebics element <b>GenericAccountIdentification1</b> type.</p>
 * <h4>Sequence documentation:</h4>
 * <pre>
 * Generic identification of an account.
 * </pre>
 */
public class GenericAccountIdentification1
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
	 * <p>Property of element <b>id</b> of type <b>Max34Text</b>.</p>
	 * <h4>Sequence documentation:</h4>
	 * <pre>
	 * Identification of the account.
	 * </pre>
	 */
	private Max34Text id;

	/* Getter */
	public Max34Text getId(){return id;}

	/** 
	 * <p>Property of element <b>schmeNm</b> of type <b>AccountSchemeName1Choice</b>.</p>
	 * <h4>Sequence documentation:</h4>
	 * <pre>
	 * Name of the identification scheme.
	 * </pre>
	 */
	private AccountSchemeName1Choice schmeNm;

	/* Getter */
	public AccountSchemeName1Choice getSchmeNm(){return schmeNm;}
	/** Setter (to mark optional elements) */
	public void setSchmeNm(AccountSchemeName1Choice schmeNm){this.schmeNm=schmeNm;}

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
	public GenericAccountIdentification1(Max34Text id){this.id = id;}
	
	//******************************************************************************************************************
	// Parsing and printing
	//******************************************************************************************************************
	public GenericAccountIdentification1(){}
	
	/** Create an element by its tag name. */
	@Override protected EbicsElement createChild(ElementParser parser, String pathUri, String name, String tag) throws SAXException
	{
		// Only elements in this element's namespace path are created.
		if(parser.isParentUri(pathUri))
		{
			// Id is the mandatory slot 0, and endElement checks that it was present.
			if("Id".equals(name)&&parser.allowChild(0)) return id = new Max34Text();
			// SchmeNm uses the single-index form, while Issr uses (0, 2). Keep the indices in step
			// with the sequence order.
			if("SchmeNm".equals(name)&&parser.allowChild(1)) return schmeNm = new AccountSchemeName1Choice();
			if("Issr".equals(name)&&parser.allowChild(0,2)) return issr = new Max35Text();
		}
		return null;
	}

	/** Check data */
	@Override protected void endElement(ElementParser parser) throws SAXException
	{
		// Parsing fails when the element closes without Id.
		parser.checkLastMandatory(0);
	}

	/** Print to stream */
	@Override protected void printValue(EbicsPrintStream ps)
	{
		// The print order Id, SchmeNm, Issr follows the schema sequence and the parse slots.
		ps.printElement(null,"Id",id);
		ps.printElement(null,"SchmeNm",schmeNm);
		ps.printElement(null,"Issr",issr);
	}
}
