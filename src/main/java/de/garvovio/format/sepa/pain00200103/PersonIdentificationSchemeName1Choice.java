/*
 * Models the scheme name of a person identification as one of two alternatives: a code (Cd) or
 * proprietary text (Prtry). The outer class recognises either tag through the nested choice's
 * matches and creates the choice in slot 0. The choice then creates the typed child and stores it
 * by tag name with setElement. printValue passes the work straight to the choice. Code that builds
 * one directly starts from fromCd or fromPrtry and hands the result to the constructor.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Keeps one alternative paired with its tag name. getCd and getPrtry look it up with the same
	 * name strings the factories store.
	 */
	public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		
		private static final long serialVersionUID = 1L;
		
		protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		/** 
		 * <xs:element name="Cd" type="ExternalPersonIdentification1Code"/>
		 */
		public ExternalPersonIdentification1Code getCd() {
			return get(ExternalPersonIdentification1Code.class, "Cd");
		}
		
		public static PersonIdentificationSchemeName1Choice_C1 fromCd(ExternalPersonIdentification1Code cd) {
			return new PersonIdentificationSchemeName1Choice_C1("Cd", cd);
		}
		
		/** 
		 * <xs:element name="Prtry" type="Max35Text"/>
		 */
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		
		public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
			return new PersonIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}
		
		public PersonIdentificationSchemeName1Choice_C1() {
			
		}
		
		/**
		 * Checked before the outer element builds anything. Only Cd or Prtry in the parent's
		 * namespace gives true, so other tags fall through to null.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
			}
			return false;
		}
		
		/**
		 * Returns true: this choice has no tag of its own, since the outer element creates it on a
		 * Cd or Prtry tag and prints it unwrapped.
		 */
		protected boolean isSubSequence() {
			return true;
		}
		
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Cd and Prtry both use slot 0, because they are mutually exclusive. setElement
				// stores the tag name with the new child and returns it for filling.
				if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalPersonIdentification1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}
		
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
		
	}
	
	/** 
	 * <xs:choice>
	 *     <xs:element name="Cd" type="ExternalPersonIdentification1Code"/>
	 *     <xs:element name="Prtry" type="Max35Text"/>
	 * </xs:choice>
	 */
	private PersonIdentificationSchemeName1Choice_C1 choice1;
	
	public PersonIdentificationSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}
	
	public PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public PersonIdentificationSchemeName1Choice() {
		
	}
	
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Assigns and returns the new choice together. Returns null when the tag is neither
		// alternative.
		if (PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new PersonIdentificationSchemeName1Choice_C1();
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException {
		// Checks slot 0, where the choice is required.
		parser.checkLastMandatory(0);
	}
	
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
	
}
