/*
 * Holds a price given either as a percentage rate or as an amount, wrapped in the nested choice
 * class. The outer createChild only checks the element name with matches and, if the parser allows
 * index 0, returns a new empty wrapper. The wrapper's own createChild builds the Rate or Amt value
 * and stores it through setElement. Printing is delegated to the wrapper.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PriceRateOrAmount3Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	public static class PriceRateOrAmount3Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		protected PriceRateOrAmount3Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public PercentageRate getRate() {return get(PercentageRate.class, "Rate");}
		/**
		 * Builds a wrapper that already holds the rate under the name Rate, the same name getRate
		 * uses to look it up. fromAmt does the same for Amt.
		 */
		public static PriceRateOrAmount3Choice_C1 fromRate(PercentageRate rate) {return new PriceRateOrAmount3Choice_C1("Rate", rate);}
		public ActiveOrHistoricCurrencyAnd13DecimalAmount getAmt() {return get(ActiveOrHistoricCurrencyAnd13DecimalAmount.class, "Amt");}
		public static PriceRateOrAmount3Choice_C1 fromAmt(ActiveOrHistoricCurrencyAnd13DecimalAmount amt) {return new PriceRateOrAmount3Choice_C1("Amt", amt);}
		public PriceRateOrAmount3Choice_C1() {}
		
		/**
		 * Tests only the namespace and the name, without asking the parser about position, so the
		 * outer class can decide whether to open a wrapper.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if("Rate".equals(localName)) {return true;}
				if("Amt".equals(localName)) {return true;}
			}
			return false;
		}
		
		@Override protected boolean isSubSequence() {return true;}
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if(parser.isParentUri(uri)) {
				// Both alternatives use index 0, since only one of them fills the single slot.
				if("Rate".equals(localName) && parser.allowChild(0)) {return setElement(localName, new PercentageRate()); }
				if("Amt".equals(localName) && parser.allowChild(0)) {return setElement(localName, new ActiveOrHistoricCurrencyAnd13DecimalAmount()); }
			}
			return null;
		}
		@Override protected void endElement(ElementParser parser) throws SAXException {parser.checkLastMandatory(0);}
	}
	private PriceRateOrAmount3Choice_C1 choice1;
	public PriceRateOrAmount3Choice_C1 getChoice1() {return choice1;}
	public PriceRateOrAmount3Choice(PriceRateOrAmount3Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}
	public PriceRateOrAmount3Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(PriceRateOrAmount3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {return choice1 = new PriceRateOrAmount3Choice_C1(); }
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {choice1.printValue(ps);}
}
