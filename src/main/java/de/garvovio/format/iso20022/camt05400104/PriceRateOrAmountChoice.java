/*
 * Models a price given either as a percentage rate or as an amount. The outer element holds one
 * PriceRateOrAmountChoice_C1, a ChoiceElement that keeps the chosen child under its element name.
 * During parsing, the outer createChild uses the static matches test to create the holder when a
 * Rate or Amt element arrives, and the holder's own createChild then creates the child itself.
 * Printing passes straight to the holder.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PriceRateOrAmountChoice extends EbicsElement
{
	private static final long	serialVersionUID	= 1L;

	public static class PriceRateOrAmountChoice_C1 extends ChoiceElement
	{
		private static final long	serialVersionUID	= 1L;

		protected PriceRateOrAmountChoice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}

		public PercentageRate getRate()
		{
			return get(PercentageRate.class, "Rate");
		}

		/**
		 * Builds a holder already set to a rate, recorded under the name "Rate" that getRate reads
		 * back.
		 */
		public static PriceRateOrAmountChoice_C1 fromRate(PercentageRate rate)
		{
			return new PriceRateOrAmountChoice_C1("Rate", rate);
		}

		public ActiveOrHistoricCurrencyAnd13DecimalAmount getAmt()
		{
			return get(ActiveOrHistoricCurrencyAnd13DecimalAmount.class, "Amt");
		}

		public static PriceRateOrAmountChoice_C1 fromAmt(ActiveOrHistoricCurrencyAnd13DecimalAmount amt)
		{
			return new PriceRateOrAmountChoice_C1("Amt", amt);
		}

		public PriceRateOrAmountChoice_C1()
		{
		}

		/**
		 * Checks only the namespace and the name, without consulting the parser's position rules,
		 * so that the outer class can decide whether to open the holder.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("Rate".equals(localName))
					return true;
				if ("Amt".equals(localName))
					return true;
			}
			return false;
		}

		protected boolean isSubSequence()
		{
			return true;
		}

		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				// Rate and Amt both claim position 0 because they are alternatives; the chosen one
				// is stored through setElement under its name.
				if ("Rate".equals(localName) && parser.allowChild(0))
					return setElement(localName, new PercentageRate());
				if ("Amt".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ActiveOrHistoricCurrencyAnd13DecimalAmount());
			}
			return null;
		}

		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
		}

	}

	private PriceRateOrAmountChoice_C1 choice1;

	public PriceRateOrAmountChoice_C1 getChoice1()
	{
		return choice1;
	}

	public PriceRateOrAmountChoice(PriceRateOrAmountChoice_C1 choice1)
	{
		this.choice1 = choice1;
	}

	public PriceRateOrAmountChoice()
	{
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException
	{
		if (PriceRateOrAmountChoice_C1.matches(parser, uri, localName))
		{
			if (parser.allowChild(0))
				return choice1 = new PriceRateOrAmountChoice_C1();
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps)
	{
		// choice1 must be set first; a null holder throws NullPointerException here.
		choice1.printValue(ps);
	}

}
