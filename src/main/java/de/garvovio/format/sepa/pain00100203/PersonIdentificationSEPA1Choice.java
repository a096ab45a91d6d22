/*
 * Wraps exactly one of two person identifications, DtAndPlcOfBirth or Othr, in a nested
 * ChoiceElement, with the same two-level arrangement as PartySEPAChoice. The outer element tests
 * an incoming tag with the nested matches and creates an empty choice object when it fits. The
 * choice's own createChild then builds the concrete child and records it under its local name with
 * setElement. The typed getters read it back by that name, the static from methods build a filled
 * choice for output, and printValue hands off entirely to the stored choice.
 */
package de.garvovio.format.sepa.pain00100203;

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

	    /**
	     * The name passed to get must stay identical to the key used by fromDtAndPlcOfBirth and by
	     * createChild, since all three go through the same stored element name.
	     */
	    public DateAndPlaceOfBirth getDtAndPlcOfBirth() {
	    	return get(DateAndPlaceOfBirth.class, "DtAndPlcOfBirth");
	    }
	    
	    public static PersonIdentificationSEPA1Choice_C1 fromDtAndPlcOfBirth(DateAndPlaceOfBirth dtAndPlcOfBirth) {
	    	return new PersonIdentificationSEPA1Choice_C1("DtAndPlcOfBirth", dtAndPlcOfBirth);
	    }

		public GenericPersonIdentification1 getOthr() {
			return get(GenericPersonIdentification1.class, "Othr");
		}

		public static PersonIdentificationSEPA1Choice_C1 fromOthr(GenericPersonIdentification1 othr) {
			return new PersonIdentificationSEPA1Choice_C1("Othr", othr);
		}

	    public PersonIdentificationSEPA1Choice_C1() {
	    }

		/**
		 * Both names map to true; a tag from another namespace or with any other name returns
		 * false, and the outer createChild then returns null.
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
				// Both branches pass slot 0 since they are alternatives for one position;
				// localName is the storage key, so it is exactly DtAndPlcOfBirth or Othr here.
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
			parser.checkLastMandatory(0);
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

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// An empty choice is created only after matches confirms the tag; the concrete child is
		// added later by the choice's own createChild.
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
		// choice1 is dereferenced without a check, so it must be set by the one-argument
		// constructor or by parsing before printing.
		choice1.printValue(ps);
	}
}
