/*
 * Holds a choice between two alternative children, Cd and Prtry, inside a nested ChoiceElement
 * subclass. On a start tag, the outer createChild uses the static matches test to see whether the
 * tag opens the choice, then creates the holder and returns it. The holder reports isSubSequence
 * as true, and its own createChild stores the chosen child under its tag name through setElement.
 * Printing calls the holder's printValue directly instead of printElement, so no tag name is
 * passed for the holder itself.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TechnicalInputChannel1Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Must be set, by the constructor or by createChild, before printValue runs, because that
	 * method calls into it directly.
	 */
	private TechnicalInputChannel1Choice_C1 choice1;

	public static class TechnicalInputChannel1Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		/**
		 * Outside callers build a holder through fromCd or fromPrtry, which fix the stored name to
		 * the one the matching getter reads back.
		 */
		protected TechnicalInputChannel1Choice_C1(final String elementName, final EbicsElement element)
		{
			super(elementName, element);
		}

		public ExternalTechnicalInputChannel1Code getCd() {
			// Reads the stored child by class and by the name Cd, the same name that fromCd and
			// createChild store it under.
			return get(ExternalTechnicalInputChannel1Code.class, "Cd");
		}
		public static TechnicalInputChannel1Choice_C1 fromCd(final ExternalTechnicalInputChannel1Code cd)
		{
			return new TechnicalInputChannel1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		public static TechnicalInputChannel1Choice_C1 fromPrtry(final Max35Text prtry)
		{
			return new TechnicalInputChannel1Choice_C1("Prtry", prtry);
		}

		public TechnicalInputChannel1Choice_C1()
		{
		}

		/**
		 * Static so the outer class can test a tag before any holder exists. It accepts only the
		 * two alternative names in the parent URI and does not consult allowChild.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("Cd".equals(localName)) { return true; }
				if ("Prtry".equals(localName)) { return true; }
			}
			return false;
		}

		@Override
		protected boolean isSubSequence()
		{
			return true;
		}

		@Override
		protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				// Both alternatives pass position 0 because only one of them is present, not one
				// after the other.
				if ("Cd".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new ExternalTechnicalInputChannel1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}

		@Override
		protected void endElement(final ElementParser parser) throws SAXException
		{
			// Position 0 is shared by both alternatives, so this check applies to whichever one
			// was chosen.
			parser.checkLastMandatory(0);
		}
	}

	public TechnicalInputChannel1Choice_C1 getChoice1()
	{
		return this.choice1;
	}

	public TechnicalInputChannel1Choice(final TechnicalInputChannel1Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}

	public TechnicalInputChannel1Choice()
	{
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException
	{
		if (TechnicalInputChannel1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
		{
			return (this.choice1 = new TechnicalInputChannel1Choice_C1());
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException
	{
		// The outer element checks position 0 as well, which is the position the holder is created
		// at.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps)
	{
		this.choice1.printValue(ps);
	}
}
