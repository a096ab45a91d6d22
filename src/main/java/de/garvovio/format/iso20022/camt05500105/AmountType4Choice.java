/*
 * Holds an amount given as one of two alternatives, InstdAmt as an
 * ActiveOrHistoricCurrencyAndAmount or EqvtAmt as an EquivalentAmount2, inside a nested
 * ChoiceElement holder. The outer createChild accepts a name only when matches recognises it, and
 * then creates an empty holder. The holder's own createChild builds the alternative and records it
 * with setElement under the local name.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountType4Choice extends EbicsElement
{
	private static final long serialVersionUID=1l;

	public static class AmountType4Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID=1l;

		protected AmountType4Choice_C1(String elementName,EbicsElement element)
		{
			super(elementName,element);
		}

		/**
		 * Reads through ChoiceElement.get with the class and the name "InstdAmt", so the lookup
		 * depends on the same name used when the alternative was stored.
		 */
		public ActiveOrHistoricCurrencyAndAmount getInstdAmt()
		{
			return (get(ActiveOrHistoricCurrencyAndAmount.class,"InstdAmt"));
		}

		public static AmountType4Choice_C1 fromInstdAmt(ActiveOrHistoricCurrencyAndAmount InstdAmt)
		{
			return (new AmountType4Choice_C1("InstdAmt",InstdAmt));
		}

		public EquivalentAmount2 getEqvtAmt()
		{
			return (get(EquivalentAmount2.class,"EqvtAmt"));
		}

		public static AmountType4Choice_C1 fromEqvtAmt(EquivalentAmount2 EqvtAmt)
		{
			return (new AmountType4Choice_C1("EqvtAmt",EqvtAmt));
		}

		public AmountType4Choice_C1()
		{
		}

		static boolean matches(ElementParser parser,String uri,String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("InstdAmt".equals(localName))
					return (true);
				if ("EqvtAmt".equals(localName))
					return (true);
			}

			return (false);
		}

		@Override
		protected boolean isSubSequence()
		{
			return (true);
		}

		@Override
		protected EbicsElement createChild(ElementParser parser,String uri,String localName,String name) throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				// Because the local name itself is passed to setElement, the stored key is exactly
				// "InstdAmt" or "EqvtAmt", matching what the getters and the from methods use.
				if ("InstdAmt".equals(localName) && parser.allowChild(0))
					return (setElement(localName,new ActiveOrHistoricCurrencyAndAmount()));
				if ("EqvtAmt".equals(localName) && parser.allowChild(0))
					return (setElement(localName,new EquivalentAmount2()));
			}

			return (null);
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
		}

	}

	private AmountType4Choice_C1 choice1;

	public AmountType4Choice_C1 getChoice1()
	{
		return (choice1);
	}

	public AmountType4Choice(AmountType4Choice_C1 choice1)
	{
		this.choice1=choice1;
	}

	public AmountType4Choice()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String name) throws SAXException
	{
		if (AmountType4Choice_C1.matches(parser,uri,localName) && parser.allowChild(0))
			return (choice1=new AmountType4Choice_C1());
		else
			return (null);
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}

	/**
	 * Delegates to the holder, so choice1 must already be set by the constructor or by parsing.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		choice1.printValue(ps);
	}
}
