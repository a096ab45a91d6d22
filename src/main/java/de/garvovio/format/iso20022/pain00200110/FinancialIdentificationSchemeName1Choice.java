/*
 * Models an element whose content is exactly one of two children, Cd or Prtry. The outer element
 * does not store the chosen child itself: on parse it delegates to an inner ChoiceElement
 * (choice1), which creates the child and records its name via setElement. Printing also delegates
 * to that inner choice, and the static from-factories build one directly for writing.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialIdentificationSchemeName1Choice extends EbicsElement
{
	private static final long serialVersionUID=1L;

	/**
	 * Inner choice holder. Each getter asks the base get for the child under its own name, so only
	 * the one matching the recorded element name is meaningful.
	 */
	public static class FinancialIdentificationSchemeName1Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID=1L;

		protected FinancialIdentificationSchemeName1Choice_C1( String elementName, EbicsElement choice)
		{
			super( elementName, choice);
		}

		public ExternalFinancialInstitutionIdentification1Code getCd()
		{
			return get( ExternalFinancialInstitutionIdentification1Code.class, "Cd");
		}
		public static FinancialIdentificationSchemeName1Choice_C1 fromCd( ExternalFinancialInstitutionIdentification1Code cd)
		{
			return new FinancialIdentificationSchemeName1Choice_C1( "Cd", cd);
		}

		public Max35Text getPrtry()
		{
			return get( Max35Text.class, "Prtry");
		}
		public static FinancialIdentificationSchemeName1Choice_C1 fromPrtry( Max35Text prtry)
		{
			return new FinancialIdentificationSchemeName1Choice_C1( "Prtry", prtry);
		}

		public FinancialIdentificationSchemeName1Choice_C1()
		{
		}

		/**
		 * Lets the outer element decide whether an incoming tag opens this choice. Only Cd or
		 * Prtry in the parent's namespace return true.
		 */
		static boolean matches( ElementParser parser, String namespace, String localName)
		{
			if (parser.isParentUri(namespace))
			{
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
			}

			return false;
		}


		/**
		 * Returning true marks this choice as a nested group within the parent's sequence rather
		 * than as a standalone XML element.
		 */
		@Override
		protected boolean isSubSequence()
		{
			return true;
		}

		@Override
		protected EbicsElement createChild( ElementParser parser, String namespace, String localName, String qName) throws SAXException
		{
			if (parser.isParentUri(namespace))
			{
				// Both alternatives use the same slot index 0, so Cd and Prtry compete for one
				// position.
				if ("Cd".equals(localName) && parser.allowChild(0))
				{
					return setElement( localName, new ExternalFinancialInstitutionIdentification1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0))
				{
					return setElement( localName, new Max35Text());
				}
			}

			return null;
		}

		@Override
		protected void endElement( ElementParser parser) throws SAXException
		{
			// Requires the slot filled by Cd or Prtry to be present before the choice closes.
			parser.checkLastMandatory(0);
		}
	}

	/**
	 * Set only by the constructor or by createChild; printValue reads it.
	 */
	private FinancialIdentificationSchemeName1Choice_C1 choice1;

	public FinancialIdentificationSchemeName1Choice_C1 getChoice1()
	{
		return this.choice1;
	}

	public FinancialIdentificationSchemeName1Choice( FinancialIdentificationSchemeName1Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}


	public FinancialIdentificationSchemeName1Choice()
	{
	}

	@Override
	protected EbicsElement createChild( ElementParser parser, String namespace, String localName, String qName) throws SAXException
	{
		// The inner choice is created when its first alternative appears, and the parser then
		// passes that same tag to it.
		if (FinancialIdentificationSchemeName1Choice_C1.matches(parser, namespace, localName) && parser.allowChild(0))
		{
			return choice1 = new FinancialIdentificationSchemeName1Choice_C1();
		}

		return null;
	}

	@Override
	protected void endElement( ElementParser parser) throws SAXException
	{
		// Fails the parse if neither Cd nor Prtry appeared.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue( EbicsPrintStream ps)
	{
		this.choice1.printValue(ps);
	}
}
