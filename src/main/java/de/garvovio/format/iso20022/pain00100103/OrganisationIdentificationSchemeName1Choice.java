/*
 * Models an element whose content is one of two alternatives, Cd or Prtry. While parsing, the
 * outer createChild recognises either name through matches and creates the nested _C1 holder,
 * whose own createChild builds the concrete element and stores it with setElement under that name.
 * Code that builds a message instead uses fromCd or fromPrtry and passes the holder to the outer
 * constructor. Printing is delegated to the holder, so choice1 has to be set before printValue
 * runs.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Holder for whichever alternative was chosen; the getters ask the base class for the element
	 * stored under "Cd" or "Prtry".
	 */
	public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		protected OrganisationIdentificationSchemeName1Choice_C1(final String elementName, final EbicsElement element) {
			super(elementName, element);
		}

		public ExternalOrganisationIdentification1Code getCd() {
			return get(de.garvovio.format.iso20022.pain00100103.ExternalOrganisationIdentification1Code.class,"Cd");
		}
		public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(final ExternalOrganisationIdentification1Code cd) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Cd", cd);
		}
		public Max35Text getPrtry() {
			return get(de.garvovio.format.iso20022.pain00100103.Max35Text.class, "Prtry");
		}
		public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(final Max35Text prtry) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}
		
		public OrganisationIdentificationSchemeName1Choice_C1() {
			super();
		}
		/**
		 * Static test used by the outer class before any holder exists; it is true only for Cd or
		 * Prtry in the parent's namespace.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName) {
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
		protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives are offered at index 0, the one position the choice has.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName,new de.garvovio.format.iso20022.pain00100103.ExternalOrganisationIdentification1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName,new de.garvovio.format.iso20022.pain00100103.Max35Text());
				}
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Asks the parser to check the mandatory child at index 0, the index both alternatives
			// share.
			parser.checkLastMandatory(0);
		}	}
	private OrganisationIdentificationSchemeName1Choice_C1 choice1;

	public OrganisationIdentificationSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}

	public OrganisationIdentificationSchemeName1Choice(final OrganisationIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public OrganisationIdentificationSchemeName1Choice() {
		
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		// A tag naming either alternative creates the holder here; the concrete Cd or Prtry
		// element is then made by the holder's createChild.
		if (OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new OrganisationIdentificationSchemeName1Choice_C1();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the position of the holder, the only child this element has.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// Writes no tag of its own; a null choice1 throws NullPointerException here.
		choice1.printValue(ps);
	}
}
