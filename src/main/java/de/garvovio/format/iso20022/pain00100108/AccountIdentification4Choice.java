/*
 * Models an account identification that carries one of two alternatives, an IBAN2007Identifier
 * under the name IBAN or a GenericAccountIdentification1 under the name Othr. While parsing, the
 * outer createChild uses the static matches test and then creates an empty
 * AccountIdentification4Choice_C1 wrapper. The wrapper's own createChild builds the concrete
 * element and records it with setElement. Output goes straight from printValue to the wrapper.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Information related to the account, such as account number, IBAN or account owner identification.
 *  
 *
 */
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
		 * International identification code for the account as defined by ISO 13616.
		 */
		public static AccountIdentification4Choice_C1 fromIBAN(IBAN2007Identifier iBAN)
		{
			return new AccountIdentification4Choice_C1("IBAN", iBAN);
		}

		public GenericAccountIdentification1 getOthr()
		{
			return get(GenericAccountIdentification1.class, "Othr");
		}

		/**
		 * Identification of the account, where an ID is required and the IBAN is not used.
		 */
		public static AccountIdentification4Choice_C1 fromOthr(GenericAccountIdentification1 othr)
		{
			return new AccountIdentification4Choice_C1("Othr", othr);
		}

		public AccountIdentification4Choice_C1()
		{
		}

		/**
		 * Tests only the namespace and the local name, without calling allowChild. The names here
		 * must stay in step with those handled in createChild below.
		 */
		static boolean matches(ElementParser parser, String childUri, String localName)
		{
			if (parser.isParentUri(childUri))
			{
				if ("IBAN".equals(localName))
				{
					return true;
				}

				if ("Othr".equals(localName))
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
				if ("IBAN".equals(localName) && parser.allowChild(0))
				{
					// The new element is registered under its local name and also returned, so the
					// object that is filled during parsing is the one getIBAN later looks up.
					return setElement(localName, new IBAN2007Identifier());
				}

				if ("Othr".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new GenericAccountIdentification1());
				}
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
	protected EbicsElement createChild(ElementParser parser, String childUri, String localName, String qName)
			throws SAXException
	{

		// Because matches runs first, allowChild is reached only for an IBAN or Othr child; any
		// other name returns null.
		if (AccountIdentification4Choice_C1.matches(parser, childUri, localName) && parser.allowChild(0))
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
	protected void printValue(EbicsPrintStream out)
	{
		// choice1 is null after the no-argument constructor until parsing sets it, and this call
		// then throws NullPointerException.
		choice1.printValue(out);
	}

}
