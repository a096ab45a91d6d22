/*
 * Schema element holding one of two alternatives for a scheme name: a code (Cd) or free text of up
 * to 35 characters (Prtry). The outer element keeps a single nested choice object. When parsing
 * meets a Cd or Prtry tag, the outer element creates that object, and the nested createChild then
 * makes the value and records it with its element name through setElement. Code can instead build
 * the choice with fromCd or fromPrtry and pass it to the constructor. Printing delegates to the
 * nested choice, so choice1 must be set first.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement{

	private static final long serialVersionUID = 1L;


	public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {

	private static final long serialVersionUID = 1L;


		protected OrganisationIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		/**
		 * Scheme name, in a coded form as published in an external list.
		 */
		public ExternalOrganisationIdentification1Code getCd() {
			return super.get(ExternalOrganisationIdentification1Code.class, "Cd");
		}

		/**
		 * Scheme name, in a coded form as published in an external list.
		 */
		public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(ExternalOrganisationIdentification1Code element) {
			// Pairs the element name with its value; for example, fromPrtry(new Max35Text("ACME"))
			// yields a choice holding the Prtry branch.
			return new OrganisationIdentificationSchemeName1Choice_C1("Cd", element);
		}

		/**
		 * Scheme name, in a free text form.
		 */
		public Max35Text getPrtry() {
			return super.get(Max35Text.class, "Prtry");
		}

		/**
		 * Scheme name, in a free text form.
		 */
		public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text element) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Prtry", element);
		}

		public OrganisationIdentificationSchemeName1Choice_C1() {
			super();
		}

		/**
		 * Only tests the name and namespace, without claiming a child slot, so the outer element
		 * can decide whether to open the choice before allowChild is called.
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

		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives use slot 0, so they compete for the same position rather than
				// following one another.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalOrganisationIdentification1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}

		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}


	}

	/**
	 * Sequence 1.
	 */
	private OrganisationIdentificationSchemeName1Choice_C1 choice1;

	/**
	 * Sequence 1.
	 */
	public OrganisationIdentificationSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}

	public OrganisationIdentificationSchemeName1Choice(OrganisationIdentificationSchemeName1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public OrganisationIdentificationSchemeName1Choice() {
		super();
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// A matching Cd or Prtry tag creates a fresh choice object and replaces any earlier one in
		// choice1.
		if (OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			OrganisationIdentificationSchemeName1Choice_C1 toReturn = new OrganisationIdentificationSchemeName1Choice_C1();
			choice1 = toReturn;
			return toReturn;
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}

}
