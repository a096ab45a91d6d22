/*
 * Models a choice between a Cd element holding an ExternalOrganisationIdentification1Code and a
 * Prtry element holding a Max35Text. The nested choice class holds whichever branch was picked,
 * built either by a static factory that fixes the element name or by the parser. During parsing,
 * the outer createChild asks the nested matches whether an incoming element belongs to the choice.
 * If it does, it creates an empty nested choice and keeps it in choice1, and printing then hands
 * off to that nested object.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected OrganisationIdentificationSchemeName1Choice_C1(final String elementName, final EbicsElement element) {
			super(elementName, element);
		}

		public ExternalOrganisationIdentification1Code getCd() {
			return get(ExternalOrganisationIdentification1Code.class, "Cd");
		}

		/**
		 * The name passed to the super constructor is the element name, so choosing fromCd or
		 * fromPrtry decides which branch is written.
		 */
		public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(final ExternalOrganisationIdentification1Code Cd) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Cd", Cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(final Max35Text Prtry) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Prtry", Prtry);
		}

		public OrganisationIdentificationSchemeName1Choice_C1() {
		}

		/**
		 * Static because the outer element calls it before any nested instance exists; it checks
		 * only namespace and local name, not position, leaving that to allowChild in the caller.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName) {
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
		protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String qName) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both branches pass index 0 because they compete for the same single slot;
				// setElement stores the name with the new value, and its result is what
				// createChild hands back.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalOrganisationIdentification1Code());
				} else if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}

		@Override
		protected void endElement(final ElementParser parser) throws SAXException {
			// Index 0 matches the single slot checked in createChild.
			parser.checkLastMandatory(0);
		}
	}

	private OrganisationIdentificationSchemeName1Choice_C1 choice1;

	public OrganisationIdentificationSchemeName1Choice_C1 getChoice1() {
		return this.choice1;
	}

	public OrganisationIdentificationSchemeName1Choice(final OrganisationIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public OrganisationIdentificationSchemeName1Choice() {
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String qName) throws SAXException {
		if (OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri, localName)) {
			if (parser.allowChild(0)) {
				// The nested choice starts empty; assigning and returning in one expression makes
				// choice1 and the returned child the same object, and a later match would replace
				// the earlier choice1.
				return this.choice1 = new OrganisationIdentificationSchemeName1Choice_C1();
			}
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// Output is whatever the nested choice prints, with no wrapper added here.
		this.choice1.printValue(ps);
	}
}
