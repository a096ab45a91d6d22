/*
 * Models an interest type given either as a code from a fixed list or as proprietary text of 1 to
 * 35 characters. The outer class keeps one InterestType1Choice_C1 in choice1, which createChild
 * creates once matches accepts the child name. The inner class then creates the concrete value and
 * stores it with setElement under its name, and getCd and getPrtry read it back by that name.
 * printValue hands off to choice1.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class InterestType1Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private InterestType1Choice_C1 choice1;

	public static class InterestType1Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		protected InterestType1Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}

		public InterestType1Code getCd()
		{
			return get(InterestType1Code.class, "Cd");
		}

		/**
		 * fromCd and fromPrtry are how code builds an instance. The name each passes must be the
		 * one its getter asks for, or get looks under a different name.
		 */
		public static InterestType1Choice_C1 fromCd(InterestType1Code cd)
		{
			return new InterestType1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry()
		{
			return get(Max35Text.class, "Prtry");
		}

		public static InterestType1Choice_C1 fromPrtry(Max35Text prtry)
		{
			return new InterestType1Choice_C1("Prtry", prtry);
		}

		public InterestType1Choice_C1() {}

		/**
		 * Checks the same two names that createChild handles, and only in the parent's namespace.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("Cd".equals(localName)) return true;
				else if ("Prtry".equals(localName)) return true;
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
			// Both branches share allowChild slot 0, so the choice holds one value. Any other name
			// yields null.
			if (parser.isParentUri(uri))
			{
				if ("Cd".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new InterestType1Code());

				}
				else if ("Prtry".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new Max35Text());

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

	public InterestType1Choice_C1 getChoice1()
	{
		return choice1;
	}

	public InterestType1Choice(InterestType1Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}

	public InterestType1Choice() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// A new inner instance replaces any earlier choice1.
		if (InterestType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
		{
			return (choice1 = new InterestType1Choice_C1());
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
