/*
 * Wraps a choice whose single alternative holds either a Cd code or a Prtry text. The outer
 * createChild first asks the nested class's matches whether the incoming tag is Cd or Prtry, then
 * creates an empty nested choice. That nested object builds the concrete child through setElement,
 * stored under its element name. Printing calls the nested choice's printValue directly rather
 * than going through printElement.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DiscountAmountType1Choice extends EbicsElement {

	private static final long serialVersionUID = 0x1L;

	/**
	 * The static factories fromCd and fromPrtry each build an instance holding one named
	 * alternative, and getCd and getPrtry read it back by class and element name.
	 */
	public static class DiscountAmountType1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 0x1L;

		protected DiscountAmountType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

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

		public DiscountAmountType1Choice_C1() {
		}

		/**
		 * The outer createChild calls this before any nested object exists, so it must accept the
		 * same names that createChild below handles; adding an alternative means changing both
		 * places.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) {
					return true;
				} else if ("Prtry".equals(localName)) {
					return true;
				}
			}
			return false;
		}

		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives pass the same position index 0 to allowChild, and the element
				// is stored under localName, so the name given to the factories must match the
				// tag.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalDiscountAmountType1Code());
				} else if ("Prtry".equals(localName) && parser.allowChild(0)) {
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

	private DiscountAmountType1Choice_C1 choice1;

	public DiscountAmountType1Choice_C1 getChoice1() {
		return choice1;
	}

	public DiscountAmountType1Choice(DiscountAmountType1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public DiscountAmountType1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (DiscountAmountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			// The new nested choice is both returned to the parser and kept in choice1 for later
			// printing.
			return choice1 = new DiscountAmountType1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {

		// choice1 is dereferenced here, so it must have been set by parsing or by the constructor
		// before printing.
		choice1.printValue(ps);
	}
}
