/*
 * Models an amount range given as exactly one of five named alternatives: FrAmt, ToAmt, FrToAmt,
 * EQAmt or NEQAmt. The outer element keeps one nested choice object. In createChild it asks the
 * nested class's matches whether a child name is one of the five, then creates an empty choice and
 * stores it. The choice's own createChild then builds the typed value with setElement. To build
 * one by hand, a from* factory makes a filled choice for the outer constructor, and printValue
 * delegates output to that choice.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ImpliedCurrencyAmountRangeChoice extends EbicsElement {	
	private static final long serialVersionUID = 1L;
	/**
	 * Set either by the constructor or by createChild; printValue writes through it.
	 */
	private ImpliedCurrencyAmountRangeChoice_C1 choice1;

	/**
	 * Keeps the single chosen alternative by passing its element name and value to the
	 * ChoiceElement base.
	 */
	public static class ImpliedCurrencyAmountRangeChoice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected ImpliedCurrencyAmountRangeChoice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

	    /**
	     * Must list the same five names that createChild accepts. The outer createChild creates
	     * the choice only when this returns true, so a name missing here never reaches the choice.
	     * Children outside the parent's namespace are rejected first.
	     */
	    static boolean matches(ElementParser parser, String uri, String localName) {
		    if(!parser.isParentUri(uri)) {
		    	return false;
		    }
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
		    return false;
		}

		/**
		 * Getters look up the stored alternative by class and element name through the base get.
		 * FrAmt and ToAmt share AmountRangeBoundary1, so the name is what separates them.
		 */
		public AmountRangeBoundary1 getFrAmt() {
			return get(AmountRangeBoundary1.class, "FrAmt"); 
		}

		/**
		 * Factories build an already filled choice without parsing, for use with the outer
		 * constructor.
		 */
		public static ImpliedCurrencyAmountRangeChoice_C1 fromFrAmt(AmountRangeBoundary1 frAmt) {
			return new ImpliedCurrencyAmountRangeChoice_C1("FrAmt", frAmt);
		}

		public AmountRangeBoundary1 getToAmt() {
			return get(AmountRangeBoundary1.class, "ToAmt"); 
		}

		public static ImpliedCurrencyAmountRangeChoice_C1 fromToAmt(AmountRangeBoundary1 toAmt) {
			return new ImpliedCurrencyAmountRangeChoice_C1("ToAmt", toAmt);
		}

		public FromToAmountRange getFrToAmt() {
			return get(FromToAmountRange.class, "FrToAmt"); 
		}

		public static ImpliedCurrencyAmountRangeChoice_C1 fromFrToAmt(FromToAmountRange frToAmt) {
			return new ImpliedCurrencyAmountRangeChoice_C1("FrToAmt", frToAmt);
		}

		public ImpliedCurrencyAndAmount getEQAmt() {
			return get(ImpliedCurrencyAndAmount.class, "EQAmt"); 
		}

		public static ImpliedCurrencyAmountRangeChoice_C1 fromEQAmt(ImpliedCurrencyAndAmount eQAmt) {
			return new ImpliedCurrencyAmountRangeChoice_C1("EQAmt", eQAmt);
		}

		public ImpliedCurrencyAndAmount getNEQAmt() {
			return get(ImpliedCurrencyAndAmount.class, "NEQAmt"); 
		}

		public static ImpliedCurrencyAmountRangeChoice_C1 fromNEQAmt(ImpliedCurrencyAndAmount nEQAmt) {
			return new ImpliedCurrencyAmountRangeChoice_C1("NEQAmt", nEQAmt);
		}

		public ImpliedCurrencyAmountRangeChoice_C1() {
		}

	    @Override
	    protected boolean isSubSequence() {
	    	return true;
	    }

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {			
			if(!parser.isParentUri(uri)) {
				return null;
			}
		    // Each accepted name is gated by allowChild(0), the slot index the end check also
		    // uses. setElement records both the name and the new empty value. EQAmt and NEQAmt
		    // both get an ImpliedCurrencyAndAmount.
		    if("FrAmt".equals(localName) && parser.allowChild(0)) {
		    	return setElement(localName, new AmountRangeBoundary1());
		    }
		    if("ToAmt".equals(localName) && parser.allowChild(0)) {
		    	return setElement(localName, new AmountRangeBoundary1());
		    }
		    if("FrToAmt".equals(localName) && parser.allowChild(0)) {
		    	return setElement(localName, new FromToAmountRange());
		    }
		    if("EQAmt".equals(localName) && parser.allowChild(0)) {
		    	return setElement(localName, new ImpliedCurrencyAndAmount());
		    }
		    if("NEQAmt".equals(localName) && parser.allowChild(0)) {
		    	return setElement(localName, new ImpliedCurrencyAndAmount());
		    }
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);		
		}
	}

	public ImpliedCurrencyAmountRangeChoice_C1 getChoice1() {
		return choice1;
	}

	public ImpliedCurrencyAmountRangeChoice(ImpliedCurrencyAmountRangeChoice_C1 choice1) {
		this.choice1 = choice1;
	}

	public ImpliedCurrencyAmountRangeChoice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {			
		// The choice starts empty and its content comes from its own createChild. For example, a
		// child named ToAmt in the parent namespace passes matches, while one named Amt makes this
		// return null.
		if(ImpliedCurrencyAmountRangeChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new ImpliedCurrencyAmountRangeChoice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// On close, checks slot 0, the one allowChild gated.
		parser.checkLastMandatory(0);		
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);		
	}
}
