/*
 * Holds exactly one of two alternatives, a Cd code or a Prtry text, for reading and writing XML.
 * During parsing, the outer createChild sees the Cd or Prtry tag itself, checks it with the nested
 * class's matches, and stores a new empty holder. That holder then creates the actual value and
 * records it under the tag name. When writing, the outer element hands printing straight to the
 * holder, so the chosen value appears without a wrapper tag of its own.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Keeps the one chosen alternative as a tag name plus its value; each getter asks the base
	 * class's get for its own type and name.
	 */
	public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected OrganisationIdentificationSchemeName1Choice_C1(
				String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalOrganisationIdentification1Code getCd() {
			return get(ExternalOrganisationIdentification1Code.class, "Cd");
		}

		/**
		 * Builds the Cd alternative; "Cd" here must equal the name getCd looks up.
		 */
		public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(
				ExternalOrganisationIdentification1Code cd) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Cd",
					cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(
				Max35Text prtry) {
			return new OrganisationIdentificationSchemeName1Choice_C1(
					"Prtry", prtry);
		}

		/**
		 * Used by the outer createChild, which fills the value in later while parsing.
		 */
		public OrganisationIdentificationSchemeName1Choice_C1() {
		}

		/**
		 * Returns true only for a Cd or Prtry tag in the parent's namespace; anything else makes
		 * the outer element decline the child.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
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

		/**
		 * Both alternatives use the same allowChild argument because only one of them may occur;
		 * setElement's result goes back to the parser as the new child.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalOrganisationIdentification1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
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

	private OrganisationIdentificationSchemeName1Choice_C1 choice1;

	public OrganisationIdentificationSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}

	/**
	 * For building by hand, pass a holder from fromCd or fromPrtry.
	 */
	public OrganisationIdentificationSchemeName1Choice(
			OrganisationIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public OrganisationIdentificationSchemeName1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new OrganisationIdentificationSchemeName1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * Writes the chosen value directly, not wrapped in a tag for this element.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}

}
