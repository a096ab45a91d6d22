/*
 * Wraps a choice between a Cd child and a Prtry child. The nested _C1 class holds whichever
 * alternative was read or built, keyed by its element name. The outer class owns a single _C1 and
 * passes printing to it. During parsing, the outer createChild uses _C1.matches to recognise
 * either tag before it creates choice1. Inside _C1, setElement stores the chosen child under its
 * tag name.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		
		private static final long serialVersionUID = 1L;
		
		protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalPersonIdentification1Code getCd() {
			return get(ExternalPersonIdentification1Code.class, "Cd");
		}
		
		/**
		 * Builds a choice that already holds Cd, and fromPrtry does the same for Prtry. Code that
		 * writes a document picks its alternative through these two factories, because the no-arg
		 * constructor leaves the choice empty.
		 */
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
		 * Lets the outer element decide, before any _C1 exists, whether a tag belongs to this
		 * choice. Only Cd or Prtry in the parent's namespace qualify.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (!parser.isParentUri(uri))
				return false;
			if ("Cd".equals(localName))
				return true;
			if ("Prtry".equals(localName))
				return true;
			return false;
		}
		
		@Override
		protected boolean isSubSequence() {
			return true;
		}
		
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException {
			if (!parser.isParentUri(uri))
				return null;

			// Both alternatives are checked against position 0 because they share one slot.
			// Whichever arrives is recorded under its local name.
			if ("Cd".equals(localName) && parser.allowChild(0)) {
				return setElement(localName, new ExternalPersonIdentification1Code());
			}

			if ("Prtry".equals(localName) && parser.allowChild(0)) {
				return setElement(localName, new Max35Text());
			}

			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Position 0 is the only position createChild uses, and it is the one passed to
			// checkLastMandatory.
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
		if (PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName)) {
			// choice1 is created only when a tag matches the choice and is admitted at position 0.
			// Otherwise this element claims nothing.
			if (parser.allowChild(0))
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
		// choice1 must be non-null here, so an instance from the no-arg constructor that was never
		// parsed into would throw NullPointerException. This method writes nothing beyond what
		// choice1 prints.
		choice1.printValue(ps);
	}
	
}
