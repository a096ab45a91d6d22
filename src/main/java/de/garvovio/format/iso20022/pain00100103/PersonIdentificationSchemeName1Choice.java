/*
 * Represents a scheme name given either as a code (Cd) or as free text (Prtry). The outer element
 * has one slot, choice1, which holds a nested _C1 that stores whichever alternative was read or
 * built. While parsing, the outer createChild recognises either name and creates the _C1, and the
 * _C1's own createChild then builds the concrete value. printValue hands the work to the _C1 and
 * writes nothing of its own.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Holds one alternative, stored through the superclass under its element name "Cd" or "Prtry".
	 * The name chosen decides which of getCd and getPrtry finds the value.
	 */
	public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public PersonIdentificationSchemeName1Choice_C1() {
			super();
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

		/**
		 * Tests only the namespace and the two names. The outer createChild applies the parser's
		 * allowChild check afterwards.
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

		/**
		 * Returning true marks _C1 to the framework as a sub-sequence within the outer element.
		 */
		@Override
		protected boolean isSubSequence() {
       		return true;
       	}

       	/**
       	 * Cd and Prtry both ask for slot 0, since only one of them is held. setElement records the
       	 * element name with the new object, and its result is what createChild returns.
       	 */
       	@Override
       	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
       		if (parser.isParentUri(uri)) {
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
       		// Slot 0, the only one, is handed to the parser's mandatory check when the element
       		// closes.
       		parser.checkLastMandatory(0);
       	}
	}

	private PersonIdentificationSchemeName1Choice_C1 choice1;
	public PersonIdentificationSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}

	/**
	 * Builds the element directly from a _C1 made by fromCd or fromPrtry, for output without
	 * parsing.
	 */
	public PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	/**
	 * Leaves choice1 null until parsing fills it. printValue dereferences choice1, so it must be
	 * set before printing.
	 */
	public PersonIdentificationSchemeName1Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Slot 0 is requested only when the name is Cd or Prtry in the parent namespace. A fresh
		// _C1 is then stored in choice1.
		if (PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName)) {
			if (parser.allowChild(0)) {
				return choice1 = new PersonIdentificationSchemeName1Choice_C1();
			}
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
