/*
 * Holds one of two alternatives for an account scheme name: a Cd code element or a Prtry element.
 * The outer createChild checks each child name with the nested matches test, then creates the
 * nested holder, which builds the chosen child in its own createChild. printValue only forwards to
 * that holder, so the constructor or a parse must set it before printing.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountSchemeName1Choice
	extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public static class AccountSchemeName1Choice_C1
		extends ChoiceElement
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

		public static AccountSchemeName1Choice_C1 fromCd(ExternalAccountIdentification1Code cd)
		{
			return new AccountSchemeName1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry()
		{
			return get(Max35Text.class, "Prtry");
		}

		/**
		 * Together with fromCd, builds a holder whose branch is chosen up front, so a message can
		 * be written without parsing.
		 */
		public static AccountSchemeName1Choice_C1 fromPrtry(Max35Text prtry)
		{
			return new AccountSchemeName1Choice_C1("Prtry", prtry);
		}

		public AccountSchemeName1Choice_C1()
		{
		}

		@Override
		protected boolean isSubSequence()
		{
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName,
				String name)
			throws SAXException
		{
			if(parser.isParentUri(uri))
			{
				// Cd and Prtry both pass the same child index 0 to allowChild.
				if("Cd".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new ExternalAccountIdentification1Code());
				}
				
				if("Prtry".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new Max35Text());
				}
			}

			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			// When their elements end, the nested holder and the outer element run the same check
			// on index 0.
			parser.checkLastMandatory(0);
		}
		
		/**
		 * Uses the same namespace and name test as createChild but skips allowChild, so it can be
		 * asked before a holder is created; any new alternative must be added both here and in
		 * createChild.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
			{
					if("Cd".equals(localName))
					{
						return true;
					}
					
					if("Prtry".equals(localName))
					{
						return true;
					}
					
				}
			return false;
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
	protected EbicsElement createChild(ElementParser parser, String uri, String localName,
			String name) throws SAXException
	{
		if (AccountSchemeName1Choice_C1.matches(parser,uri, localName) && parser.allowChild(0))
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
	protected void printValue(EbicsPrintStream ps)
	{
		choice1.printValue(ps);
	}
	
}
