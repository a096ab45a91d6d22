/*
 * Represents an account scheme name given either as a code (Cd) or as proprietary text (Prtry).
 * Parsing goes through two levels: the outer createChild accepts either name via matches and
 * creates an empty choice holder. The holder, flagged as a sub-sequence, then creates the Cd or
 * Prtry element and records it by local name. Code can build one with fromCd or fromPrtry plus the
 * outer constructor, and printValue delegates to the held choice.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountSchemeName1Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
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
		
		public static AccountSchemeName1Choice_C1 fromCd(ExternalAccountIdentification1Code cd)
		{
			return new AccountSchemeName1Choice_C1("Cd", cd);
		}
		
		public Max35Text getPrtry()
		{
			return get(Max35Text.class, "Prtry");
		}
		
		public static AccountSchemeName1Choice_C1 fromPrtry(Max35Text prtry)
		{
			return new AccountSchemeName1Choice_C1("Prtry", prtry);
		}
		
		public AccountSchemeName1Choice_C1()
		{
		}
		
		/**
		 * True only for "Cd" or "Prtry" in the parent namespace; the outer createChild relies on
		 * it to accept either branch at position 0.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if(parser.isParentUri(uri)) {
				if("Cd".equals(localName))
					return true;
				if("Prtry".equals(localName))
					return true;
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() {return true;}
		
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
		{
			if(parser.isParentUri(uri)) {
				// Both branches check position 0 because they are alternatives; the local name
				// passed to setElement is the same key getCd and getPrtry use.
				if("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalAccountIdentification1Code());
				if("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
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
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(AccountSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			choice1 = new AccountSchemeName1Choice_C1();
			return choice1;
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
		// Requires choice1 to be set, via the constructor or parsing; if it is null this throws
		// NullPointerException.
		choice1.printValue(ps);
	}
}
