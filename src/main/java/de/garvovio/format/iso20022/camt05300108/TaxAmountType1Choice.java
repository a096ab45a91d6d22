/*
 * Models a tax amount type given either as a code (Cd) or as proprietary text (Prtry). The outer
 * class holds one TaxAmountType1Choice_C1, which stores the chosen value under its element name
 * through ChoiceElement. When parsing, matches recognises Cd or Prtry, the outer createChild
 * creates an empty C1, and the C1's createChild builds the value. When printing, the outer class
 * calls the C1 directly. fromCd and fromPrtry build a C1 for the one-argument constructor.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class TaxAmountType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected TaxAmountType1Choice_C1(final String elementName, final EbicsElement element) {
			super(elementName, element);
		}

		public TaxAmountType1Choice_C1() {
		}

		/**
		 * Looks the value up by the element name "Cd" and the expected class; a C1 built with
		 * fromPrtry holds its value under "Prtry" instead.
		 */
		public ExternalTaxAmountType1Code getCd() {
			return super.get(ExternalTaxAmountType1Code.class, "Cd");
		}

		public static TaxAmountType1Choice_C1 fromCd(final ExternalTaxAmountType1Code cd) {
			return new TaxAmountType1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return super.get(Max35Text.class, "Prtry");
		}

		public static TaxAmountType1Choice_C1 fromPrtry(final Max35Text prtry) {
			return new TaxAmountType1Choice_C1("Prtry", prtry);
		}

		/**
		 * Only name and namespace are tested; position checks are left to the outer createChild.
		 * For example, Prtry in the parent's namespace gives true, and Prtry from another
		 * namespace gives false.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName) {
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
		protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
				final String name) throws SAXException {
			// Cd and Prtry both take slot 0, so they are alternatives for the same position rather
			// than a sequence.
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return super.setElement(localName, new ExternalTaxAmountType1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return super.setElement(localName, new Max35Text());
				}
			}
			return null;
		}

		@Override
		protected void endElement(final ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private TaxAmountType1Choice.TaxAmountType1Choice_C1 choice1;

	public TaxAmountType1Choice.TaxAmountType1Choice_C1 getChoice1() {
		return this.choice1;
	}

	public TaxAmountType1Choice(final TaxAmountType1Choice.TaxAmountType1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public TaxAmountType1Choice() {
		// Needed for parsing
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {
		if (TaxAmountType1Choice.TaxAmountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			// Either alternative creates a fresh, empty C1 that is stored in choice1. Its value is
			// set afterwards by the C1's createChild.
			return (choice1 = new TaxAmountType1Choice.TaxAmountType1Choice_C1());
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// choice1 is dereferenced without a null test, so it must be set by parsing or by the
		// constructor before printing. No tag for the choice itself is written.
		choice1.printValue(ps);
	}
}
