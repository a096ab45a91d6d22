/*
 * Models a person identification that holds one of two elements, DtAndPlcOfBirth or Othr, for SAX
 * parsing and for output. During parsing, the outer createChild sees a matching tag, creates an
 * empty PersonIdentificationSEPA1Choice_C1 and stores it in choice1. The nested class then builds
 * the chosen element in its own createChild. When building in code, a caller picks a branch with
 * fromDtAndPlcOfBirth or fromOthr and passes the result to the one-argument constructor.
 * printValue hands all output to choice1.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSEPA1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Carries the one chosen branch, keyed by its element name, and both getters read through get
	 * with that same name.
	 */
	public static class PersonIdentificationSEPA1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected PersonIdentificationSEPA1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		/**
		 *
		 * of the element choice
		 *
		 * @return value of the element DtAndPlcOfBirth
		 */
		public DateAndPlaceOfBirth getDtAndPlcOfBirth() {
			return get(DateAndPlaceOfBirth.class, "DtAndPlcOfBirth");
		}

		/**
		 *
		 * with an element choice
		 *
		 * @param dtAndPlcOfBirth
		 */
		public static PersonIdentificationSEPA1Choice_C1 fromDtAndPlcOfBirth(DateAndPlaceOfBirth dtAndPlcOfBirth) {
			return new PersonIdentificationSEPA1Choice_C1("DtAndPlcOfBirth", dtAndPlcOfBirth);
		}

		/**
		 *
		 * of the element choice
		 *
		 * @return value of the element Othr
		 */
		public GenericPersonIdentification1 getOthr() {
			return get(GenericPersonIdentification1.class, "Othr");
		}

		/**
		 *
		 * with an element choice
		 *
		 * @param othr
		 */
		public static PersonIdentificationSEPA1Choice_C1 fromOthr(GenericPersonIdentification1 othr) {
			return new PersonIdentificationSEPA1Choice_C1("Othr", othr);
		}

		public PersonIdentificationSEPA1Choice_C1() {
			super();
		}

		/**
		 * Lets the outer createChild test a start tag before any choice object exists. It is true
		 * only for DtAndPlcOfBirth or Othr in the parent's namespace URI, so either name under
		 * another URI gives false.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if("DtAndPlcOfBirth".equals(localName)) {
					return true;
				}
				if("Othr".equals(localName)) {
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
			if(parser.isParentUri(uri)) {
				// Both branches ask allowChild for position 0 because they share the single slot
				// of the choice. setElement is given localName, the key the getters later use.
				if("DtAndPlcOfBirth".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new DateAndPlaceOfBirth());
				}
				if("Othr".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new GenericPersonIdentification1());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// The choice has one slot, so checkLastMandatory is given 0 when it closes.
			parser.checkLastMandatory(0);
		}

	}


	/**
	 * Null until the one-argument constructor or parsing sets it, and printValue dereferences it,
	 * so it must be set before output.
	 */
	private PersonIdentificationSEPA1Choice_C1 choice1;

	/**
	 *
	 * of the choice element
	 *
	 * @return value of the element choice
	 */
	public PersonIdentificationSEPA1Choice_C1 getChoice1() {
		return choice1;
	}

	public PersonIdentificationSEPA1Choice(PersonIdentificationSEPA1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public PersonIdentificationSEPA1Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Returns the new empty choice so the parser can fill it through the nested createChild.
		if(PersonIdentificationSEPA1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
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
		choice1.printValue(ps);
	}

}
