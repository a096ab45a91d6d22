/*
 * Models an element whose content is one of five alternatives: a lower bound, an upper bound, a
 * from-to range, an equal amount or a not-equal amount. The outer class holds one
 * ImpliedCurrencyAmountRangeChoice_C1 in choice1. While parsing, its createChild asks matches
 * whether the child name is one of the five, then creates an empty inner instance. The inner
 * createChild builds the concrete value and records it with setElement under its element name. The
 * typed getters read the value back by that same name, and printing hands off to choice1.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ImpliedCurrencyAmountRangeChoice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Holds the chosen alternative. It is set either by the constructor or by createChild during
	 * parsing, and printValue reads it.
	 */
	private ImpliedCurrencyAmountRangeChoice_C1 choice1;

	/**
	 * Wraps one alternative as an element name paired with a value. In code, the static from
	 * methods build one, each pairing its fixed XML name with the given value.
	 */
	public static class ImpliedCurrencyAmountRangeChoice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		protected ImpliedCurrencyAmountRangeChoice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}

		/**
		 * FrAmt and ToAmt share a value type, as do EQAmt and NEQAmt, so the name passed to get,
		 * not the class, tells them apart.
		 */
		public AmountRangeBoundary1 getFrAmt()
		{
			return get(AmountRangeBoundary1.class, "FrAmt");
		}

		public static ImpliedCurrencyAmountRangeChoice_C1 fromFrAmt(AmountRangeBoundary1 frAmt)
		{
			return new ImpliedCurrencyAmountRangeChoice_C1("FrAmt", frAmt);
		}

		public AmountRangeBoundary1 getToAmt()
		{
			return get(AmountRangeBoundary1.class, "ToAmt");
		}

		public static ImpliedCurrencyAmountRangeChoice_C1 fromToAmt(AmountRangeBoundary1 toAmt)
		{
			return new ImpliedCurrencyAmountRangeChoice_C1("ToAmt", toAmt);
		}

		public FromToAmountRange getFrToAmt()
		{
			return get(FromToAmountRange.class, "FrToAmt");
		}

		public static ImpliedCurrencyAmountRangeChoice_C1 fromFrToAmt(FromToAmountRange frToAmt)
		{
			return new ImpliedCurrencyAmountRangeChoice_C1("FrToAmt", frToAmt);
		}

		public ImpliedCurrencyAndAmount getEQAmt()
		{
			return get(ImpliedCurrencyAndAmount.class, "EQAmt");
		}

		public static ImpliedCurrencyAmountRangeChoice_C1 fromEQAmt(ImpliedCurrencyAndAmount eQAmt)
		{
			return new ImpliedCurrencyAmountRangeChoice_C1("EQAmt", eQAmt);
		}

		public ImpliedCurrencyAndAmount getNEQAmt()
		{
			return get(ImpliedCurrencyAndAmount.class, "NEQAmt");
		}

		public static ImpliedCurrencyAmountRangeChoice_C1 fromNEQAmt(ImpliedCurrencyAndAmount nEQAmt)
		{
			return new ImpliedCurrencyAmountRangeChoice_C1("NEQAmt", nEQAmt);
		}

		public ImpliedCurrencyAmountRangeChoice_C1() {}

		/**
		 * Accepts only names in the parent's namespace. It checks the same five names that
		 * createChild handles, so every child the outer element admits has a matching branch
		 * there.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("FrAmt".equals(localName)) return true;
				else if ("ToAmt".equals(localName)) return true;
				else if ("FrToAmt".equals(localName)) return true;
				else if ("EQAmt".equals(localName)) return true;
				else if ("NEQAmt".equals(localName)) return true;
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
			// Every branch passes the same slot 0 to allowChild, so all alternatives compete for
			// one place. An unknown name, or a name from another namespace, falls through to null.
			if (parser.isParentUri(uri))
			{
				if ("FrAmt".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new AmountRangeBoundary1());

				}
				else if ("ToAmt".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new AmountRangeBoundary1());

				}
				else if ("FrToAmt".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new FromToAmountRange());

				}
				else if ("EQAmt".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new ImpliedCurrencyAndAmount());

				}
				else if ("NEQAmt".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new ImpliedCurrencyAndAmount());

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

	public ImpliedCurrencyAmountRangeChoice_C1 getChoice1()
	{
		return choice1;
	}

	public ImpliedCurrencyAmountRangeChoice(ImpliedCurrencyAmountRangeChoice_C1 choice1)
	{
		this.choice1 = choice1;
	}

	public ImpliedCurrencyAmountRangeChoice() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// Both matches and allowChild must succeed. A fresh inner instance then replaces any
		// earlier choice1.
		if (ImpliedCurrencyAmountRangeChoice_C1.matches(parser, uri, localName) && parser.allowChild(0))
		{
			return (choice1 = new ImpliedCurrencyAmountRangeChoice_C1());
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
