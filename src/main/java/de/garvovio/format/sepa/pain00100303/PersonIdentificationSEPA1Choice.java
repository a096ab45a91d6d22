/*
 * Holds a private person's identification as one of two alternatives, DtAndPlcOfBirth or Othr, in
 * the same two-step pattern as the other choice types. The outer createChild uses the static
 * matches test to create an empty PersonIdentificationSEPA1Choice_C1. That holder's createChild
 * builds the concrete child and stores it with setElement under its tag name. Code that builds a
 * value uses the static factories instead, and printing hands off to the holder.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSEPA1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class PersonIdentificationSEPA1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected PersonIdentificationSEPA1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public DateAndPlaceOfBirth getDtAndPlcOfBirth() {
			return get(DateAndPlaceOfBirth.class, "DtAndPlcOfBirth");
		}

		/**
		 * Builds a holder that already contains the element, keyed by the same tag name that
		 * getDtAndPlcOfBirth reads; fromOthr does the same for Othr.
		 */
		public static PersonIdentificationSEPA1Choice_C1 fromDtAndPlcOfBirth(DateAndPlaceOfBirth element) {
			return new PersonIdentificationSEPA1Choice_C1("DtAndPlcOfBirth", element);
		}

		public GenericPersonIdentification1 getOthr() {
			return get(GenericPersonIdentification1.class, "Othr");
		}

		public static PersonIdentificationSEPA1Choice_C1 fromOthr(GenericPersonIdentification1 element) {
			return new PersonIdentificationSEPA1Choice_C1("Othr", element);
		}

		public PersonIdentificationSEPA1Choice_C1() {
		}

		/**
		 * Tests only the namespace and the tag name, so the outer createChild can decide whether
		 * to open a holder before any child object exists.
		 */
		static boolean matches(ElementParser xmlHandler, String uri, String localName) {
			if (xmlHandler.isParentUri(uri)) {
				if ("DtAndPlcOfBirth".equals(localName)) {
					return true;
				}
				if ("Othr".equals(localName)) {
					return true;
				}
			}
			return false;
		}

		protected boolean isSubSequence() {
			return true;
		}

		protected EbicsElement createChild(ElementParser xmlHandler, String uri, String localName, String qName) throws SAXException {
			if (xmlHandler.isParentUri(uri)) {
				// Both alternatives pass index 0 because only one of them can fill the slot.
				if ("DtAndPlcOfBirth".equals(localName) && xmlHandler.allowChild(0)) {
					return setElement(localName, new DateAndPlaceOfBirth());
				}
				if ("Othr".equals(localName) && xmlHandler.allowChild(0)) {
					return setElement(localName, new GenericPersonIdentification1());
				}
			}
			return null;
		}

		protected void endElement(ElementParser xmlHandler) throws SAXException {
			xmlHandler.checkLastMandatory(0);
		}
	}

	private PersonIdentificationSEPA1Choice_C1 choice1;

	public PersonIdentificationSEPA1Choice_C1 getChoice1() {
		return choice1;
	}

	public PersonIdentificationSEPA1Choice(PersonIdentificationSEPA1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public PersonIdentificationSEPA1Choice() {
	}

	protected EbicsElement createChild(ElementParser xmlHandler, String uri, String localName, String qName) throws SAXException {
		// The allowChild check runs only after matches succeeds. The new holder stays empty until
		// the parser sends the same tag to its createChild.
		if (PersonIdentificationSEPA1Choice_C1.matches(xmlHandler, uri, localName) && xmlHandler.allowChild(0)) {
			return choice1 = new PersonIdentificationSEPA1Choice_C1();
		}
		return null;
	}

	protected void endElement(ElementParser xmlHandler) throws SAXException {
		xmlHandler.checkLastMandatory(0);
	}

	/**
	 * Output comes entirely from the holder, which writes the alternative it contains.
	 */
	protected void printValue(EbicsPrintStream out) {
		choice1.printValue(out);
	}
}
