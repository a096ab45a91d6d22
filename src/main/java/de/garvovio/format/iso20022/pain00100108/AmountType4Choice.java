package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Amount of the payment or payment transaction given as an instructed amount or an equivalent amount.
 *  
 *
 */
public class AmountType4Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Either an instructed amount or an equivalent amount, never both.
	 */
	public static class AmountType4Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		protected AmountType4Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}

		public ActiveOrHistoricCurrencyAndAmount getInstdAmt()
		{
			return get(ActiveOrHistoricCurrencyAndAmount.class, "InstdAmt");
		}

		/**
		 * Amount of money to be moved between the debtor and creditor, before deduction of charges, expressed in the currency as ordered by the initiating party.

This amount has to be transported unchanged through the transaction chain.
		 */
		public static AmountType4Choice_C1 fromInstdAmt(ActiveOrHistoricCurrencyAndAmount instdAmt)
		{
			return new AmountType4Choice_C1("InstdAmt", instdAmt);
		}

		public EquivalentAmount2 getEqvtAmt()
		{
			return get(EquivalentAmount2.class, "EqvtAmt");
		}

		/**
		 * Amount of money to be moved between the debtor and creditor, before deduction of charges, expressed in the currency as ordered by the initiating party where the currency of the amount received is different from the currency of the amount sent.

This amount has to be transported unchanged through the transaction chain.
		 */
		public static AmountType4Choice_C1 fromEqvtAmt(EquivalentAmount2 eqvtAmt)
		{
			return new AmountType4Choice_C1("EqvtAmt", eqvtAmt);
		}

		public AmountType4Choice_C1()
		{
		}

		/**
		 * Must list the same names as createChild; a name accepted here but not there would create
		 * a choice with no child.
		 */
		static boolean matches(ElementParser parser, String childUri, String localName)
		{
			if (parser.isParentUri(childUri))
			{
				if ("InstdAmt".equals(localName))
				{
					return true;
				}

				if ("EqvtAmt".equals(localName))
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
				// Both alternatives take position 0, so only one amount element is accepted.
				if ("InstdAmt".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new ActiveOrHistoricCurrencyAndAmount());
				}

				if ("EqvtAmt".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new EquivalentAmount2());
				}
			}

			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			// One alternative is required; an empty choice fails when it ends.
			parser.checkLastMandatory(0);
		}

	}

	private AmountType4Choice_C1 choice1;

	public AmountType4Choice_C1 getChoice1()
	{
		return choice1;
	}

	public AmountType4Choice(AmountType4Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}

	public AmountType4Choice()
	{

	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String childUri, String localName, String qName)
			throws SAXException
	{

		// The outer element owns no child of its own; the matched tag becomes the content of a new
		// choice object.
		if (AmountType4Choice_C1.matches(parser, childUri, localName) && parser.allowChild(0))
		{
			return choice1 = new AmountType4Choice_C1();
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
		// Requires choice1 to be set; printing a default-built instance without a choice cannot
		// succeed.
		choice1.printValue(out);
	}

}
