/*
 * Wraps a scheme name given either as a Cd code or as a Prtry text of up to 35 characters. When
 * parsing meets one of those names, the outer element creates an empty holder of the nested choice
 * type. The holder's createChild then builds the actual child and stores it with setElement under
 * its name. For writing, fromCd and fromPrtry build a filled holder that goes into the
 * constructor, and printValue delegates to that holder.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {
	private static final long															serialVersionUID	= 1L;

	/**
	 * Keeps one alternative together with its element name, set by the ChoiceElement constructor
	 * or by setElement.
	 */
	public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected OrganisationIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalOrganisationIdentification1Code getCd() {
			// Looks the child up under "Cd", the name fromCd and createChild also use; the three
			// literals must stay identical.
			return this.<ExternalOrganisationIdentification1Code> get(ExternalOrganisationIdentification1Code.class, "Cd");
		}

		@SuppressWarnings("PMD.ShortMethodName")
		public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(ExternalOrganisationIdentification1Code cd) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			// Uses "Prtry", matching fromPrtry and createChild; a mismatch would make the lookup
			// miss.
			return this.<Max35Text> get(Max35Text.class, "Prtry");
		}

		@SuppressWarnings("PMD.ShortMethodName")
		public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}

		public OrganisationIdentificationSchemeName1Choice_C1() {

		}

		/**
		 * Checks namespace and name only, so the outer element can decide to create the holder
		 * before either alternative exists.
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

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			EbicsElement element = null;
			if (parser.isParentUri(uri)) {
				// Cd and Prtry share position 0 because they are alternatives for one slot.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					element = setElement(localName, new ExternalOrganisationIdentification1Code());
				} else if ("Prtry".equals(localName) && parser.allowChild(0)) {
					element = setElement(localName, new Max35Text());
				}
			}
			return element;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private OrganisationIdentificationSchemeName1Choice_C1	choice1;

	public OrganisationIdentificationSchemeName1Choice_C1 getChoice1() {
		return this.choice1;
	}

	public OrganisationIdentificationSchemeName1Choice(OrganisationIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public OrganisationIdentificationSchemeName1Choice() {

	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			// Created empty; the matched Cd or Prtry child is built by the holder's createChild.
			return this.choice1 = new OrganisationIdentificationSchemeName1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the choice holder, the only child.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
