/*
 * Maps an XML element whose content is one of two alternatives, a Cd code or a Prtry text, onto a
 * wrapper that holds a nested choice object. During parsing, the outer createChild uses the static
 * matches test to check whether an incoming element name is one of the alternatives. If it is, it
 * creates an empty choice object and returns it, so the parser can hand the element to that
 * object's own createChild. To build a message, fromCd or fromPrtry wraps one value for the outer
 * constructor, and printing delegates straight to that choice.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		protected OrganisationIdentificationSchemeName1Choice_C1(String elementName, de.garvovio.ebics.schema.EbicsElement element) {
			super(elementName, element);
		}
		public de.garvovio.format.dk31.camt02900106.ExternalOrganisationIdentification1Code getCd() {
			return get(de.garvovio.format.dk31.camt02900106.ExternalOrganisationIdentification1Code.class, "Cd");
		}
		public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(de.garvovio.format.dk31.camt02900106.ExternalOrganisationIdentification1Code cd) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Cd", cd);
		}
		public de.garvovio.format.dk31.camt02900106.Max35Text getPrtry() {
			return get(de.garvovio.format.dk31.camt02900106.Max35Text.class, "Prtry");
		}
		public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(de.garvovio.format.dk31.camt02900106.Max35Text prtry) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}
		public OrganisationIdentificationSchemeName1Choice_C1() {
		}
		/**
		 * Static, so the outer element can test a name before any choice object exists; only Cd or
		 * Prtry in the parent's namespace match.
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
		protected boolean isSubSequence() {
			return true;
		}
		protected de.garvovio.ebics.schema.EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives are gated on the same slot 0, since only one of them fills the
				// choice. The name passed to setElement is the one that getCd and getPrtry later
				// look up.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new de.garvovio.format.dk31.camt02900106.ExternalOrganisationIdentification1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new de.garvovio.format.dk31.camt02900106.Max35Text());
				}
			}
			return null;
		}
		protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
			parser.checkLastMandatory(0);
		}
	}
	private OrganisationIdentificationSchemeName1Choice_C1 choice1;
	public OrganisationIdentificationSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}
	public OrganisationIdentificationSchemeName1Choice(OrganisationIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	public OrganisationIdentificationSchemeName1Choice() {
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
		if (OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri, localName)) {
			if (parser.allowChild(0)) {
				return choice1 = new OrganisationIdentificationSchemeName1Choice_C1();
			}
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set, by the one-argument constructor or by parsing, before printing;
		// otherwise this call throws NullPointerException.
		choice1.printValue(ps);
	}
}
