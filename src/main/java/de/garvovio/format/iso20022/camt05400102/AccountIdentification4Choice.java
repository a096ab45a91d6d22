/*
 * Models an account identification that holds one of two alternatives: an IBAN or an Othr generic
 * identification. The outer element keeps a single AccountIdentification4Choice_C1 wrapper. During
 * parsing, the outer createChild builds an empty wrapper when the incoming element is named IBAN
 * or Othr in the parent namespace, and the wrapper's own createChild creates and stores the
 * concrete child through setElement. Code that builds values directly uses fromIBAN or fromOthr to
 * get a filled wrapper for the constructor. Printing delegates straight to the wrapper.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public static class AccountIdentification4Choice_C1 extends ChoiceElement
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
		 * Tags the new wrapper with the name IBAN, so getIBAN reads it back under that same name;
		 * fromOthr does the same for Othr.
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

		/**
		 * Tests only the namespace and the local name, without asking the parser for a slot, so
		 * the outer createChild can decide whether a wrapper is needed before anything is created.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("IBAN".equals(localName))
					return true;
				if ("Othr".equals(localName))
					return true;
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
			if (parser.isParentUri(uri))
			{
				// Both alternatives ask for slot 0 because they compete for the same position;
				// whatever setElement returns for the recorded name and new child is handed back
				// to the parser.
				if ("IBAN".equals(localName) && parser.allowChild(0))
					return setElement(localName, new IBAN2007Identifier());
				if ("Othr".equals(localName) && parser.allowChild(0))
					return setElement(localName, new GenericAccountIdentification1());
			}

			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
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
		// The name is matched before allowChild, so a slot is requested only for names the wrapper
		// can take; any other element yields null and leaves choice1 unchanged.
		if (AccountIdentification4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new AccountIdentification4Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Passes the wrapper's slot number 0 to the parser's mandatory check when this element
		// closes.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		choice1.printValue(ps);
	}
}
