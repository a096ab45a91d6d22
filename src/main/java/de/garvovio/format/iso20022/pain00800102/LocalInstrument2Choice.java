/*
 * Holds the local instrument as one of two alternatives, a Cd code or a Prtry text, inside the
 * nested C1 choice. When a Cd or Prtry child arrives, the outer createChild creates an empty C1
 * and keeps it in choice1. C1's createChild then stores the value with setElement under the local
 * name, which is the same key getCd and getPrtry use to read it. For output, a C1 from fromCd or
 * fromPrtry goes to the constructor, and printValue delegates to it.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class LocalInstrument2Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public static class LocalInstrument2Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		/**
		 * Protected, so callers go through fromCd or fromPrtry, which supply the element name that
		 * get later looks up.
		 */
		protected LocalInstrument2Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName,element);
		}

		/**
		 * Reads the alternative stored under "Cd"; the name must stay identical to the one used in
		 * fromCd and createChild.
		 */
		public ExternalLocalInstrument1Code getCd()
		{
			return get(ExternalLocalInstrument1Code.class, "Cd");
		}

		public static LocalInstrument2Choice_C1 fromCd(ExternalLocalInstrument1Code cd)
		{
			return new LocalInstrument2Choice_C1("Cd",cd);
		}

		public Max35Text getPrtry()
		{
			return get(Max35Text.class, "Prtry");
		}

		public static LocalInstrument2Choice_C1 fromPrtry(Max35Text prtry)
		{
			return new LocalInstrument2Choice_C1("Prtry",prtry);
		}

		public LocalInstrument2Choice_C1()
		{
		}

		/**
		 * Only the namespace and the local name are tested, with no position check; the outer
		 * createChild combines this with its own allowChild(0).
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if(parser.isParentUri(uri))
			{
				if("Cd".equals(localName))
					return true;
				if("Prtry".equals(localName))
					return true;
			}
			return false;
		}

		@Override
		protected boolean isSubSequence()
		{
			// Marks C1 for the parser framework as a sub-sequence of the enclosing element, whose
			// createChild and this one handle the same Cd and Prtry names.
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName,	String name) throws SAXException
		{
			if(parser.isParentUri(uri))
			{
				// Both alternatives take position 0, so only one of Cd and Prtry fills the slot.
				if("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName,	new ExternalLocalInstrument1Code());
				if("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName,	new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			// Position 0 is the shared slot of Cd and Prtry, passed as the last mandatory
			// position.
			parser.checkLastMandatory(0);
		}
	}

	private LocalInstrument2Choice_C1 choice1;

	public LocalInstrument2Choice_C1 getChoice1()
	{
		return choice1;
	}

	public LocalInstrument2Choice(LocalInstrument2Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}

	public LocalInstrument2Choice()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// The choice itself is mandatory at position 0, and checkLastMandatory(0) in endElement
		// below covers it.
		if(LocalInstrument2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
		{
			return choice1 = new LocalInstrument2Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps)
	{
		// choice1 must be set beforehand, by the constructor or by parsing, because it is used
		// without a null check.
		choice1.printValue(ps);
	}
}
