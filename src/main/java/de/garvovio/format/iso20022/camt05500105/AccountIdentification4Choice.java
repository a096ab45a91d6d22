/*
 * Holds an ISO 20022 account identification given as one of two alternatives, an IBAN or an Othr
 * block, inside a nested ChoiceElement holder. During parsing, the outer createChild checks the
 * name with matches and creates an empty holder. The holder's own createChild then builds the
 * actual alternative and stores it by element name. Printing simply delegates to the holder.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice extends EbicsElement
{
	private static final long serialVersionUID=1l;

	public static class AccountIdentification4Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID=1l;

		protected AccountIdentification4Choice_C1(String elementName,EbicsElement element)
		{
			super(elementName,element);
		}

		public IBAN2007Identifier getIBAN()
		{
			return (get(IBAN2007Identifier.class,"IBAN"));
		}

		/**
		 * Pairs the element name "IBAN" with the value through the protected constructor, so
		 * getIBAN reads it back under that same name; fromOthr works the same way with "Othr".
		 */
		public static AccountIdentification4Choice_C1 fromIBAN(IBAN2007Identifier IBAN)
		{
			return (new AccountIdentification4Choice_C1("IBAN",IBAN));
		}

		public GenericAccountIdentification1 getOthr()
		{
			return (get(GenericAccountIdentification1.class,"Othr"));
		}

		public static AccountIdentification4Choice_C1 fromOthr(GenericAccountIdentification1 Othr)
		{
			return (new AccountIdentification4Choice_C1("Othr",Othr));
		}

		public AccountIdentification4Choice_C1()
		{
		}

		/**
		 * Only tests the namespace and name and creates nothing, so the outer element can decide
		 * whether to open a holder; any other name, or one outside the parent namespace, yields
		 * false.
		 */
		static boolean matches(ElementParser parser,String uri,String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("IBAN".equals(localName))
					return (true);
				if ("Othr".equals(localName))
					return (true);
			}

			return (false);
		}

		@Override
		protected boolean isSubSequence()
		{
			return (true);
		}

		/**
		 * Both alternatives are offered at position 0, so they compete for one slot; a name that
		 * matches neither returns null.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser,String uri,String localName,String name) throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				if ("IBAN".equals(localName) && parser.allowChild(0))
					return (setElement(localName,new IBAN2007Identifier()));
				if ("Othr".equals(localName) && parser.allowChild(0))
					return (setElement(localName,new GenericAccountIdentification1()));
			}

			return (null);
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
		return (choice1);
	}

	public AccountIdentification4Choice(AccountIdentification4Choice_C1 choice1)
	{
		this.choice1=choice1;
	}

	public AccountIdentification4Choice()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String name) throws SAXException
	{
		if (AccountIdentification4Choice_C1.matches(parser,uri,localName) && parser.allowChild(0))
			return (choice1=new AccountIdentification4Choice_C1());
		else
			return (null);
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}

	/**
	 * choice1 must already be set, by the constructor or by parsing, before this is called.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		choice1.printValue(ps);
	}
}
