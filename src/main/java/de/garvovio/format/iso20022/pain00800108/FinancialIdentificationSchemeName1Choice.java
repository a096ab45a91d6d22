/*
 * Models a choice between a Cd child and a Prtry child for XML read and written through the ebics
 * schema classes. The outer element holds one FinancialIdentificationSchemeName1Choice_C1. During
 * parsing, createChild creates an empty C1 when a Cd or Prtry tag arrives, and the C1's own
 * createChild then builds the chosen child and stores it under its tag name. On output, printValue
 * hands off to the C1. Code that builds the object directly calls fromCd or fromPrtry and passes
 * the result to the one-argument constructor.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialIdentificationSchemeName1Choice
		extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private FinancialIdentificationSchemeName1Choice_C1 choice1;

	/**
	 * The C1 holds the selected alternative and declares no fields of its own; getCd and getPrtry
	 * each pass a tag name to get, the same name that setElement or the factory recorded with the
	 * element.
	 */
	public static class FinancialIdentificationSchemeName1Choice_C1 extends
			ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected FinancialIdentificationSchemeName1Choice_C1(
				String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalFinancialInstitutionIdentification1Code getCd() {
			return get(ExternalFinancialInstitutionIdentification1Code.class,
					"Cd");
		}

		/**
		 * The factory stores the element together with the tag name "Cd", and that name is what
		 * getCd later looks up.
		 */
		public static FinancialIdentificationSchemeName1Choice_C1 fromCd(
				ExternalFinancialInstitutionIdentification1Code cd) {
			return new FinancialIdentificationSchemeName1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static FinancialIdentificationSchemeName1Choice_C1 fromPrtry(
				Max35Text prtry) {
			return new FinancialIdentificationSchemeName1Choice_C1("Prtry",
					prtry);
		}

		public FinancialIdentificationSchemeName1Choice_C1() {
		}

		/**
		 * Only tests the namespace and the tag name against the two alternatives. It builds
		 * nothing and does not call allowChild, so the outer createChild can ask before it creates
		 * the C1.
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

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			// Both branches call allowChild(0), and each returns the new child so the parser can
			// fill it; any other tag, or one in another namespace, gives null.
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName,
							new ExternalFinancialInstitutionIdentification1Code()
							);
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser)
				throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	/**
	 * Returns the selected element. Must not be null.
	 */
	public FinancialIdentificationSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}

	public FinancialIdentificationSchemeName1Choice(
			FinancialIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public FinancialIdentificationSchemeName1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (FinancialIdentificationSchemeName1Choice_C1
				.matches(parser, uri, localName)
				&& parser.allowChild(0))
			return choice1 = new FinancialIdentificationSchemeName1Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set before this call; after the no-argument constructor with no parse it
		// is null, and this line throws NullPointerException.
		choice1.printValue(ps);
	}
}
