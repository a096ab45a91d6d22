package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Object model for Ebics element <b>GarnishmentType1</b> type.</p>
 * <h4>Documentation:</h4>
 * <pre>
 * Type of the garnishment.
 * </pre>
 */
public class GarnishmentType1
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
	 * <p>Property of element <b>cdOrPrtry</b> of type <b>GarnishmentType1Choice</b>.</p>
	 * <h4>Sequence documentation:</h4>
	 * <pre>
	 * Specifies the type of garnishment.
	 * </pre>
	 */
	private GarnishmentType1Choice cdOrPrtry;

	/* Getter */
	public GarnishmentType1Choice getCdOrPrtry(){return cdOrPrtry;}

	/** 
	 * <p>Property of element <b>issr</b> of type <b>Max35Text</b>.</p>
	 * <h4>Sequence documentation:</h4>
	 * <pre>
	 * Issuer of the garnishment type.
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
	public GarnishmentType1(GarnishmentType1Choice cdOrPrtry){this.cdOrPrtry = cdOrPrtry;}
	
	//******************************************************************************************************************
	// Parsing and printing
	//******************************************************************************************************************
	public GarnishmentType1(){}
	
	/** Create an element by its tag name. */
	@Override protected EbicsElement createChild(ElementParser parser, String pathUri, String name, String tag) throws SAXException
	{
		// Only children in this element's namespace path are created here.
		if(parser.isParentUri(pathUri))
		{
			// CdOrPrtry is the mandatory slot 0, and endElement checks that it was present.
			if("CdOrPrtry".equals(name)&&parser.allowChild(0)) return cdOrPrtry = new GarnishmentType1Choice();
			// Issr is the optional slot 1; it is accepted only after CdOrPrtry.
			if("Issr".equals(name)&&parser.allowChild(1)) return issr = new Max35Text();
		}
		return null;
	}

	/** Check data */
	@Override protected void endElement(ElementParser parser) throws SAXException
	{
		// Parsing fails when the element closes without CdOrPrtry.
		parser.checkLastMandatory(0);
	}

	/** Print to stream */
	@Override protected void printValue(EbicsPrintStream ps)
	{
		// Elements are printed in sequence order: CdOrPrtry first, then Issr.
		ps.printElement(null,"CdOrPrtry",cdOrPrtry);
		ps.printElement(null,"Issr",issr);
	}
}
