/*
 * Models a choice between a code (Cd) and a proprietary text (Prtry) for a scheme name. The outer
 * element keeps one nested C1 in choice1: during parsing, createChild uses the static C1.matches
 * test to decide whether an incoming Cd or Prtry starts a new C1, and the C1 then stores the
 * actual value through setElement. Printing goes straight through choice1, so the outer element
 * adds no output of its own.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialIdentificationSchemeName1Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Holds whichever alternative was chosen, keyed by its element name; the fromCd and fromPrtry
	 * factories build one for writing, and get looks the value up again by type and name.
	 */
	public static class FinancialIdentificationSchemeName1Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;
		
		protected FinancialIdentificationSchemeName1Choice_C1(final String elementName, final EbicsElement element)
		{
			super(elementName, element);
		}
	
		public ExternalFinancialInstitutionIdentification1Code getCd() { return get(ExternalFinancialInstitutionIdentification1Code.class, "Cd"); }
	
		public static FinancialIdentificationSchemeName1Choice_C1 fromCd(ExternalFinancialInstitutionIdentification1Code cd) { return new FinancialIdentificationSchemeName1Choice_C1("Cd", cd); }
		
		public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }
	
		public static FinancialIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) { return new FinancialIdentificationSchemeName1Choice_C1("Prtry", prtry); }
		
		public FinancialIdentificationSchemeName1Choice_C1()
		{
		}
	
		/**
		 * Static so the outer element can test a child name before any C1 exists; it accepts the
		 * same two names that createChild below handles.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("Cd".equals(localName)) return true;
					if ("Prtry".equals(localName)) return true;
			}
			return false;
		}
	

		@Override protected boolean isSubSequence() { return true; }

		@Override
		protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)
			throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				// Both alternatives are checked against the same index 0.
				if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalFinancialInstitutionIdentification1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}
		
	
		@Override
		protected void endElement(final ElementParser parser)
			throws SAXException
		{
			parser.checkLastMandatory(0);
		}
	}
	
	private FinancialIdentificationSchemeName1Choice_C1 choice1;
	
	public FinancialIdentificationSchemeName1Choice_C1 getChoice1()
	{
		return choice1;
	}
	
	public FinancialIdentificationSchemeName1Choice(final FinancialIdentificationSchemeName1Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}
	
	public FinancialIdentificationSchemeName1Choice() {};

	
	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)
		throws SAXException
	{
		// Each matching child replaces choice1 with a fresh C1.
		if (FinancialIdentificationSchemeName1Choice_C1.matches(parser, uri, localName))
			if (parser.allowChild(0)) return choice1 = new FinancialIdentificationSchemeName1Choice_C1();
		return null;
	}
	
	@Override
	protected void endElement(final ElementParser parser)
		throws SAXException
	{
			parser.checkLastMandatory(0);
	}
	

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// choice1 has to be set before printing; the outer element writes nothing beyond what
		// choice1 prints.
		choice1.printValue(ps);
	}

}
