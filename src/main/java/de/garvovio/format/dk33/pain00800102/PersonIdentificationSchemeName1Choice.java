/*
 * Models a choice where either a Cd code or a Prtry text fills one slot, read from XML and printed
 * back. During parsing, the outer createChild uses the static matches check to spot a Cd or Prtry
 * name in the parent's namespace. It then creates an empty C1 and keeps it in choice1, and C1's
 * own createChild builds the concrete value and records it with setElement under that element
 * name. Code that builds a message instead calls fromCd or fromPrtry and passes the result to the
 * outer constructor. Printing is handed entirely to the stored C1.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		
		/**
		 * Kept protected so outside code goes through fromCd and fromPrtry, which always pair "Cd"
		 * with ExternalPersonIdentification1Code and "Prtry" with Max35Text.
		 */
		protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement value) {
			super(elementName,value);
		}
		
		public ExternalPersonIdentification1Code getCd() {
			// Asks ChoiceElement.get for the value stored under the name "Cd", typed as the code
			// class.
			return get(ExternalPersonIdentification1Code.class, "Cd");
		}
		
		public static PersonIdentificationSchemeName1Choice_C1 fromCd(ExternalPersonIdentification1Code value) {
			return new PersonIdentificationSchemeName1Choice_C1("Cd", value);
		}
		
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		
		public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text value) {
			return new PersonIdentificationSchemeName1Choice_C1("Prtry", value);
		}
		
		/**
		 * Left empty for parsing, where createChild supplies the value later.
		 */
		public PersonIdentificationSchemeName1Choice_C1() {}
		
		/**
		 * Static so the outer element can test a name before any C1 exists; it checks only
		 * namespace and local name, and the parser's position rule is applied afterwards through
		 * allowChild.
		 */
		static boolean matches(ElementParser parser,String namespaceURI, String localName) {
			if(parser.isParentUri(namespaceURI)) {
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
		protected EbicsElement createChild(ElementParser parser,String namespaceURI,String localName, String qName) throws SAXException {
			if(parser.isParentUri(namespaceURI)) {
				// Both alternatives ask for position 0 because they compete for the same slot.
				if("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName,new ExternalPersonIdentification1Code());
				if("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName,new Max35Text());
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
		
	}
	
	private PersonIdentificationSchemeName1Choice_C1 choice1;
	public PersonIdentificationSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}	
	public PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public PersonIdentificationSchemeName1Choice() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser,String namespaceURI,String localName, String qName) throws SAXException {
		// The new empty C1 is stored in choice1 and returned in one expression, so the parser
		// fills the same object that getChoice1 later hands out.
		if(PersonIdentificationSchemeName1Choice_C1.matches(parser,namespaceURI,localName) && parser.allowChild(0)) return choice1 = new PersonIdentificationSchemeName1Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes no wrapper element of its own; the chosen child comes straight from C1.
		choice1.printValue(ps);
	}
	
}
