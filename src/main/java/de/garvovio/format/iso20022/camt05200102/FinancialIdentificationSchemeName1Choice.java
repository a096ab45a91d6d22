/*
 * Holds a choice between a coded scheme name (Cd) and a free-text one (Prtry) as a nested choice
 * holder, the element's only content. To build one, a caller picks a branch with fromCd or
 * fromPrtry and passes that holder to the one-argument constructor. When reading, the outer
 * createChild makes an empty holder as soon as Cd or Prtry appears, and the holder's own
 * createChild stores the typed value under that name. Printing is handed entirely to the holder.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialIdentificationSchemeName1Choice extends EbicsElement
{
	private static final long serialVersionUID = 1;
	
	public static class FinancialIdentificationSchemeName1Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1;
		
		protected FinancialIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}
		
		/**
		 * Reads through the base get, keyed by the name Cd, which is the name that both fromCd and
		 * createChild store under.
		 */
		public ExternalFinancialInstitutionIdentification1Code getCd()
		{
			return get(ExternalFinancialInstitutionIdentification1Code.class, "Cd");
		}
		
		/**
		 * Returns a holder already set to the Cd branch, ready for the outer constructor.
		 */
		public static FinancialIdentificationSchemeName1Choice_C1 fromCd(ExternalFinancialInstitutionIdentification1Code cd)
		{
			return new FinancialIdentificationSchemeName1Choice_C1("Cd", cd);
		}
		
		public Max35Text getPrtry()
		{
			return get(Max35Text.class, "Prtry");
		}
		
		public static FinancialIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry)
		{
			return new FinancialIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}
		
		public FinancialIdentificationSchemeName1Choice_C1()
		{
			
		}
		
		/**
		 * Accepts only the two names that createChild below handles, and only in the parent's
		 * namespace, so the outer element creates a holder only for a child the holder can take.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if(parser.isParentUri(uri))
			{
				if("Cd".equals(localName)) return true;
				if("Prtry".equals(localName)) return true;
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence()
		{
			return true;
		}
		
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
		{
			if(parser.isParentUri(uri))
			{
				// Both branches pass index 0 to allowChild; setElement keeps the local name with
				// the value, and the getters look the value up by that name.
				if("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalFinancialInstitutionIdentification1Code());
				if("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
			
		}
	}

	/**
	 * Stays null until one of the constructors or createChild sets it; printValue reads it
	 * directly.
	 */
	private FinancialIdentificationSchemeName1Choice_C1 choice1;

	public FinancialIdentificationSchemeName1Choice_C1 getChoice1()
	{
		return choice1;
	}
	
	public FinancialIdentificationSchemeName1Choice(FinancialIdentificationSchemeName1Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}
	
	public FinancialIdentificationSchemeName1Choice()
	{
		
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// Returns the new, still empty holder, so the parser fills the holder and not this
		// element.
		if(FinancialIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new FinancialIdentificationSchemeName1Choice_C1();
		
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
		// Writes only what the holder prints; this class adds no element name of its own.
		choice1.printValue(ps);
	}
}
