/*
 * Holds one amount-range criterion picked from five alternatives: FrAmt, ToAmt, FrToAmt, EQAmt or
 * NEQAmt. The outer createChild consults the nested class's matches and creates an empty choice,
 * whose createChild then stores the parsed element under its tag name with setElement. The static
 * from factories do the same for objects built in code, and the getters query by name. printValue
 * hands all output to that choice.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ImpliedCurrencyAmountRange1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class ImpliedCurrencyAmountRange1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		
		/**
		 * Code outside the package and its subclasses must use the from factories, each of which
		 * pairs an element with its tag name.
		 */
		protected ImpliedCurrencyAmountRange1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		/**
		 * FrAmt and ToAmt share the type AmountRangeBoundary1, so only the stored tag name tells
		 * which was chosen; for example, fromToAmt(x) stores x under "ToAmt", and getToAmt looks
		 * it up under that same name.
		 */
		public AmountRangeBoundary1 getFrAmt() {
			return get(AmountRangeBoundary1.class, "FrAmt");
		}
	
		public static ImpliedCurrencyAmountRange1Choice_C1 fromFrAmt(AmountRangeBoundary1 frAmt) {
			return new ImpliedCurrencyAmountRange1Choice_C1("FrAmt", frAmt);
		}
	
	
		public AmountRangeBoundary1 getToAmt() {
			return get(AmountRangeBoundary1.class, "ToAmt");
		}
	
		public static ImpliedCurrencyAmountRange1Choice_C1 fromToAmt(AmountRangeBoundary1 toAmt) {
			return new ImpliedCurrencyAmountRange1Choice_C1("ToAmt", toAmt);
		}
	
	
		public FromToAmountRange1 getFrToAmt() {
			return get(FromToAmountRange1.class, "FrToAmt");
		}
	
		public static ImpliedCurrencyAmountRange1Choice_C1 fromFrToAmt(FromToAmountRange1 frToAmt) {
			return new ImpliedCurrencyAmountRange1Choice_C1("FrToAmt", frToAmt);
		}
	
	
		/**
		 * EQAmt and NEQAmt likewise share ImpliedCurrencyAndAmount, whose endElement enforces a
		 * minimum of 0 and digit limits on either.
		 */
		public ImpliedCurrencyAndAmount getEQAmt() {
			return get(ImpliedCurrencyAndAmount.class, "EQAmt");
		}
	
		public static ImpliedCurrencyAmountRange1Choice_C1 fromEQAmt(ImpliedCurrencyAndAmount eQAmt) {
			return new ImpliedCurrencyAmountRange1Choice_C1("EQAmt", eQAmt);
		}
	
	
		public ImpliedCurrencyAndAmount getNEQAmt() {
			return get(ImpliedCurrencyAndAmount.class, "NEQAmt");
		}
	
		public static ImpliedCurrencyAmountRange1Choice_C1 fromNEQAmt(ImpliedCurrencyAndAmount nEQAmt) {
			return new ImpliedCurrencyAmountRange1Choice_C1("NEQAmt", nEQAmt);
		}
	
		public ImpliedCurrencyAmountRange1Choice_C1() {
		}
	
		/**
		 * Must list the same five names as createChild below; a name matched here but not there
		 * would create an empty choice whose createChild returns null for the tag.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if("FrAmt".equals(localName)) {
					return true;
				}
				if("ToAmt".equals(localName)) {
					return true;
				}
				if("FrToAmt".equals(localName)) {
					return true;
				}
				if("EQAmt".equals(localName)) {
					return true;
				}
				if("NEQAmt".equals(localName)) {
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
			if(parser.isParentUri(uri)) {
				// Every alternative checks index 0 because the five occupy one slot; the first
				// name that matches returns at once, so the remaining tests are skipped.
				if("FrAmt".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new AmountRangeBoundary1());
				}
				if("ToAmt".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new AmountRangeBoundary1());
				}
				if("FrToAmt".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new FromToAmountRange1());
				}
				if("EQAmt".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ImpliedCurrencyAndAmount());
				}
				if("NEQAmt".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ImpliedCurrencyAndAmount());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private ImpliedCurrencyAmountRange1Choice_C1 choice1;

	public ImpliedCurrencyAmountRange1Choice_C1 getChoice1() {
		return choice1;
	}

	public ImpliedCurrencyAmountRange1Choice(ImpliedCurrencyAmountRange1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public ImpliedCurrencyAmountRange1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(ImpliedCurrencyAmountRange1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new ImpliedCurrencyAmountRange1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Requires choice1 to be non-null, set by the constructor or by parsing a matching child.
		choice1.printValue(ps);
	}
}
