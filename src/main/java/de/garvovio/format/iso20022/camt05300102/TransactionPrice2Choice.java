/*
 * Wraps a two-way choice for a transaction price: either a single DealPric amount or a Prtry list
 * of ProprietaryPrice2, held by the nested TransactionPrice2Choice_C1. While parsing, the outer
 * createChild uses matches to recognise either name and creates an empty C1, whose own createChild
 * then records the actual child with setElement under its element name. The getters read the value
 * back by that same name, and printValue simply delegates to the C1. Built by hand, an instance
 * takes a C1 made by fromDealPric or fromPrtrys.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.ChoiceList;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice: {@link TransactionPrice2Choice_C1}
 */
public class TransactionPrice2Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/* ============================ Choice1 ============================ */

	public static class TransactionPrice2Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;
		
		/**
		 * Pairs the element name with the wrapped value; callers outside go through the from
		 * factories, which pass the exact names that the getters and createChild use.
		 */
		protected TransactionPrice2Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}
		
		/**
		 * Price for the deal, expressed as a currency and amount.
		 */
		public ActiveOrHistoricCurrencyAndAmount getDealPric()
		{
			return get(ActiveOrHistoricCurrencyAndAmount.class, "DealPric");
		}
		
		/**
		 * Creates an instance of Choice1 with wrapped element dealPric.
		 *
		 * @see #getDealPric()
		 */
		public static TransactionPrice2Choice_C1 fromDealPric(ActiveOrHistoricCurrencyAndAmount dealPric)
		{
			return new TransactionPrice2Choice_C1("DealPric", dealPric);
		}
		
		/**
		 * Price for the deal, expressed as a coded, percentage or user defined value.
		 */
		public ChoiceList<ProprietaryPrice2> getPrtrys()
		{
			// ChoiceList.class is passed as a raw type, so the returned value is an unchecked cast
			// to ChoiceList<ProprietaryPrice2>.
			return get(ChoiceList.class, "Prtry");
		}
		
		/**
		 * Creates an instance of Choice1 with wrapped element prtrys.
		 *
		 * @see #getPrtrys()
		 */
		public static TransactionPrice2Choice_C1 fromPrtrys(ChoiceList<ProprietaryPrice2> prtrys)
		{
			return new TransactionPrice2Choice_C1("Prtry", prtrys);
		}
		


		/* ============================ Implementation ============================ */
		
		public TransactionPrice2Choice_C1()
		{
		}
		/**
		 * Checks only the namespace and the two names, without asking the parser whether a child
		 * is allowed; the outer createChild makes that allowChild(0) call before creating the C1.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("DealPric".equals(localName))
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
		 * Both alternatives use position 0, since only one of them is present; Prtry goes through
		 * allowOrIsChild and is stored as a ChoiceList typed to ProprietaryPrice2 and named after
		 * the element, instead of as a single value.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				/* ============================ DealPric ============================ */
				
				if ("DealPric".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ActiveOrHistoricCurrencyAndAmount());
				
				/* ============================ Prtry ============================ */
				
				if ("Prtry".equals(localName) && parser.allowOrIsChild(0))
					return setElement(localName, new ChoiceList<ProprietaryPrice2>(ProprietaryPrice2.class, localName));
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
		}
	}
	
	private TransactionPrice2Choice_C1 choice1;
	
	public TransactionPrice2Choice_C1 getChoice1()
	{
		return choice1;
	}
	/**
	 * Takes a ready-made C1, as returned by fromDealPric or fromPrtrys.
	 */
	public TransactionPrice2Choice(TransactionPrice2Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}
	
	/* ============================ Implementation ============================ */
	
	public TransactionPrice2Choice()
	{
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (TransactionPrice2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new TransactionPrice2Choice_C1();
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
		// choice1 must be non-null here, set by the one-argument constructor or by parsing,
		// because it is dereferenced directly; nothing is printed around the C1's own output.
		choice1.printValue(ps);
	}
}
