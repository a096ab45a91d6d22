/*
 * Represents an identification scheme name given either as a Cd code or as a Prtry text. When the
 * parser meets either tag, the outer createChild uses the static matches test to open the inner
 * choice holder. The holder then creates the actual child and records it under its tag name
 * through setElement. Code can also build the holder with fromCd or fromPrtry, and printValue
 * hands the writing to it.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds the chosen alternative under its element name, and the getters look the value up by
	 * that same name. A holder built with fromPrtry is stored as "Prtry" and is read back through
	 * getPrtry.
	 */
	public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;
		
		protected OrganisationIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		/*1:1*/public ExternalOrganisationIdentification1Code getCd(){
			return get(ExternalOrganisationIdentification1Code.class, "Cd");
		}
		
		public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(ExternalOrganisationIdentification1Code value) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Cd", value);
		}

		/*1:1*/public Max35Text getPrtry(){
			// Prtry reuses Max35Text, so when parsed it must hold 1 to 35 characters.
			return get(Max35Text.class, "Prtry");
		}
		
		public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text value) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Prtry", value);
		}


		public OrganisationIdentificationSchemeName1Choice_C1(){
		}
		
		/**
		 * Lets the outer element decide from the tag name alone whether to open this holder,
		 * before any child exists. It returns false for any other name, or when isParentUri
		 * rejects the uri.
		 */
		static boolean matches(ElementParser parser, String uri, String localName){
			if(parser.isParentUri(uri)){
				if("Cd".equals(localName)){
					return true;
				}else if("Prtry".equals(localName)){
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
			if(parser.isParentUri(uri)){
				// Both alternatives use position 0, the single slot of the choice.
				if("Cd".equals(localName) && parser.allowChild(0)){
					return setElement(localName, new ExternalOrganisationIdentification1Code());
				}else if("Prtry".equals(localName) && parser.allowChild(0)){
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

	/*1:1*/private OrganisationIdentificationSchemeName1Choice_C1 choice1;

	public OrganisationIdentificationSchemeName1Choice_C1 getChoice1(){
		return choice1;
	}

	public OrganisationIdentificationSchemeName1Choice(OrganisationIdentificationSchemeName1Choice_C1 choice1){
		this.choice1 = choice1;
	}

	public OrganisationIdentificationSchemeName1Choice(){
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// matches runs before allowChild, so a tag that is neither alternative never reaches the
		// position check.
		if(OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)){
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
		// Writes only what the holder prints, adding no element tag for this type.
		choice1.printValue(ps);
	}
}
