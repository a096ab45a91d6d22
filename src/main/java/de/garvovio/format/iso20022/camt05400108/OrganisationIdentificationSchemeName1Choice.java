/*
 * Models a choice between a code (Cd) and a proprietary text (Prtry), held in the nested
 * ChoiceElement subclass C1. When parsing, the outer createChild tests the child's name with
 * C1.matches and, on a hit, creates an empty C1 and stores it in choice1. C1's own createChild
 * builds the value for Cd or Prtry and records it under its local name through setElement. When
 * building by hand, fromCd or fromPrtry wraps a value, and printValue on the outer element
 * delegates to choice1.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds one of the two alternatives under its element name. The getters pass the same literal
	 * names, together with a class, to get.
	 */
	public static class OrganisationIdentificationSchemeName1Choice_C1
			extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected OrganisationIdentificationSchemeName1Choice_C1(
				String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalOrganisationIdentification1Code getCd() {
			return get(ExternalOrganisationIdentification1Code.class, "Cd");
		}

		/**
		 * The name given here must stay in step with the "Cd" literal used in getCd and in
		 * createChild.
		 */
		public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(
				ExternalOrganisationIdentification1Code cd) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(
				Max35Text prtry) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Prtry",
					prtry);
		}

		public OrganisationIdentificationSchemeName1Choice_C1() {
			super();
		}

		/**
		 * Name-only test used by the outer class: it is true for Cd or Prtry in the parent's
		 * namespace and false for anything else. It does not consult position; the outer
		 * createChild adds that with allowChild(0).
		 */
		static boolean matches(ElementParser parser, String uri,
				String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) {
					return true;
				} else if ("Prtry".equals(localName)) {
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
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both branches use position 0, because the two names are alternatives for the
				// same single slot.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName,
							new ExternalOrganisationIdentification1Code());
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

	/**
	 * This stays null until parsing creates it or the one-argument constructor supplies it.
	 */
	private OrganisationIdentificationSchemeName1Choice_C1 choice1;

	public OrganisationIdentificationSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}

	public OrganisationIdentificationSchemeName1Choice(
			OrganisationIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public OrganisationIdentificationSchemeName1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri,
				localName) && parser.allowChild(0)) {
			return this.choice1 = new OrganisationIdentificationSchemeName1Choice_C1();
		}

		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream output) {
		// choice1 must be set before printing. After the no-argument constructor with no parse,
		// this line throws NullPointerException.
		this.choice1.printValue(output);
	}
}
