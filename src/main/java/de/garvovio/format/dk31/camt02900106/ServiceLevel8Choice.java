/*
 * Models a service level as an outer element holding one ServiceLevel8Choice_C1, which carries
 * exactly one of two alternatives: a Cd code or a Prtry text. While parsing, the outer createChild
 * asks matches whether a child name belongs to the choice and, if so, creates the C1 element,
 * which then stores the chosen child under its element name. Printing hands straight off to the
 * choice.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ServiceLevel8Choice
 *
 * Specifies the agreement under which or rules under which the transaction is processed.
 */
public class ServiceLevel8Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Both alternatives pass slot 0 to allowChild, so Cd and Prtry compete for the same single
	 * position.
	 */
	public static class ServiceLevel8Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		protected ServiceLevel8Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}

		/**
		 * Cd + SimpleAttribute [1..1]
		 *
		 * Code to identify a service level.
		 */
		public ExternalServiceLevel1Code getCd()
		{
			return get(ExternalServiceLevel1Code.class, "Cd");
		}

		/**
		 * The name given here is the key that getCd looks up, so fromCd pairs with getCd and
		 * fromPrtry with getPrtry.
		 */
		public static ServiceLevel8Choice_C1 fromCd(ExternalServiceLevel1Code cd)
		{
			return new ServiceLevel8Choice_C1("Cd", cd);
		}

		/**
		 * Prtry + SimpleAttribute [1..1]
		 *
		 * Proprietary service level code.
		 */
		public Max35Text getPrtry()
		{
			return get(Max35Text.class, "Prtry");
		}

		public static ServiceLevel8Choice_C1 fromPrtry(Max35Text prtry)
		{
			return new ServiceLevel8Choice_C1("Prtry", prtry);
		}

		public ServiceLevel8Choice_C1()
		{
		}

		/**
		 * Checks only the namespace and the name, not the order, so the outer element can decide
		 * to open the choice before any child is created.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("Cd".equals(localName))
					return true;
				else if ("Prtry".equals(localName))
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
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalServiceLevel1Code());
				else if ("Prtry".equals(localName) && parser.allowChild(0))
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

	private ServiceLevel8Choice_C1 choice1;

	public ServiceLevel8Choice_C1 getChoice1()
	{
		return choice1;
	}

	public ServiceLevel8Choice(ServiceLevel8Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}

	public ServiceLevel8Choice()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (ServiceLevel8Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return (choice1 = new ServiceLevel8Choice_C1());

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
		// choice1 must be set, by the constructor or by parsing, before printing; the no-argument
		// constructor leaves it null.
		choice1.printValue(ps);
	}
}
