/*
 * Wraps a choice between a date and place of birth and another kind of identification for a
 * person. The outer element accepts a child under either name and creates a nested ChoiceElement.
 * That nested element records the alternative it was given through setElement and returns it
 * through typed getters. Printing is passed straight to the nested choice, so the alternative's
 * element appears directly inside the outer element.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSEPA1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Holds one of the two alternatives. It comes either from parsing or from the factory
	 * fromDtAndPlcOfBirth or fromOthr, each of which passes the element name together with the
	 * child.
	 */
	public static class PersonIdentificationSEPA1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected PersonIdentificationSEPA1Choice_C1(String _elementName, EbicsElement _child) {
			super(_elementName, _child);
		}

		/**
		 * Asks the base class for the child stored under the name DtAndPlcOfBirth, typed as
		 * DateAndPlaceOfBirth.
		 */
		public DateAndPlaceOfBirth getDtAndPlcOfBirth() {
			return get(DateAndPlaceOfBirth.class, "DtAndPlcOfBirth");
		}

		public static PersonIdentificationSEPA1Choice_C1 fromDtAndPlcOfBirth(DateAndPlaceOfBirth _dtAndPlcOfBirth) {
			return new PersonIdentificationSEPA1Choice_C1("DtAndPlcOfBirth", _dtAndPlcOfBirth);
		}

		public GenericPersonIdentification1 getOthr() {
			return get(GenericPersonIdentification1.class, "Othr");
		}

		public static PersonIdentificationSEPA1Choice_C1 fromOthr(GenericPersonIdentification1 _othr) {
			return new PersonIdentificationSEPA1Choice_C1("Othr", _othr);
		}

		public PersonIdentificationSEPA1Choice_C1() {
		}

		/**
		 * Looks only at the namespace and the name, not at the parser's position, so the outer
		 * createChild can pair it with its own allowChild check.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("DtAndPlcOfBirth".equals(localName)) {
					return true;
				} else if ("Othr".equals(localName)) {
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
			if (parser.isParentUri(uri)) {
				// Both alternatives use position 0, since only one of them can stand in that
				// place.
				if ("DtAndPlcOfBirth".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new DateAndPlaceOfBirth());
				} else if ("Othr".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new GenericPersonIdentification1());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Position 0 is mandatory, so one of the two alternatives must have been read.
			parser.checkLastMandatory(0);
		}
	}

	private PersonIdentificationSEPA1Choice_C1 choice1;

	public PersonIdentificationSEPA1Choice_C1 getChoice1() {
		return choice1;
	}

	public PersonIdentificationSEPA1Choice(PersonIdentificationSEPA1Choice_C1 _choice1) {
		choice1 = _choice1;
	}

	public PersonIdentificationSEPA1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The choice object is created on the first child named DtAndPlcOfBirth or Othr, at
		// position 0.
		if (PersonIdentificationSEPA1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new PersonIdentificationSEPA1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Passes printing to the choice, so the alternative it holds is written with no wrapping
		// element for the choice itself.
		choice1.printValue(ps);
	}
}
