/*
 * Holds an account type given either as a code (Cd) or as proprietary text (Prtry), kept in a
 * single choice wrapper. The outer createChild returns a fresh CashAccountType2_C1 when matches
 * sees either tag. The wrapper's own createChild then builds the real child and records it with
 * setElement under its tag name. printValue hands output to the wrapper.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountType2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Choice wrapper that stores one element together with its tag name. getCd and getPrtry look
	 * the element up by class and name, and fromCd or fromPrtry build an instance holding one
	 * alternative.
	 */
	public static class CashAccountType2_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected CashAccountType2_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public CashAccountType4Code getCd() {
			return get(CashAccountType4Code.class, "Cd");
		}

		public static CashAccountType2_C1 fromCd(
			CashAccountType4Code cd
		) {
			return new CashAccountType2_C1(
				"Cd",
				cd
			);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static CashAccountType2_C1 fromPrtry(
			Max35Text prtry
		) {
			return new CashAccountType2_C1(
				"Prtry",
				prtry
			);
		}

		/** 
		 * Constructor for inner use only.
		 */
		public CashAccountType2_C1() {}

		/**
		 * Check for start element.
		 */
		static boolean matches(
			ElementParser parser, String uri, String localName
		) {
			// Static test the outer class runs before it creates the wrapper; only Cd and Prtry in
			// the parent's namespace match.
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
			}

			return false;
		}

		/**
	     * Still inside element.
	     */
	    protected boolean isSubSequence() {
			return true;
		}

		/**
		 * Create child elements.
		 */
		protected EbicsElement createChild(
			de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String qName
		) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives share slot 0, since only one of them fills the choice.
				if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new CashAccountType4Code());
				if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}

			return null;
		}

		/**
		 * Check mandatory elements.
		 */
		protected void endElement(de.garvovio.ebics.schema.ElementParser parser)
		throws SAXException {
			parser.checkLastMandatory(0);
		}

	}

	private CashAccountType2_C1 choice1;

	public CashAccountType2_C1 getChoice1() {
		return choice1;
	}

	/** 
	 * Construtor for mandatory elements.
	 */
	public CashAccountType2(
		CashAccountType2_C1 choice1
	) {
		this.choice1 = choice1;
	}

	/** 
	 * Construtor for inner use only.
	 */
	public CashAccountType2() {}

	/**
	 * Create child elements.
	 */
	protected EbicsElement createChild(
		de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String qName
	) throws SAXException {
		// Only a Cd or Prtry start tag creates the wrapper; any other tag returns null.
		if (CashAccountType2_C1.matches(parser, uri, localName) && parser.allowChild(0)) return this.choice1 = new CashAccountType2_C1();

		return null;
	}

	/**
	 * Check mandatory elements.
	 */
	protected void endElement(de.garvovio.ebics.schema.ElementParser parser)
	throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * Print value.
	 */
	protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
		// choice1 must be set before printing. On an instance built with the no-argument
		// constructor and never parsed, it is null and this line throws NullPointerException.
		choice1.printValue(ps);
	}

}
