/*
 * Models a choice between a Cd code and a Prtry text of up to 35 characters. The outer element
 * holds one OrganisationIdentificationSchemeName1Choice_C1. Its createChild uses the static
 * matches test to recognise either name and only then creates an empty C1. The C1's own
 * createChild builds the Cd or Prtry value and records it with setElement. Printing is handed
 * entirely to the C1, so the chosen alternative is written directly inside the outer element.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Wrapper for whichever alternative was chosen. The factories fromCd and fromPrtry build one
	 * from a value, and getCd or getPrtry read it back through get, using the expected class and
	 * element name.
	 */
	public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		protected OrganisationIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public ExternalOrganisationIdentification1Code getCd() {
			return get(ExternalOrganisationIdentification1Code.class, "Cd"); 
		}
		public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(ExternalOrganisationIdentification1Code cd) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Cd", cd);
		}
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry"); 
		}
		public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}
		public OrganisationIdentificationSchemeName1Choice_C1() {
			super();
		}
		/**
		 * Only reports whether a name in the parent's namespace is Cd or Prtry and creates
		 * nothing; the outer createChild calls it before making the wrapper.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if("Cd".equals(localName)) {
					return true;
				}
				if("Prtry".equals(localName)) {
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
			if(parser.isParentUri(uri)) {
				// Both alternatives are checked against the same index, 0.
				if("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalOrganisationIdentification1Code());
				}
				if("Prtry".equals(localName) && parser.allowChild(0)) {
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

	public OrganisationIdentificationSchemeName1Choice(OrganisationIdentificationSchemeName1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}
	
	public OrganisationIdentificationSchemeName1Choice() {
		super();
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new OrganisationIdentificationSchemeName1Choice_C1(); 
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Needs choice1 to be set, either by the constructor or by parsing; the no-argument
		// constructor leaves it null.
		choice1.printValue(ps);
	}
}
