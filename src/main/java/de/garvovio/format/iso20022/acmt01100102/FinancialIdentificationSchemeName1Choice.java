/*
 * A choice between a Cd code and a Prtry text, held in the nested C1. The outer createChild uses
 * C1.matches to recognise either name, then creates a C1 and keeps it in choice1. C1's own
 * createChild builds the Cd or Prtry element and passes it to setElement together with its local
 * name. C1's getters look the element up by class and name, and fromCd or fromPrtry build a C1 for
 * one alternative without parsing. Printing delegates to C1, so no tag of its own appears for C1.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialIdentificationSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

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
		 * Checks names only, without calling allowChild, so the outer element can decide to open
		 * C1 before any child element exists.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName))
					return true;

				if ("Prtry".equals(localName))
					return true;
			}
			return false;
		}

		/**
		 * Returning true marks C1 as a sub-sequence inside the outer element, not a separately
		 * tagged child.
		 */
		@Override
		protected boolean isSubSequence() {
			return true;
		}

		/**
		 * Both alternatives pass index 0, so Cd and Prtry compete for the same slot.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new ExternalFinancialInstitutionIdentification1Code());

				if ("Prtry".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new Max35Text());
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
		if (C1.matches(parser, uri, localName) && parser.allowChild(0))
            return choice1 = new C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	/**
	 * choice1 must be set, through the constructor or by parsing, before printing. Its printValue
	 * writes the chosen child directly into this element.
	 */
	@Override
	protected void printValue(EbicsPrintStream out) {
		choice1.printValue(out);
	}
}
