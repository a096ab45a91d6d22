/*
 * Models an XML element whose content is one of two alternatives: a code under Cd, or a
 * proprietary text under Prtry. The alternative is held in the nested choice wrapper. While
 * parsing, the outer createChild uses the wrapper's static matches test to decide whether a child
 * name belongs to the choice, then creates and stores an empty wrapper, whose own createChild
 * builds the matching leaf element. When writing, the outer printValue hands the work straight to
 * the wrapper.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DiscountAmountType1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds one alternative, keyed by its element name; the static factories fromCd and fromPrtry
	 * are how callers choose the alternative when building a value in code.
	 */
	public static class DiscountAmountType1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		public ExternalDiscountAmountType1Code getCd() {
			return get(ExternalDiscountAmountType1Code.class, "Cd");
		}

		public static DiscountAmountType1Choice_C1 fromCd(ExternalDiscountAmountType1Code cd) {
			return new DiscountAmountType1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static DiscountAmountType1Choice_C1 fromPrtry(Max35Text prtry) {
			return new DiscountAmountType1Choice_C1("Prtry", prtry);
		}

		protected DiscountAmountType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public DiscountAmountType1Choice_C1() {
			super();
		}

		/**
		 * Only tests the namespace and name and creates nothing, so the outer element can claim
		 * the child before any wrapper exists; any other name, or a foreign namespace, yields
		 * false.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri))
				if ("Cd".equals(localName)) 
					return true;
				else if ("Prtry".equals(localName)) 
					return true;
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException {
			// Both alternatives pass position 0 to allowChild, since the two share a single slot
			// in the choice.
			if (parser.isParentUri(uri))
				if ("Cd".equals(localName) && parser.allowChild(0)) 
					return setElement(localName, new ExternalDiscountAmountType1Code());
				else if ("Prtry".equals(localName) && parser.allowChild(0)) 
					return setElement(localName, new Max35Text());
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
		
	}

	private DiscountAmountType1Choice_C1 choice1;
	
	public DiscountAmountType1Choice_C1 getChoice1() {
		return choice1;
	}

	public DiscountAmountType1Choice(DiscountAmountType1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public DiscountAmountType1Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			// The new empty wrapper is stored in choice1 and returned in the same step, so
			// getChoice1 sees it even before its alternative is filled in.
			if (DiscountAmountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) 
				return choice1 = new DiscountAmountType1Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
	
}
