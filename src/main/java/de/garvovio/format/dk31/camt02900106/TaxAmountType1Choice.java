/*
 * Represents a choice between a coded tax amount type (Cd) and a proprietary text (Prtry), held
 * through a nested holder. When parsing, the outer createChild uses the holder's static matches to
 * see if the tag is one of the alternatives, and if so creates the holder at position 0. The
 * holder, which reports itself as a sub-sequence, builds the chosen value and stores it by tag
 * name with setElement. Printing is delegated to the holder.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * The holder stores exactly one named alternative. Its getters fetch the stored element by tag
	 * name and type.
	 */
	public static class TaxAmountType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected TaxAmountType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalTaxAmountType1Code getCd() {
			return get(ExternalTaxAmountType1Code.class, "Cd");
		}

		/**
		 * The factory methods build a holder already set to one alternative. The name passed in,
		 * "Cd" or "Prtry", is the one the getters look up.
		 */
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
		 * Checks only namespace and tag name, not parser state, so the outer element can call it
		 * before any holder exists.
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
				// Both alternatives use position 0 because only one of Cd or Prtry fills the
				// choice.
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

	private TaxAmountType1Choice_C1 choice1;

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
		// The holder is created only for a Cd or Prtry tag in the parent's namespace. Any other
		// tag returns null.
		if (TaxAmountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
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
		// The holder prints whichever alternative it holds; this element adds nothing of its own.
		choice1.printValue(ps);
	}
}
