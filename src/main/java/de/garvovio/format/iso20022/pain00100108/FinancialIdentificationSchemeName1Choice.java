package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Object model for Ebics element <b>FinancialIdentificationSchemeName1Choice</b> type.</p>
 * <h4>Documentation:</h4>
 * <p>Specifies the scheme name of the financial identification.</p>
 */
public class FinancialIdentificationSchemeName1Choice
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
	 * <p>Property of element <b>Choice1</b> of type <b>FinancialIdentificationSchemeName1Choice_C1</b>.</p>
	 * <p>Element implements <code>{http://www.w3.org/2001/XMLSchema}choice</code> so one of the properties
	 * {@link FinancialIdentificationSchemeName1Choice_C1#getCd() cd} or {@link FinancialIdentificationSchemeName1Choice_C1#getPrtry() prtry}
	 * will be set.</p>
	 */
	private FinancialIdentificationSchemeName1Choice_C1 choice1;

	/** Getter */
	public FinancialIdentificationSchemeName1Choice_C1 getChoice1(){return choice1;}

	//******************************************************************************************************************
	// Choice element implementing <choice>
	//******************************************************************************************************************
	public static class FinancialIdentificationSchemeName1Choice_C1
		extends ChoiceElement
	{
		//******************************************************************************************************************
		// Constants
		//******************************************************************************************************************
		/** Type-ID */
		private static final long serialVersionUID = 1L;
		
		//******************************************************************************************************************
		// Abstract methods from ChoiceElement
		//******************************************************************************************************************
		/** Protected constructor */
		protected FinancialIdentificationSchemeName1Choice_C1(String name, EbicsElement element){super(name,element);}
		
		/** Access to subelement Cd. */
		public ExternalFinancialInstitutionIdentification1Code getCd(){return get(ExternalFinancialInstitutionIdentification1Code.class,"Cd");}
		/** Access to subelement Cd. */
		public static FinancialIdentificationSchemeName1Choice_C1 fromCd(ExternalFinancialInstitutionIdentification1Code element){return new FinancialIdentificationSchemeName1Choice_C1("Cd",element);}

		
		/** Access to subelement Prtry. */
		public Max35Text getPrtry(){return get(Max35Text.class,"Prtry");}
		/** Access to subelement Prtry. */
		public static FinancialIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text element){return new FinancialIdentificationSchemeName1Choice_C1("Prtry",element);}

		
		//******************************************************************************************************************
		// Abstract methods from EbicsElement
		//******************************************************************************************************************
		/** Public default constructor */
		public FinancialIdentificationSchemeName1Choice_C1(){}
		
		/** Possible first elements */
		static boolean matches(ElementParser parser, String pathUri, String name)
		{
			// A child from another namespace path never starts this choice, so the outer element
			// returns null for it.
			if(!parser.isParentUri(pathUri)) return false;
			// Either Cd or Prtry may open the choice; any other name means the outer element does
			// not create a choice object.
			if("Cd".equals(name)) return true;
			if("Prtry".equals(name)) return true;
			return false;
		}
		
		/** Is a subsequence expected as next child. */
		@Override protected boolean isSubSequence(){return true;}
		
		/** Create an element by its tag name. */
		@Override protected EbicsElement createChild(ElementParser parser, String pathUri, String name, String tag) throws SAXException
		{
			if(parser.isParentUri(pathUri))
			{
				// Both branches use slot 0 because the alternatives are mutually exclusive.
				// setElement records which name was chosen so getCd and getPrtry can tell them
				// apart.
				if("Cd".equals(name)&&parser.allowChild(0)) return setElement(name,new ExternalFinancialInstitutionIdentification1Code());
				// A second alternative after Cd would also ask for slot 0; whether that is refused
				// depends on allowChild.
				if("Prtry".equals(name)&&parser.allowChild(0)) return setElement(name,new Max35Text());
			}
			// Returning null signals that the tag is not a child of this choice.
			return null;
		}
		
		/** Check data */
		@Override protected void endElement(ElementParser parser) throws SAXException{parser.checkLastMandatory(0);}
	}
	
	//******************************************************************************************************************
	// Constructor
	//******************************************************************************************************************
	/** Constructor for mandatory parameters */
	public FinancialIdentificationSchemeName1Choice(FinancialIdentificationSchemeName1Choice_C1 choice1)
	{
		// The given choice object holds exactly one of Cd or Prtry, built through fromCd or
		// fromPrtry.
		this.choice1 = choice1;
	}
	
	//******************************************************************************************************************
	// Parsing and printing
	//******************************************************************************************************************
	public FinancialIdentificationSchemeName1Choice(){}
	
	/** Create an element by its tag name. */
	@Override protected EbicsElement createChild(ElementParser parser, String pathUri, String name, String tag) throws SAXException
	{
		// The wrapper has no element of its own for the choice; it checks the child name with
		// matches and then creates the choice object in mandatory slot 0.
		if(FinancialIdentificationSchemeName1Choice_C1.matches(parser,pathUri,name)&&parser.allowChild(0)) return choice1 = new FinancialIdentificationSchemeName1Choice_C1();
		return null;
	}

	/** Check data */
	@Override protected void endElement(ElementParser parser) throws SAXException
	{
		// Slot 0 is mandatory, so an element with neither Cd nor Prtry fails when it closes.
		parser.checkLastMandatory(0);
	}

	/** Print to stream */
	@Override protected void printValue(EbicsPrintStream ps)
	{
		// Prints the chosen child directly with no wrapper tag, because the choice is not an XML
		// element. A wrapper built with the no-argument constructor and never parsed has a null
		// choice1 here.
		choice1.printValue(ps);
	}
}
