/*
 * Wraps a two-way choice for a transaction quantity: either a FinancialInstrumentQuantityChoice
 * under Qty or a ProprietaryQuantity1 under Prtry, held by the nested
 * TransactionQuantities1Choice_C1. While parsing, the outer createChild uses matches to spot
 * either name and creates an empty C1; the C1's createChild then stores the real child with
 * setElement, keyed by element name. The getters look the value up by that same name, and
 * printValue delegates to the C1. Built by hand, an instance takes a C1 from fromQty or fromPrtry.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice: {@link TransactionQuantities1Choice_C1}
 */
public class TransactionQuantities1Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/* ============================ Choice1 ============================ */

	public static class TransactionQuantities1Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;
		
		/**
		 * Used by the from factories, which supply the element name the getters later read the
		 * value back under.
		 */
		protected TransactionQuantities1Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}
		
		/**
		 * Quantity of an asset in number of units, nominal value or currency amount.
		 */
		public FinancialInstrumentQuantityChoice getQty()
		{
			return get(FinancialInstrumentQuantityChoice.class, "Qty");
		}
		
		/**
		 * Creates an instance of Choice1 with wrapped element qty.
		 *
		 * @see #getQty()
		 */
		public static TransactionQuantities1Choice_C1 fromQty(FinancialInstrumentQuantityChoice qty)
		{
			return new TransactionQuantities1Choice_C1("Qty", qty);
		}
		
		/**
		 * Quantity of an asset expressed as a proprietary code or amount.
		 */
		public ProprietaryQuantity1 getPrtry()
		{
			return get(ProprietaryQuantity1.class, "Prtry");
		}
		
		/**
		 * Creates an instance of Choice1 with wrapped element prtry.
		 *
		 * @see #getPrtry()
		 */
		public static TransactionQuantities1Choice_C1 fromPrtry(ProprietaryQuantity1 prtry)
		{
			return new TransactionQuantities1Choice_C1("Prtry", prtry);
		}
		


		/* ============================ Implementation ============================ */
		
		public TransactionQuantities1Choice_C1()
		{
		}
		/**
		 * Tests only the namespace and the two names; whether the child is allowed is decided
		 * afterwards by the outer createChild through allowChild(0).
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("Qty".equals(localName))
					return true;
				
				if ("Prtry".equals(localName))
					return true;
			}
			return false;
		}
		@Override
		protected boolean isSubSequence()
		{
			return true;
		}
		/**
		 * Both alternatives share position 0 and are single values, so unlike the price choice
		 * there is no list branch here.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				/* ============================ Qty ============================ */
				
				if ("Qty".equals(localName) && parser.allowChild(0))
					return setElement(localName, new FinancialInstrumentQuantityChoice());
				
				/* ============================ Prtry ============================ */
				
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ProprietaryQuantity1());
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
		}
	}
	
	private TransactionQuantities1Choice_C1 choice1;
	
	public TransactionQuantities1Choice_C1 getChoice1()
	{
		return choice1;
	}
	/**
	 * Expects a C1 built by fromQty or fromPrtry.
	 */
	public TransactionQuantities1Choice(TransactionQuantities1Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}
	
	/* ============================ Implementation ============================ */
	
	public TransactionQuantities1Choice()
	{
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (TransactionQuantities1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new TransactionQuantities1Choice_C1();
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
		// Requires choice1 to be set, by the constructor or by parsing, since it is dereferenced
		// without a check.
		choice1.printValue(ps);
	}
}
