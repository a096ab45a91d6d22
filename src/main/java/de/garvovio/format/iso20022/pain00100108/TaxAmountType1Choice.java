/*
 * Represents a choice in which a code or a proprietary text carries the tax amount type. The
 * nested class holds the chosen element under its name. When a child named Cd or Prtry appears,
 * the outer createChild returns an empty holder, and the holder's own createChild then builds the
 * value through setElement. On output, the outer class prints the holder's value directly rather
 * than calling printElement with a name.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 *  Choice between Cd (ExternalTaxAmountType1Code) and Prtry (Max35Text)
	 */
	public static class TaxAmountType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		
		protected TaxAmountType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public ExternalTaxAmountType1Code getCd() {
			// Asks the base class for the element stored under the name Cd, typed as the code
			// class.
			return get(ExternalTaxAmountType1Code.class, "Cd");
		}
		public static TaxAmountType1Choice_C1 fromCd(ExternalTaxAmountType1Code cd) {
			return new TaxAmountType1Choice_C1("Cd", cd);
		}
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		public static TaxAmountType1Choice_C1 fromPrtry(Max35Text prtry) {
			return new TaxAmountType1Choice_C1("Prtry", prtry);
		}
		public TaxAmountType1Choice_C1() {
			super();
		}
		/**
		 * This is a name test only, used by the outer class before it creates the holder. It makes
		 * no allow check on the parser.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) {
					return true;
				}
				if ("Prtry".equals(localName)) {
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
				// Both alternatives use position 0, because they fill the same single slot.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalTaxAmountType1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	
	private TaxAmountType1Choice_C1 choice1;			// 1..1: TaxAmountType1Choice_C1
	public TaxAmountType1Choice_C1 getChoice1() {
		return choice1;
	}
	public TaxAmountType1Choice(TaxAmountType1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}
	public TaxAmountType1Choice() {
		super();
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (TaxAmountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			// Only the name is checked here. The holder starts empty, and the Cd or Prtry object
			// is created afterwards when the holder's createChild is called.
			return choice1 = new TaxAmountType1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set before printing. The no-argument constructor leaves it null until
		// parsing or code assigns it.
		choice1.printValue(ps);
	}
}
