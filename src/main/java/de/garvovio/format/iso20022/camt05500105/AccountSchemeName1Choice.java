/*
 * Represents an ISO 20022 account scheme name that is either a Cd code or a Max35Text Prtry,
 * wrapped in a nested ChoiceElement holder. The outer element recognises the two names through
 * matches and creates an empty holder. The holder then instantiates the matching alternative and
 * stores it with setElement. Printing passes straight through to the holder.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountSchemeName1Choice extends EbicsElement
{
	private static final long serialVersionUID=1l;

	public static class AccountSchemeName1Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID=1l;

		protected AccountSchemeName1Choice_C1(String elementName,EbicsElement element)
		{
			super(elementName,element);
		}

		public ExternalAccountIdentification1Code getCd()
		{
			return (get(ExternalAccountIdentification1Code.class,"Cd"));
		}

		/**
		 * Builds a holder already filled with the Cd alternative, for constructing a scheme name
		 * in code rather than by parsing; pass it to the one-argument outer constructor.
		 */
		public static AccountSchemeName1Choice_C1 fromCd(ExternalAccountIdentification1Code Cd)
		{
			return (new AccountSchemeName1Choice_C1("Cd",Cd));
		}

		public Max35Text getPrtry()
		{
			return (get(Max35Text.class,"Prtry"));
		}

		public static AccountSchemeName1Choice_C1 fromPrtry(Max35Text Prtry)
		{
			return (new AccountSchemeName1Choice_C1("Prtry",Prtry));
		}

		public AccountSchemeName1Choice_C1()
		{
		}

		static boolean matches(ElementParser parser,String uri,String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("Cd".equals(localName))
					return (true);
				if ("Prtry".equals(localName))
					return (true);
			}

			return (false);
		}

		/**
		 * Returns true unconditionally, marking this holder as a sub-sequence to the framework.
		 */
		@Override
		protected boolean isSubSequence()
		{
			return (true);
		}

		@Override
		protected EbicsElement createChild(ElementParser parser,String uri,String localName,String name) throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				if ("Cd".equals(localName) && parser.allowChild(0))
					return (setElement(localName,new ExternalAccountIdentification1Code()));
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return (setElement(localName,new Max35Text()));
			}

			return (null);
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
		}

	}

	private AccountSchemeName1Choice_C1 choice1;

	public AccountSchemeName1Choice_C1 getChoice1()
	{
		return (choice1);
	}

	public AccountSchemeName1Choice(AccountSchemeName1Choice_C1 choice1)
	{
		this.choice1=choice1;
	}

	public AccountSchemeName1Choice()
	{
	}

	/**
	 * The holder is created and stored in choice1 before its content is known; a second matching
	 * name in the same parse replaces choice1 with a fresh holder unless allowChild(0) refuses it.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String name) throws SAXException
	{
		if (AccountSchemeName1Choice_C1.matches(parser,uri,localName) && parser.allowChild(0))
			return (choice1=new AccountSchemeName1Choice_C1());
		else
			return (null);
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
