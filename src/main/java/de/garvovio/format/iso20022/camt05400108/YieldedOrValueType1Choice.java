/*
 * Wraps a choice between two alternatives: Yldd holding a YesNoIndicator and ValTp holding a
 * PriceValueType1Code. The outer element has one slot, choice1. When a child name matches either
 * alternative, createChild creates an empty YieldedOrValueType1Choice_C1, and the C1 createChild
 * builds the concrete element through setElement. Both levels check slot 0 at endElement, and
 * printing delegates to the choice.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class YieldedOrValueType1Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public static class YieldedOrValueType1Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		protected YieldedOrValueType1Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}
		
		public YesNoIndicator getYldd()
		{
			return get(YesNoIndicator.class, "Yldd"); 
		}
		
		/**
		 * These factories pair an element with its schema name, so code can build either
		 * alternative without parsing.
		 */
		public static YieldedOrValueType1Choice_C1 fromYldd(YesNoIndicator yldd)
		{
			return new YieldedOrValueType1Choice_C1("Yldd", yldd);
		}

		public PriceValueType1Code getValTp()
		{
			return get(PriceValueType1Code.class, "ValTp"); 
		}
		public static YieldedOrValueType1Choice_C1 fromValTp(PriceValueType1Code valTp)
		{
			return new YieldedOrValueType1Choice_C1("ValTp", valTp);
		}

		public YieldedOrValueType1Choice_C1() {}

		/**
		 * The outer createChild uses this to test a name before any object exists. It checks only
		 * the namespace and the name, not the parser's position rules.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("Yldd".equals(localName))
					return true;
				if ("ValTp".equals(localName))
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
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				if ("Yldd".equals(localName))
				{
					// Each alternative is checked at position 0, since only one of them fills the
					// choice.
					if (parser.allowChild(0))
						return setElement(localName, new YesNoIndicator());
				}
				else if ("ValTp".equals(localName))
				{
					if (parser.allowChild(0))
						return setElement(localName, new PriceValueType1Code());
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
	
	private YieldedOrValueType1Choice_C1 choice1;

	public YieldedOrValueType1Choice_C1 getChoice1()
	{
		return choice1;
	}

	public YieldedOrValueType1Choice(YieldedOrValueType1Choice_C1 choice1)
	{
		super();
		this.choice1 = choice1;
	}
	public YieldedOrValueType1Choice() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException
	{
		if (YieldedOrValueType1Choice_C1.matches(parser, uri, localName))
		{
			if (parser.allowChild(0))
				return choice1 = new YieldedOrValueType1Choice_C1();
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
		// choice1 must be set, either by the constructor or by parsing. After the no-argument
		// constructor with no parse it is null, and this call throws NullPointerException.
		choice1.printValue(ps);
	}
}
