/*
 * Represents a person's identification as one of two alternatives, DtAndPlcOfBirth or Othr, held
 * in the nested choice class. While parsing, the outer createChild uses the static matches test to
 * recognise either name and opens an empty holder, whose own createChild then builds the matching
 * child and records it under its element name with setElement. Code that builds a message picks an
 * alternative with fromDtAndPlcOfBirth or fromOthr and passes the holder to the outer constructor.
 * The getters read the stored child back by class and name, and printValue delegates to the
 * holder.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSEPA1Choice extends EbicsElement {

	private static final long serialVersionUID = 1;

	public static class PersonIdentificationSEPA1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1;

		/**
		 * Protected, so outside callers go through the two factories, which tie the element name
		 * to one of the names the holder accepts.
		 */
		protected PersonIdentificationSEPA1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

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
			super();
		}

		/**
		 * Only checks the namespace and local name; nothing is created here, which lets the outer
		 * element open the holder first.
		 */
		static boolean matches(ElementParser parser, String uri,
				String localName) {
			if (parser.isParentUri(uri)) {
				if ("DtAndPlcOfBirth".equals(localName)) {
					return true;
				}
				if ("Othr".equals(localName)) {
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
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives pass index 0 because they share the single slot of the choice.
				if ("DtAndPlcOfBirth".equals(localName)
						&& parser.allowChild(0)) {
					return this.setElement(localName,
							new DateAndPlaceOfBirth());
				}
				if ("Othr".equals(localName) && parser.allowChild(0)) {
					return this.setElement(localName,
							new GenericPersonIdentification1());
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

	public PersonIdentificationSEPA1Choice(
			PersonIdentificationSEPA1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public PersonIdentificationSEPA1Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// The holder is returned empty; its own createChild builds the DtAndPlcOfBirth or Othr
		// child.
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
		// choice1 is null after the no-argument constructor until parsing sets it, so printing
		// such an object throws NullPointerException.
		choice1.printValue(ps);
	}
}
