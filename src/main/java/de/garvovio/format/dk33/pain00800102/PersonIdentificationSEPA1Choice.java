/*
 * Holds one person identifier that is either a DtAndPlcOfBirth element (DateAndPlaceOfBirth) or an
 * Othr element (GenericPersonIdentification1), and follows the same two-level choice pattern as
 * the other choice classes. The outer class keeps one nested holder in choice1 and opens it during
 * parsing when matches accepts the incoming name. The holder's createChild builds the chosen
 * alternative and records it with setElement under its element name, and the paired getters read
 * it back by that name. printValue hands output to the holder, so choice1 must be set by the
 * one-argument constructor or by parsing first.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSEPA1Choice extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Choice element
	 */
	public static class PersonIdentificationSEPA1Choice_C1 extends ChoiceElement {
		
		private static final long serialVersionUID = 1L;

		/**
		 * @see ChoiceElement#ChoiceElement(String, EbicsElement)
		 */
		protected PersonIdentificationSEPA1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		/**
		 * @see #fromDtAndPlcOfBirth(DateAndPlaceOfBirth)
		 */
		public DateAndPlaceOfBirth getDtAndPlcOfBirth() {
			// Reads the alternative stored under "DtAndPlcOfBirth", the name that
			// fromDtAndPlcOfBirth and the matching createChild branch use.
			return get(DateAndPlaceOfBirth.class, "DtAndPlcOfBirth");
		}

		/**
		 * Create a new choice instance
		 *
		 * @param dtAndPlcOfBirth
		 */
		public static PersonIdentificationSEPA1Choice_C1 fromDtAndPlcOfBirth(DateAndPlaceOfBirth dtAndPlcOfBirth) {
			return new PersonIdentificationSEPA1Choice_C1("DtAndPlcOfBirth", dtAndPlcOfBirth);
		}



		/**
		 * @see #fromOthr(GenericPersonIdentification1)
		 */
		public GenericPersonIdentification1 getOthr() {
			// Reads the alternative stored under "Othr", the name that fromOthr and the matching
			// createChild branch use.
			return get(GenericPersonIdentification1.class, "Othr");
		}

		/**
		 * Create a new choice instance
		 *
		 * @param othr
		 */
		public static PersonIdentificationSEPA1Choice_C1 fromOthr(GenericPersonIdentification1 othr) {
			return new PersonIdentificationSEPA1Choice_C1("Othr", othr);
		}

		/**
		 * Parser constructor
		 */
		public  PersonIdentificationSEPA1Choice_C1() {
			// Do nothing...
		}

		/**
		 * Used by the outer createChild to decide whether to open the holder. It requires that
		 * parser.isParentUri accepts the namespace and that the name is DtAndPlcOfBirth or Othr,
		 * and it makes no position check of its own.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {

			if (! parser.isParentUri(uri)) {
				return false;
			}


			if ("DtAndPlcOfBirth".equals(localName)) {
				return true;
			}



			if ("Othr".equals(localName)) {
				return true;
			}


			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}
		
		@Override
		protected EbicsElement createChild(ElementParser parser,
				String uri, String localName, String name)
				throws SAXException {

			if (! parser.isParentUri(uri)) {
				// not for me.
				return null;
			}


			// Both alternatives test position 0 because either one fills the single slot of the
			// choice.
			if ("DtAndPlcOfBirth".equals(localName) && parser.allowChild(0)) {
				return setElement(localName, new DateAndPlaceOfBirth());
			}



			if ("Othr".equals(localName) && parser.allowChild(0)) {
				return setElement(localName, new GenericPersonIdentification1());
			}


			return null;
		}
		@Override
			protected void endElement(ElementParser parser)
					throws SAXException {
				// Check mandatory elems
				parser.checkLastMandatory(0);
			}
	}
	
	
	
	/**
	 * @see PersonIdentificationSEPA1Choice_C1
	 */
	private PersonIdentificationSEPA1Choice_C1 choice1;

	public PersonIdentificationSEPA1Choice_C1 getChoice1() {
		return choice1;
	}

	
	/**
	 * Create a new choice instance
	 *
	 * @param choice1
	 */
	public  PersonIdentificationSEPA1Choice(PersonIdentificationSEPA1Choice_C1 choice1) {
		this.choice1 = choice1;
	}


	/**
	 * Parser constructor
	 */
	public  PersonIdentificationSEPA1Choice() {
		// Do nothing...
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// The holder is created empty and stored in choice1 before any alternative exists; the
		// holder's createChild, which tests the same two names, fills it.
		if (PersonIdentificationSEPA1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new PersonIdentificationSEPA1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Check mandatory elems
		parser.checkLastMandatory(0);
	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes the chosen alternative directly, with no element of its own for the holder.
		choice1.printValue(ps);
	}
}
