/*
 * Represents a tax amount type given either as a code (Cd) or as proprietary text (Prtry). The
 * outer element holds one TaxAmountType1Choice_C1. Its createChild first uses the static matches
 * test to see whether the incoming tag belongs to the choice, then creates an empty C1. C1's own
 * createChild builds the chosen alternative and records it with setElement under its tag name.
 * Printing adds nothing of its own and delegates to C1.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountType1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class TaxAmountType1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		/**
		 * Protected, so code outside the package builds instances through fromCd or fromPrtry,
		 * which pass the tag name that getCd and getPrtry later look up.
		 */
		protected TaxAmountType1Choice_C1(String elementName, final EbicsElement element) {
			super(elementName, element);
		}

		public ExternalTaxAmountType1Code getCd() {
			return get(ExternalTaxAmountType1Code.class, "Cd");
		}

		public static TaxAmountType1Choice_C1 fromCd(final ExternalTaxAmountType1Code cd) {
			return new TaxAmountType1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static TaxAmountType1Choice_C1 fromPrtry(final Max35Text prtry) {
			return new TaxAmountType1Choice_C1("Prtry", prtry);
		}

		/**
		 * For parsing
		 */
		public TaxAmountType1Choice_C1() {
			super();
		}

		/**
		 * Checks only the namespace and the tag name, not the parser position. This lets the outer
		 * createChild test the tag before it calls allowChild.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) { return true; }
				if ("Prtry".equals(localName)) { return true; }
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives are checked against position 0, since only one of them fills
				// the choice.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalTaxAmountType1Code());
				} else if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}

		@Override
		protected void endElement(final ElementParser parser) throws SAXException {
			// Position 0 is the single alternative slot.
			parser.checkLastMandatory(0);
		}
	}

	private TaxAmountType1Choice_C1 choice1;

	public TaxAmountType1Choice_C1 getChoice1() {
		return this.choice1;
	}


	public TaxAmountType1Choice(final TaxAmountType1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	/**
	 * For parsing
	 */
	public TaxAmountType1Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		// For example, a Cd tag in the parent namespace passes matches. If allowChild(0) also
		// succeeds, a new empty C1 is stored in choice1 and returned.
		if (TaxAmountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new TaxAmountType1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// Writes choice1's content directly, with no wrapper tag of its own.
		choice1.printValue(ps);
	}
}
