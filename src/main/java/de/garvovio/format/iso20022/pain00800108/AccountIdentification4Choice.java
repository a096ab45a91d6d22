/*
 * Holds one of two alternatives for an account identification: an IBAN element or an Othr element.
 * During parsing, the outer createChild asks the nested class's matches test whether a child name
 * belongs to this choice, then creates the nested holder, whose own createChild builds the chosen
 * child. Printing is handed entirely to that holder, so the constructor or a parse must set it
 * before printValue runs.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice
	extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public static class AccountIdentification4Choice_C1
		extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		protected AccountIdentification4Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}

		public IBAN2007Identifier getIBAN()
		{
			return get(IBAN2007Identifier.class, "IBAN");
		}

		/**
		 * Builds a holder that already carries the IBAN branch, so a message can be written
		 * without parsing; fromOthr does the same for Othr.
		 */
		public static AccountIdentification4Choice_C1 fromIBAN(IBAN2007Identifier iBAN)
		{
			return new AccountIdentification4Choice_C1("IBAN", iBAN);
		}

		public GenericAccountIdentification1 getOthr()
		{
			return get(GenericAccountIdentification1.class, "Othr");
		}

		public static AccountIdentification4Choice_C1 fromOthr(GenericAccountIdentification1 othr)
		{
			return new AccountIdentification4Choice_C1("Othr", othr);
		}

		public AccountIdentification4Choice_C1()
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
				// Both alternatives pass index 0 to allowChild, so they share a single child index
				// instead of following one another.
				if("IBAN".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new IBAN2007Identifier());
				}
				
				if("Othr".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new GenericAccountIdentification1());
				}
			}

			// A child outside the parent namespace, or named anything other than IBAN or Othr,
			// yields null.
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
		}
		
		/**
		 * Repeats the namespace and name test of createChild without calling allowChild, so the
		 * outer element can check a name before any holder exists.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
			{
					if("IBAN".equals(localName))
					{
						return true;
					}
					
					if("Othr".equals(localName))
					{
						return true;
					}
					
				}
			return false;
		}
		
	}
	
	private AccountIdentification4Choice_C1 choice1;
	
	public AccountIdentification4Choice_C1 getChoice1()
	{
		return choice1;
	}
	
	public AccountIdentification4Choice(AccountIdentification4Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}
	
	public AccountIdentification4Choice()
	{
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName,
			String name) throws SAXException
	{
		if (AccountIdentification4Choice_C1.matches(parser,uri, localName) && parser.allowChild(0))
		{
			return choice1 = new AccountIdentification4Choice_C1();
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
