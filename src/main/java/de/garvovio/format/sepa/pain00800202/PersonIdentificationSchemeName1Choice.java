/*
 * Names a person identification scheme through exactly one of two alternatives: a code from an
 * external list (Cd) or free text (Prtry). The outer class uses the nested choice's matches test
 * to decide whether a tag opens the choice, and stores the wrapper as choice1. The wrapper then
 * creates the chosen alternative, and printing is delegated back to it.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Carries the one selected alternative under its tag name. fromCd and fromPrtry build it
	 * directly from an existing element, without parsing.
	 */
	public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		// Name of the identification scheme, in a coded form as published by an external
		// list.
		public ExternalPersonIdentification1Code getCd() { return get(ExternalPersonIdentification1Code.class, "Cd"); }
		public static PersonIdentificationSchemeName1Choice_C1 fromCd(ExternalPersonIdentification1Code cd) { return new PersonIdentificationSchemeName1Choice_C1("Cd", cd); }
		// Name of the identification scheme, in a free text form.
		public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }
		public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) { return new PersonIdentificationSchemeName1Choice_C1("Prtry", prtry); }
		
		public PersonIdentificationSchemeName1Choice_C1() {
		}
		
		/**
		 * Checks namespace and tag name only, with no position check, so the outer createChild can
		 * test a tag before creating the wrapper. Any other name returns false.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() {
			return true;
		}
	
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Cd and Prtry both ask for position 0, so the two alternatives compete for the
				// same slot. setElement records which tag was chosen.
				if ("Cd".equals(localName) && (parser.allowChild(0))) return setElement(localName, new ExternalPersonIdentification1Code());
				if ("Prtry".equals(localName) && (parser.allowChild(0))) return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	
	private PersonIdentificationSchemeName1Choice_C1 choice1; // Mandatory
	
	public PersonIdentificationSchemeName1Choice_C1 getChoice1() { return choice1; }
	public PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice_C1 choice1) { this.choice1 = choice1; }
	
	public PersonIdentificationSchemeName1Choice() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The wrapper is built only when matches accepts the tag and position 0 is allowed, and it
		// is kept in choice1.
		if (PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return (choice1 = new PersonIdentificationSchemeName1Choice_C1());
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Printing is delegated to the choice, so no separate tag for choice1 is written here.
		choice1.printValue(ps);
	}
}
