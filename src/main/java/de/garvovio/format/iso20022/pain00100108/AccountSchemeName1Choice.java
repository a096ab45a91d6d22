package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Name of the identification scheme, in a coded form as published in an external list.
 *  
 *
 */
public class AccountSchemeName1Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Holds exactly one of Cd or Prtry; both are string-typed, so only the stored element name
	 * tells them apart.
	 */
	public static class AccountSchemeName1Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		protected AccountSchemeName1Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}

		public ExternalAccountIdentification1Code getCd()
		{
			return get(ExternalAccountIdentification1Code.class, "Cd");
		}

		/**
		 * Name of the identification scheme, in a coded form as published in an external list.
Usage: This code list provides only one value, which corresponds to the ISO (external) code list named 'ExternalAccountIdentification1Code' published on the ISO 20022 website.
The present structure is intended to ease the introduction of other list in the future, if needed.
		 */
		public static AccountSchemeName1Choice_C1 fromCd(ExternalAccountIdentification1Code cd)
		{
			return new AccountSchemeName1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry()
		{
			return get(Max35Text.class, "Prtry");
		}

		/**
		 * Name of the identification scheme, in a free text form.
		 */
		public static AccountSchemeName1Choice_C1 fromPrtry(Max35Text prtry)
		{
			return new AccountSchemeName1Choice_C1("Prtry", prtry);
		}

		public AccountSchemeName1Choice_C1()
		{
		}

		/**
		 * Checked by the outer element before any choice object exists, so its names must match
		 * those in createChild below.
		 */
		static boolean matches(ElementParser parser, String childUri, String localName)
		{
			if (parser.isParentUri(childUri))
			{
				if ("Cd".equals(localName))
				{
					return true;
				}

				if ("Prtry".equals(localName))
				{
					return true;
				}
			}

			return false;
		}

		@Override
		protected boolean isSubSequence()
		{

			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String childUri, String localName, String qName)
				throws SAXException
		{

			if (parser.isParentUri(childUri))
			{
				// Cd and Prtry share position 0, so the two are mutually exclusive and neither may
				// repeat.
				if ("Cd".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new ExternalAccountIdentification1Code());
				}

				if ("Prtry".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new Max35Text());
				}
			}

			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			// Ending the choice with no Cd or Prtry child fails the mandatory check.
			parser.checkLastMandatory(0);
		}

	}

	private AccountSchemeName1Choice_C1 choice1;

	public AccountSchemeName1Choice_C1 getChoice1()
	{
		return choice1;
	}

	public AccountSchemeName1Choice(AccountSchemeName1Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}

	public AccountSchemeName1Choice()
	{

	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String childUri, String localName, String qName)
			throws SAXException
	{

		// The child tag itself is passed through to the new choice, which builds the Cd or Prtry
		// element.
		if (AccountSchemeName1Choice_C1.matches(parser, childUri, localName) && parser.allowChild(0))
		{
			return choice1 = new AccountSchemeName1Choice_C1();
		}

		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream out)
	{
		// Output comes only from the choice; choice1 must be non-null before printing.
		choice1.printValue(out);
	}

}
