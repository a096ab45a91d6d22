/*
 * Represents a choice between a code (Cd) and a free-text proprietary value (Prtry). The outer
 * element holds one C1, which stores whichever child it was given under its element name. Before
 * anything is created, C1.matches lets the outer createChild decide from the first child name
 * alone to open a C1; the child itself is then created inside that C1. Printing is delegated
 * entirely to the stored C1.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialIdentificationSchemeName1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Built either through fromCd or fromPrtry, or empty for parsing. getCd and getPrtry ask the
	 * ChoiceElement base for the stored element by class and name.
	 */
	public static class C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalFinancialInstitutionIdentification1Code getCd() {
			return get(ExternalFinancialInstitutionIdentification1Code.class, "Cd");
		}

		public static C1 fromCd(ExternalFinancialInstitutionIdentification1Code cd) {
			return new C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static C1 fromPrtry(Max35Text prtry) {
			return new C1("Prtry", prtry);
		}

		public C1() {
		}

		/**
		 * Looks only at namespace and name, not at parser state, so the outer createChild can call
		 * it before allowChild.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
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
				// Both alternatives use index 0, so either one fills the single slot of the
				// choice.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalFinancialInstitutionIdentification1Code());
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

	private C1 choice1;

	public C1 getChoice1() {
		return choice1;
	}

	public FinancialIdentificationSchemeName1Choice(C1 choice1) {
		this.choice1 = choice1;
	}

	public FinancialIdentificationSchemeName1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// A Cd or Prtry name opens a new C1, and any other name, or a refused index, gives null.
		if (C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the slot that holds the C1.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes the chosen child's content directly, with no extra wrapper element for C1.
		choice1.printValue(ps);
	}

}
