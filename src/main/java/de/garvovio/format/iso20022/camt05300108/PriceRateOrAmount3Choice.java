/*
 * Models an element whose content is one of two alternatives: a Rate holding a PercentageRate, or
 * an Amt holding an ActiveOrHistoricCurrencyAnd13DecimalAmount. The outer class keeps one nested
 * C1, a ChoiceElement that records the present alternative under its tag name. During parsing, the
 * outer createChild opens an empty C1 for a matching tag, and the C1's own createChild creates the
 * value object and stores it through setElement. When building by hand, fromRate or fromAmt makes
 * the C1 and the one-argument constructor wraps it, and printing hands all output to the C1.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PriceRateOrAmount3Choice extends EbicsElement{
	private static final long serialVersionUID = 1L;
	private PriceRateOrAmount3Choice_C1 choice1;
	
	public static class PriceRateOrAmount3Choice_C1 extends ChoiceElement{
		private static final long serialVersionUID = 1L;
		protected PriceRateOrAmount3Choice_C1(String elementName,EbicsElement element){
			super(elementName,element);
		}
		
		public PercentageRate getRate(){
			return get(PercentageRate.class,"Rate");
		}
		
		/**
		 * Pairs the element with the tag name "Rate", the same name getRate passes to get; fromAmt
		 * does the same with "Amt".
		 */
		public static PriceRateOrAmount3Choice_C1 fromRate(PercentageRate element){
			return new PriceRateOrAmount3Choice_C1("Rate",element);
		}
		public ActiveOrHistoricCurrencyAnd13DecimalAmount getAmt(){
			return get(ActiveOrHistoricCurrencyAnd13DecimalAmount.class,"Amt");
		}
		
		public static PriceRateOrAmount3Choice_C1 fromAmt(ActiveOrHistoricCurrencyAnd13DecimalAmount element){
			return new PriceRateOrAmount3Choice_C1("Amt",element);
		}
		
		public PriceRateOrAmount3Choice_C1(){
		}
		@SuppressWarnings("unused")
		static boolean matches(ElementParser parser,String uri,String localName){
			if(parser.isParentUri(uri)){
				if("Rate".equals(localName)){
					return true;
				}
				if("Amt".equals(localName)){
					return true;
				}
			}
			return false;
		}

		protected boolean isSubSequence(){
			return true;
		}
		@SuppressWarnings("unused")
		protected EbicsElement createChild(ElementParser parser,String uri,String localName,String attributes) throws SAXException{
			if(parser.isParentUri(uri)){
				// Rate and Amt both pass index 0, the same index the outer createChild uses for
				// the C1, and the new object is stored through setElement under the tag name it
				// arrived with.
				if("Rate".equals(localName)&&parser.allowChild(0)){
					return setElement(localName,new PercentageRate());
				}
				if("Amt".equals(localName)&&parser.allowChild(0)){
					return setElement(localName,new ActiveOrHistoricCurrencyAnd13DecimalAmount());
				}
			}
			return null;
		}
		@SuppressWarnings("unused")
		protected void endElement(ElementParser parser) throws SAXException{
			parser.checkLastMandatory(0);
		}

	}

	public PriceRateOrAmount3Choice_C1 getChoice1(){
		return choice1;
	}
	public PriceRateOrAmount3Choice(PriceRateOrAmount3Choice_C1 choice1){
		this.choice1 = choice1;
	}
	public PriceRateOrAmount3Choice(){
	}

	@SuppressWarnings("unused")
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String attributes) throws SAXException{
		if(PriceRateOrAmount3Choice_C1.matches(parser,uri,localName)&&parser.allowChild(0)){
			choice1 = new PriceRateOrAmount3Choice_C1();
			return choice1;
		}
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException{
		parser.checkLastMandatory(0);
	}
	protected void printValue(EbicsPrintStream ps){
		// Needs choice1 set, either by the one-argument constructor or by parsing; nothing is
		// written here beyond what choice1 prints.
		choice1.printValue(ps);
	}

}
