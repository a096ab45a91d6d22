/*
 * Carries a scheme name as either a Cd ExternalOrganisationIdentification1Code or a Prtry
 * Max35Text. Parsing goes through two levels. The outer createChild asks C1.matches whether the
 * tag is Cd or Prtry in the parent's namespace and, if allowChild(0) agrees, puts an empty C1 into
 * choice1. C1.createChild then builds the branch element and stores it with setElement under the
 * tag. Code built by hand uses fromCd or fromPrtry plus the one-argument constructor, and
 * printValue delegates to the held C1.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**OrganisationIdentificationSchemeName1Choice */
public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;
		
		/**
		 * Stores the element together with the tag name it was chosen under, e.g. "Cd" for fromCd.
		 */
		protected OrganisationIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		/**
		 * [0..1] EbicsElement
		 **/
		public ExternalOrganisationIdentification1Code getCd() {
			return get(ExternalOrganisationIdentification1Code.class, "Cd");
		}
		/**
		 * [0..1] EbicsElement
		 **/
		public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(ExternalOrganisationIdentification1Code cd) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Cd", cd);
		}
		/**
		 * [0..1] EbicsElement
		 **/
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		/**
		 * [0..1] EbicsElement
		 **/
		public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}

		public OrganisationIdentificationSchemeName1Choice_C1() {
            super();
        }
        
		/**
		 * Checks the namespace first, so Prtry from a foreign namespace gives false and no C1 is
		 * created.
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

		protected boolean isSubSequence() {
			return true;
		}
		
		protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
			if (parser.isParentUri(uri)) {
			    // Cd and Prtry both call allowChild(0), the same number the outer createChild uses
			    // for the choice.
			    if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalOrganisationIdentification1Code());
			    if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}

		protected void endElement(final ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private OrganisationIdentificationSchemeName1Choice_C1 choice1;

	public OrganisationIdentificationSchemeName1Choice_C1 getChoice1() {
		return this.choice1;
	}
	
	public OrganisationIdentificationSchemeName1Choice(OrganisationIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public OrganisationIdentificationSchemeName1Choice() {
        super();
    }
    
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {

		// choice1 holds the C1 returned here, so the latest accepted tag wins if the parser admits
		// more than one.
		if (OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return this.choice1 = new OrganisationIdentificationSchemeName1Choice_C1();
		return null;
	}

	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(final EbicsPrintStream ps) {		
		// Requires choice1 to be set: after the no-argument constructor with no parsing it is
		// null, and this throws NullPointerException.
		this.choice1.printValue(ps);
	}

}
