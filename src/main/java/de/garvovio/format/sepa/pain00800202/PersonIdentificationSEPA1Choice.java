/*
 * Identifies a natural person by exactly one of two alternatives: a date and place of birth, or a
 * generic other identification. While parsing, createChild asks the nested choice class whether
 * the incoming tag is one of those alternatives and then creates the wrapper at position 0. The
 * choice builds the actual alternative. For output, printValue delegates to the stored choice.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

// Information that locates and identifies a natural person.
public class PersonIdentificationSEPA1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Holds whichever single alternative is present. The static from methods build it directly
	 * from an element and its tag name, so callers can assemble one without parsing.
	 */
	public static class PersonIdentificationSEPA1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected PersonIdentificationSEPA1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		// Date and place of birth of a person.
		public DateAndPlaceOfBirth getDtAndPlcOfBirth() { return get(DateAndPlaceOfBirth.class, "DtAndPlcOfBirth"); }
		public static PersonIdentificationSEPA1Choice_C1 fromDtAndPlcOfBirth(DateAndPlaceOfBirth dtAndPlcOfBirth) { return new PersonIdentificationSEPA1Choice_C1("DtAndPlcOfBirth", dtAndPlcOfBirth); }
		// Unique and unambiguous identification of a person.
		public GenericPersonIdentification1 getOthr() { return get(GenericPersonIdentification1.class, "Othr"); }
		public static PersonIdentificationSEPA1Choice_C1 fromOthr(GenericPersonIdentification1 othr) { return new PersonIdentificationSEPA1Choice_C1("Othr", othr); }
		
		public PersonIdentificationSEPA1Choice_C1() {
		}
		
		/**
		 * Looks only at namespace and tag name and does not ask the parser about position, so the
		 * outer class can test a tag before opening the choice. Any other tag or namespace gives
		 * false.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("DtAndPlcOfBirth".equals(localName)) return true;
				if ("Othr".equals(localName)) return true;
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
				// Both alternatives ask for position 0, so they compete for one shared slot. Each
				// is stored together with its tag name through setElement.
				if ("DtAndPlcOfBirth".equals(localName) && (parser.allowChild(0))) return setElement(localName, new DateAndPlaceOfBirth());
				if ("Othr".equals(localName) && (parser.allowChild(0))) return setElement(localName, new GenericPersonIdentification1());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	
	private PersonIdentificationSEPA1Choice_C1 choice1; // Mandatory
	
	public PersonIdentificationSEPA1Choice_C1 getChoice1() { return choice1; }
	public PersonIdentificationSEPA1Choice(PersonIdentificationSEPA1Choice_C1 choice1) { this.choice1 = choice1; }
	
	public PersonIdentificationSEPA1Choice() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The wrapper is created only when the tag is one of the two alternatives and position 0
		// is allowed. It is assigned to choice1 before being returned so the parsed result is
		// kept.
		if (PersonIdentificationSEPA1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return (choice1 = new PersonIdentificationSEPA1Choice_C1());
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Output comes from the choice object itself, and no tag for choice1 is written here.
		choice1.printValue(ps);
	}
}
