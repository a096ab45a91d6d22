/*
 * Models an element whose content is one of two children, Cd or Prtry, held in a nested choice
 * object. During parsing, the outer createChild creates the nested choice when either name
 * appears, and the nested createChild stores the child through setElement. For output, the outer
 * element hands printing to that choice, and writers build it with fromCd or fromPrtry.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialIdentificationSchemeName1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Each branch is stored together with its element name, and the getters pass that same name to
	 * get.
	 */
	public static class FinancialIdentificationSchemeName1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		/**
		 * Used by fromCd and fromPrtry to pair the element name with its child.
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

		public FinancialIdentificationSchemeName1Choice_C1() {
			super();
		}

		/**
		 * Tests only the namespace and the name, without creating anything, so the outer
		 * createChild can decide whether to open this choice; the names listed here must match
		 * those accepted in createChild below.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
			}
			return false;
		}
		protected boolean isSubSequence() {
			return true;
		}

		/**
		 * Both branches pass allowChild(0) because they are alternatives for the same single slot.
		 */
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
						if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalFinancialInstitutionIdentification1Code());
			if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}

		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	/**
	 * Set by the one-argument constructor or by createChild during parsing; printValue calls
	 * through it, so it must be set before printing.
	 */
	private FinancialIdentificationSchemeName1Choice_C1 choice1;

	public FinancialIdentificationSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}

	public FinancialIdentificationSchemeName1Choice(FinancialIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public FinancialIdentificationSchemeName1Choice() {
		super();
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (FinancialIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new FinancialIdentificationSchemeName1Choice_C1();
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
