/*
 * Holds a scheme name given as either a Cd code or a Prtry text, read through ElementParser and
 * written through EbicsPrintStream. The outer class keeps one nested choice object. When an
 * element arrives, the outer createChild uses the static matches test to see whether it belongs to
 * the choice and creates an empty choice. That choice then builds the actual Cd or Prtry value in
 * its own createChild.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialIdentificationSchemeName1Choice
	extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	public static class FinancialIdentificationSchemeName1Choice_C1
		extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;
		
		protected FinancialIdentificationSchemeName1Choice_C1(String element, EbicsElement value) { super(element, value); }
		
		public ExternalFinancialInstitutionIdentification1Code getCd() { return get(ExternalFinancialInstitutionIdentification1Code.class, "Cd"); }
		/**
		 * Each factory pairs a fixed element name with the value, and the matching getter passes
		 * that same name and type to get. These strings must therefore stay equal to the ones
		 * createChild uses when parsing.
		 */
		public static FinancialIdentificationSchemeName1Choice_C1 fromCd(ExternalFinancialInstitutionIdentification1Code cd) { return new FinancialIdentificationSchemeName1Choice_C1("Cd", cd); }
		
		public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }
		public static FinancialIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) { return new FinancialIdentificationSchemeName1Choice_C1("Prtry", prtry); }
		
		public FinancialIdentificationSchemeName1Choice_C1() {}
		
		/**
		 * Tests only the namespace and the name, without asking the parser for permission. The
		 * names listed here must match those createChild accepts; otherwise the outer class would
		 * open a choice whose createChild then returns null for that element.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
			}
			
			return false;
		}
		
		@Override
		protected boolean isSubSequence() { return true; }
		
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
			throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				if ("Cd".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new ExternalFinancialInstitutionIdentification1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new Max35Text());
				}
			}
			
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser)
			throws SAXException
		{
			parser.checkLastMandatory(0);
		}
	}
	
	private FinancialIdentificationSchemeName1Choice_C1 choice1;
	public FinancialIdentificationSchemeName1Choice_C1 getChoice1() { return choice1; }
	
	public FinancialIdentificationSchemeName1Choice(FinancialIdentificationSchemeName1Choice_C1 choice1) { this.choice1 = choice1; }
	public FinancialIdentificationSchemeName1Choice() {}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
		throws SAXException
	{
		if (FinancialIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
		{
			// The new choice is kept in choice1 before it is returned, so after parsing getChoice1
			// gives back the same object that received Cd or Prtry.
			return choice1 = new FinancialIdentificationSchemeName1Choice_C1();
		}
		
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser)
		throws SAXException
	{
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream out)
	{
		// Writes no element name for choice1 itself, unlike the sequence types that use
		// printElement. An instance made with the no-argument constructor needs a parsed or
		// supplied choice before it is printed.
		choice1.printValue(out);
	}
}
