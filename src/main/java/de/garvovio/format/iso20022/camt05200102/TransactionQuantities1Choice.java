/*
 * Wraps a quantity given either as a FinancialInstrumentQuantityChoice or as a proprietary
 * quantity. Parsing goes through two levels. First, the outer createChild uses matches to
 * recognise either name and creates the choice object. The choice object then creates the chosen
 * alternative and stores it under its element name. Printing the outer element hands over to the
 * choice's printValue, and the getters read back whichever child was stored.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TransactionQuantities1Choice extends EbicsElement {
	private final static long serialVersionUID = 1L;

	public static class TransactionQuantities1Choice_C1 extends ChoiceElement {
		private final static long serialVersionUID = 1L;
		public FinancialInstrumentQuantityChoice getQty() {
			return get(FinancialInstrumentQuantityChoice.class, "Qty");
		}
		/**
		 * Builds a choice that already holds Qty, for callers who construct the element instead of
		 * parsing it. fromPrtry does the same for Prtry.
		 */
		public static TransactionQuantities1Choice_C1 fromQty(FinancialInstrumentQuantityChoice qty) {
			return new TransactionQuantities1Choice_C1("Qty", qty);
		}
		public ProprietaryQuantity1 getPrtry() {
			return get(ProprietaryQuantity1.class, "Prtry");
		}
		public static TransactionQuantities1Choice_C1 fromPrtry(ProprietaryQuantity1 prtry) {
			return new TransactionQuantities1Choice_C1("Prtry", prtry);
		}
		
		protected TransactionQuantities1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public TransactionQuantities1Choice_C1() {}
		
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Qty".equals(localName)) {
					return true;
				}
				else if ("Prtry".equals(localName)) {
					return true;
				}
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives ask for position 0, since only one of them takes the choice's
				// single slot. Each alternative is stored as a single element.
				if ("Qty".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new FinancialInstrumentQuantityChoice());
				}
				else if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ProprietaryQuantity1());
				}
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Passes 0, the position both alternatives share, as the last mandatory one.
			parser.checkLastMandatory(0);
		}
	}
	
	private TransactionQuantities1Choice_C1 choice1;
	public TransactionQuantities1Choice_C1 getChoice1() {
		return choice1;
	}
	
	public TransactionQuantities1Choice(TransactionQuantities1Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	public TransactionQuantities1Choice() {}
	
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (TransactionQuantities1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new TransactionQuantities1Choice_C1();
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
