/*
 * Wraps a choice between a Cd code and a Prtry text, following the same two-level pattern as
 * Party11Choice. The outer createChild only tests, through the static matches helper, whether Cd
 * or Prtry is arriving, then creates an empty PersonIdentificationSchemeName1Choice_C1. That inner
 * holder's createChild builds the concrete value and records it with setElement under the element
 * name. Code that builds values directly uses fromCd or fromPrtry and hands the result to the
 * constructor, and printValue delegates to the held choice.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Keeps one alternative and its element name in the ChoiceElement base; getCd and getPrtry ask
	 * the base for the value stored under their own name and class.
	 */
	public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		/**
		 * Being protected, it is reached from outside the package only by subclasses; the
		 * factories fromCd and fromPrtry pair each value with its element name.
		 */
		protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalPersonIdentification1Code getCd() {
			return super.get(ExternalPersonIdentification1Code.class, "Cd");
		}

		public static PersonIdentificationSchemeName1Choice_C1 fromCd(ExternalPersonIdentification1Code cd) {
			return new PersonIdentificationSchemeName1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return super.get(Max35Text.class, "Prtry");
		}

		public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
			return new PersonIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}

		public PersonIdentificationSchemeName1Choice_C1() {
		}

		/**
		 * Lists the same names as createChild below; a name added there must also be added here,
		 * or the outer class would never create the holder for it.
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

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return super.setElement(localName, new ExternalPersonIdentification1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return super.setElement(localName, new Max35Text());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// 0 is the only position number used in this class, shared by Cd and Prtry.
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
		if (PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return this.choice1 = new PersonIdentificationSchemeName1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Runs the same check with 0 for the wrapper, the position passed to allowChild in
		// createChild above.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Requires choice1 to be non-null, set either by the constructor or by parsing a Cd or
		// Prtry child.
		this.choice1.printValue(ps);
	}

}
