/*
 * Wraps a choice between a coded and a proprietary name for a person identification scheme. The
 * outer element accepts a child named Cd or Prtry and creates a nested ChoiceElement. That nested
 * element stores the alternative it was given under its element name and returns it through typed
 * getters. printValue passes printing to the nested choice, so the chosen element sits directly
 * inside the outer element.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Holds either Cd or Prtry. It comes from parsing or from the factory fromCd or fromPrtry,
	 * each of which passes the element name along with the child.
	 */
	public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected PersonIdentificationSchemeName1Choice_C1(String _elementName, EbicsElement _child) {
			super(_elementName, _child);
		}

		/**
		 * Asks the base class for the child stored under the name Cd, typed as
		 * ExternalPersonIdentification1Code.
		 */
		public ExternalPersonIdentification1Code getCd() {
			return get(ExternalPersonIdentification1Code.class, "Cd");
		}

		public static PersonIdentificationSchemeName1Choice_C1 fromCd(ExternalPersonIdentification1Code _cd) {
			return new PersonIdentificationSchemeName1Choice_C1("Cd", _cd);
		}

		/**
		 * Same lookup for the proprietary alternative, under the name Prtry and typed as
		 * Max35Text.
		 */
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text _prtry) {
			return new PersonIdentificationSchemeName1Choice_C1("Prtry", _prtry);
		}

		public PersonIdentificationSchemeName1Choice_C1() {
		}

		/**
		 * Checks namespace and name only. The outer class adds the position check before it
		 * creates the choice.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) {
					return true;
				} else if ("Prtry".equals(localName)) {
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
				// Cd and Prtry share position 0, because the two are alternatives for the same
				// place.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalPersonIdentification1Code());
				} else if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// One of the two alternatives, at position 0, must be present when the element closes.
			parser.checkLastMandatory(0);
		}
	}

	private PersonIdentificationSchemeName1Choice_C1 choice1;

	public PersonIdentificationSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}

	public PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice_C1 _choice1) {
		choice1 = _choice1;
	}

	public PersonIdentificationSchemeName1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The choice object is created when the first Cd or Prtry child appears at position 0.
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
		// The chosen alternative is written through the nested choice, with no element for the
		// choice itself.
		choice1.printValue(ps);
	}
}
