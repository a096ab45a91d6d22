package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Object model for Ebics element <b>GarnishmentType1Choice</b> type.</p>
 * <h4>Documentation:</h4>
 * <pre>
 * Specifies the type of garnishment.
 * </pre>
 */
public class GarnishmentType1Choice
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
	 * <p>Property of element <b>Choice1</b> of type <b>GarnishmentType1Choice_C1</b>.</p>
	 * <p>Element implements <code>{http://www.w3.org/2001/XMLSchema}choice</code> so one of the properties
	 * {@link GarnishmentType1Choice_C1#getCd() cd} or {@link GarnishmentType1Choice_C1#getPrtry() prtry}
	 * will be set.</p>
	 */
	private GarnishmentType1Choice_C1 choice1;

	/** Getter */
	public GarnishmentType1Choice_C1 getChoice1(){return choice1;}

	//******************************************************************************************************************
	// Choice element implementing <choice>
	//******************************************************************************************************************
	public static class GarnishmentType1Choice_C1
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
		protected GarnishmentType1Choice_C1(String name, EbicsElement element){super(name,element);}
		
		/** Access to subelement Cd. */
		public ExternalGarnishmentType1Code getCd(){return get(ExternalGarnishmentType1Code.class,"Cd");}
		/** Access to subelement Cd. */
		public static GarnishmentType1Choice_C1 fromCd(ExternalGarnishmentType1Code element){return new GarnishmentType1Choice_C1("Cd",element);}

		
		/** Access to subelement Prtry. */
		public Max35Text getPrtry(){return get(Max35Text.class,"Prtry");}
		/** Access to subelement Prtry. */
		public static GarnishmentType1Choice_C1 fromPrtry(Max35Text element){return new GarnishmentType1Choice_C1("Prtry",element);}

		
		//******************************************************************************************************************
		// Abstract methods from EbicsElement
		//******************************************************************************************************************
		/** Public default constructor */
		public GarnishmentType1Choice_C1(){}
		
		/** Possible first elements */
		static boolean matches(ElementParser parser, String pathUri, String name)
		{
			// A child from another namespace path never opens this choice, so the outer element
			// returns null for it.
			if(!parser.isParentUri(pathUri)) return false;
			// Cd and Prtry are the only names that start the choice; any other child is not taken
			// by GarnishmentType1Choice.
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
				// Both alternatives share slot 0, so at most one of them is expected. setElement
				// stores the chosen name, which the get accessors compare against.
				if("Cd".equals(name)&&parser.allowChild(0)) return setElement(name,new ExternalGarnishmentType1Code());
				if("Prtry".equals(name)&&parser.allowChild(0)) return setElement(name,new Max35Text());
			}
			// Null means the tag does not belong to this choice.
			return null;
		}
		
		/** Check data */
		@Override protected void endElement(ElementParser parser) throws SAXException{parser.checkLastMandatory(0);}
	}
	
	//******************************************************************************************************************
	// Constructor
	//******************************************************************************************************************
	/** Constructor for mandatory parameters */
	public GarnishmentType1Choice(GarnishmentType1Choice_C1 choice1)
	{
		// The caller chooses the alternative up front with fromCd or fromPrtry.
		this.choice1 = choice1;
	}
	
	//******************************************************************************************************************
	// Parsing and printing
	//******************************************************************************************************************
	public GarnishmentType1Choice(){}
	
	/** Create an element by its tag name. */
	@Override protected EbicsElement createChild(ElementParser parser, String pathUri, String name, String tag) throws SAXException
	{
		// The choice is created without an XML element of its own, as soon as a matching first
		// child appears.
		if(GarnishmentType1Choice_C1.matches(parser,pathUri,name)&&parser.allowChild(0)) return choice1 = new GarnishmentType1Choice_C1();
		return null;
	}

	/** Check data */
	@Override protected void endElement(ElementParser parser) throws SAXException
	{
		// The mandatory slot 0 means an empty GarnishmentType1Choice is rejected when it closes.
		parser.checkLastMandatory(0);
	}

	/** Print to stream */
	@Override protected void printValue(EbicsPrintStream ps)
	{
		// Delegates printing without a wrapper tag; choice1 must be set, either by parsing or
		// through the constructor.
		choice1.printValue(ps);
	}
}
