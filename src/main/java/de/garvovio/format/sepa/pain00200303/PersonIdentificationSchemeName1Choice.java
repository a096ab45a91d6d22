/*
 * Models a scheme name given either as a code (Cd) or as free text of the Max35Text type (Prtry),
 * never both. The outer element creates an empty PersonIdentificationSchemeName1Choice_C1 when a
 * matching tag starts. The nested class then creates the actual Cd or Prtry element and records it
 * under its local name. Code that builds a value instead uses fromCd or fromPrtry with the
 * one-argument constructor. Printing delegates to the stored choice.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Stores a single element together with the name it was chosen under. getCd and getPrtry each
	 * look it up through get with their own fixed name.
	 */
	public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		/**
		 *
		 * of the element choice
		 *
		 * @return value of the element Cd
		 */
		public ExternalPersonIdentification1Code getCd() {
			return get(ExternalPersonIdentification1Code.class, "Cd");
		}

		/**
		 *
		 * with an element choice
		 *
		 * @param cd
		 */
		public static PersonIdentificationSchemeName1Choice_C1 fromCd(ExternalPersonIdentification1Code cd) {
			return new PersonIdentificationSchemeName1Choice_C1("Cd", cd);
		}

		/**
		 *
		 * of the element choice
		 *
		 * @return value of the element Prtry
		 */
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		/**
		 *
		 * with an element choice
		 *
		 * @param prtry
		 */
		public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
			return new PersonIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}

		public PersonIdentificationSchemeName1Choice_C1() {
			super();
		}

		/**
		 * Static so the outer class can call it before creating a choice. It matches Cd or Prtry
		 * only when the URI is the parent's namespace, and returns false for every other case.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if("Cd".equals(localName)) {
					return true;
				}
				if("Prtry".equals(localName)) {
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
				// Cd and Prtry both check allowChild at position 0, the one slot they compete for.
				// The created element goes to setElement under localName and is returned for the
				// parser to fill.
				if("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalPersonIdentification1Code());
				}
				if("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// When the choice ends, checkLastMandatory is given 0, its single slot.
			parser.checkLastMandatory(0);
		}

	}


	/**
	 * Remains null unless set by the constructor or by parsing, and printValue relies on it being
	 * non-null.
	 */
	private PersonIdentificationSchemeName1Choice_C1 choice1;

	/**
	 *
	 * of the choice element
	 *
	 * @return value of the element choice
	 */
	public PersonIdentificationSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}

	public PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public PersonIdentificationSchemeName1Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The empty choice is stored before it is returned, so choice1 is already set when the
		// nested parser fills it.
		if(PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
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
		choice1.printValue(ps);
	}

}
