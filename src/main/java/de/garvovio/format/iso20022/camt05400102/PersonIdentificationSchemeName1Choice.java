/*
 * Models an element whose content is exactly one of two alternatives: a Cd code or a Prtry text of
 * up to 35 characters. It can be read from SAX callbacks and written back out. The outer class
 * holds one nested choice object. During parsing, createChild uses the static matches test to
 * recognise either child name and stores a new choice in choice1. To build one by hand, create a
 * filled choice with fromCd or fromPrtry and pass it to the one-argument constructor. printValue
 * hands off to that choice.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Name of the identification scheme, in a coded form as published in an external list
 */
public class PersonIdentificationSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Keeps the one chosen alternative under its element name, "Cd" or "Prtry". Each typed getter
	 * asks the base class for the value under its own name.
	 */
	public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {  
			super(elementName, element);  
		}
		public ExternalPersonIdentification1Code getCd() {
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

		public PersonIdentificationSchemeName1Choice_C1() { super(); }

		/**
		 * Tests only the namespace and the local name. The outer class calls it to decide whether
		 * an incoming start tag belongs to this choice before any choice object exists.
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
		protected boolean isSubSequence() { return true; }

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String prefixedName) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives pass index 0 to allowChild because they compete for the same
				// single slot instead of following one another.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalPersonIdentification1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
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

	private PersonIdentificationSchemeName1Choice_C1 choice1;

	public PersonIdentificationSchemeName1Choice_C1 getChoice1() { return choice1; } 


	public PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice_C1 choice1) { 
		this.choice1 = choice1;
	}

	public PersonIdentificationSchemeName1Choice() { }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String prefixedName) throws SAXException {
		// The new choice is assigned to choice1 before being returned, so whatever content it
		// later receives is reachable through getChoice1.
		if (PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new PersonIdentificationSchemeName1Choice_C1();
		} 
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set first. After the no-argument constructor with nothing parsed it is
		// null, and this call throws NullPointerException.
		choice1.printValue(ps);
	}
}
