/*
 * Holds a person-identification scheme name given either as a code (Cd) or as free text (Prtry).
 * The nested choice class carries whichever alternative is set. The outer createChild uses its
 * static matches test to recognise either name and creates the choice at position 0. The choice's
 * own createChild then stores the actual element, and printValue delegates to the choice.
 */
package de.garvovio.format.iso20022.pain00100109;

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
		 * Protected, so outside code builds instances through fromCd or fromPrtry, each pairing
		 * the element with its matching name.
		 */
		protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalPersonIdentification1Code getCd() {
			return get(ExternalPersonIdentification1Code.class, "Cd");
		}

		public static PersonIdentificationSchemeName1Choice_C1 fromCd(ExternalPersonIdentification1Code cd) {
			return new PersonIdentificationSchemeName1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
			return new PersonIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}

		public PersonIdentificationSchemeName1Choice_C1() {
		}

		/**
		 * The else-if binds to the inner if, so the result is true only for Cd or Prtry in the
		 * parent namespace and false for anything else.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri))
				if ("Cd".equals(localName)) {
					return true;
				} else if ("Prtry".equals(localName)) {
					return true;
				}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives share position 0; setElement records the name with the new
				// element and returns it for the parser to fill.
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalPersonIdentification1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Runs the mandatory check up to position 0, the single slot both alternatives share.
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
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// Returns an empty choice object when the name is Cd or Prtry; the element itself is
		// stored later by the choice's own createChild.
		if (PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new PersonIdentificationSchemeName1Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 is dereferenced directly, so it must be set by the constructor or by parsing
		// before printing.
		choice1.printValue(ps);
	}

}
