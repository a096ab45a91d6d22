/*
 * Models an element whose content is exactly one of Cd (a 1-to-4-character code) or Prtry
 * (Max35Text). The outer class keeps a single choice object. During parsing, its createChild makes
 * an empty choice when the incoming name is Cd or Prtry, and the choice's own createChild builds
 * the typed child. For output, printValue forwards to the choice. In code, the alternative is
 * picked with the fromCd or fromPrtry factory and passed to the one-argument constructor.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialIdentificationSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private FinancialIdentificationSchemeName1Choice_C1 choice1;

	/**
	 * Stores the one selected alternative together with its element name through ChoiceElement.
	 * The getters look up the alternative by that name, so getCd returns a Cd value only when Cd
	 * was the name stored.
	 */
	public static class FinancialIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		/**
		 * Protected so that callers build instances through fromCd or fromPrtry, which fix the
		 * element name to match the value's type.
		 */
		protected FinancialIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalFinancialInstitutionIdentification1Code getCd() {
			return get(ExternalFinancialInstitutionIdentification1Code.class, "Cd");
		}

		public static FinancialIdentificationSchemeName1Choice_C1 fromCd(ExternalFinancialInstitutionIdentification1Code cd) {
			return new FinancialIdentificationSchemeName1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static FinancialIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
			return new FinancialIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}

		public FinancialIdentificationSchemeName1Choice_C1() {}

		/**
		 * Accepts only Cd or Prtry in the parent's namespace. The outer createChild calls this
		 * before it creates the choice object.
		 */
		static boolean matches(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if("Cd".equals(localName)) return true;
				if("Prtry".equals(localName)) return true;
			}
			return false; 
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws SAXException {
			if(parser.isParentUri(uri)) {
				// Both branches use position 0, so Cd and Prtry compete for the same slot.
				// setElement records the new child under its local name, which is the name getCd
				// and getPrtry read back.
				if("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalFinancialInstitutionIdentification1Code());
				if("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}

		/**
		 * Position 0 is the single slot that both alternatives use.
		 */
		protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	public FinancialIdentificationSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}

	public FinancialIdentificationSchemeName1Choice(FinancialIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public FinancialIdentificationSchemeName1Choice() {}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Creates an empty choice and assigns it to choice1 without creating the Cd or Prtry child
		// itself. That child is built later by the choice's own createChild.
		if(FinancialIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new FinancialIdentificationSchemeName1Choice_C1();
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * Writes only what the inner choice writes, so the output depends on choice1 having been set
	 * by the constructor or by parsing.
	 */
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
