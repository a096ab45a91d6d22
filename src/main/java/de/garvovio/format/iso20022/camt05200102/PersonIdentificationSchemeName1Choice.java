/*
 * Holds one element whose content is exactly one of two alternatives, a Cd code or a Prtry text,
 * both in the parent's namespace. During parsing, the outer createChild uses the nested class's
 * static matches test to recognise either tag and creates an empty nested holder. That holder's
 * own createChild builds the concrete child and stores it under its local name. For writing, the
 * outer constructor takes a holder made with fromCd or fromPrtry. In either case printValue needs
 * choice1 to be set.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;
	/**
	 * Keeps whichever alternative was chosen, stored through setElement under its element name.
	 * getCd and getPrtry pass both the expected type and that name to the inherited get.
	 */
	public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		
		private static final long serialVersionUID = 1L;
		protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public ExternalPersonIdentification1Code getCd(){
			return get(ExternalPersonIdentification1Code.class,"Cd");
		}
		/**
		 * Builds a holder already set to the Cd alternative, for building a message instead of
		 * parsing one; fromPrtry does the same for Prtry.
		 */
		public static PersonIdentificationSchemeName1Choice_C1 fromCd(ExternalPersonIdentification1Code cd){
			return new PersonIdentificationSchemeName1Choice_C1("Cd", cd);
		}
		public Max35Text getPrtry(){
			return get(Max35Text.class,"Prtry");
		}
		public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry){
			return new PersonIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}
		public PersonIdentificationSchemeName1Choice_C1(){
			// DEFAULT constructor
		}
		/**
		 * Static so the outer element can test a tag before any holder exists. It checks only the
		 * namespace and the local name, so a Cd or Prtry tag from another namespace gives false.
		 */
		static boolean matches(ElementParser parser, String uri, String localName){
			if(parser.isParentUri(uri)){
				if("Cd".equals(localName)) return true;
				if("Prtry".equals(localName)) return true;
			}
			return false;
		}
		@Override
		protected boolean isSubSequence() {
			return true;
		}
		@Override
		protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
			if(parser.isParentUri(uri)){
				// Both alternatives pass index 0 to allowChild because they compete for the same
				// single position rather than following one another.
				if("Cd".equals(localName)&&parser.allowChild(0)){
					return setElement(localName, new ExternalPersonIdentification1Code());
				}
				if("Prtry".equals(localName)&&parser.allowChild(0)){
					return setElement(localName, new Max35Text());
				}

			}
			return null;
		}
		@Override
		protected void endElement(final ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private PersonIdentificationSchemeName1Choice.PersonIdentificationSchemeName1Choice_C1 choice1;
	public PersonIdentificationSchemeName1Choice.PersonIdentificationSchemeName1Choice_C1 getChoice1() { return choice1; }


	public PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice.PersonIdentificationSchemeName1Choice_C1 choice1){
		this.choice1 = choice1;
	}
	public PersonIdentificationSchemeName1Choice(){
		// DEFAULT constructor
	}
	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		// Returns an empty holder, not the Cd or Prtry element itself; the concrete child is built
		// by the holder's createChild.
		if(PersonIdentificationSchemeName1Choice.PersonIdentificationSchemeName1Choice_C1.matches(parser,uri,localName)&&parser.allowChild(0)){
			return choice1 = new PersonIdentificationSchemeName1Choice.PersonIdentificationSchemeName1Choice_C1();
		}
		return null;
	}
	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// No wrapping tag is written for the holder; its printValue is called directly. A null
		// choice1 (default constructor and nothing parsed) throws NullPointerException here.
		choice1.printValue(ps);
	}


}
