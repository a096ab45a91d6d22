package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 *
 *        Name of an organisation identification scheme, either as a code or in a proprietary form.
 *      
 */
public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Holds exactly one of Cd or Prtry; the name passed to the constructor selects which one get()
	 * can read back.
	 */
	public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		/**
		 *        Name of the identification scheme, in a coded form as published in an external list.
		 *      
		 */
		public ExternalOrganisationIdentification1Code getCd() {
			return get(ExternalOrganisationIdentification1Code.class, "Cd");
		}
		/**
		 *        Name of the identification scheme, in a coded form as published in an external list.
		 *      
		 */
		public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(ExternalOrganisationIdentification1Code cd) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Cd", cd);
		}
		/**
		 *        Name of the identification scheme, in a proprietary form.
		 *      
		 */
		public Max35Text getPrtry() {
			// Returns the value only when it was stored under "Prtry"; in that case, asking for Cd
			// has nothing to return.
			return get(Max35Text.class, "Prtry");
		}
		/**
		 *        Name of the identification scheme, in a proprietary form.
		 *      
		 */
		public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}
		/**
		 *      * Use for parsing an xml file <br/>
		 *      * or for creating a new <code>OrganisationIdentificationSchemeName1Choice_C1</code> element.
		 *     
		 */
		public OrganisationIdentificationSchemeName1Choice_C1() {
		}
		/**
		 * Checks the element name only, so the outer element can decide whether to open the choice
		 * before it creates one.
		 */
		static boolean matches(ElementParser parser, String namespaceUri, String localName) {
			if (parser.isParentUri(namespaceUri)) {
				if ("Cd".equals(localName)) {return true;}
				if ("Prtry".equals(localName)) {return true;}
			}
			return false;
		}
		protected OrganisationIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		@Override
		protected boolean isSubSequence() {
			return true;
		}
		@Override
		protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
			if (parser.isParentUri(namespaceUri)) {
				// Cd and Prtry share slot 0, so the two options exclude each other.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalOrganisationIdentification1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Either Cd or Prtry must be present.
			parser.checkLastMandatory(0);
		}

	}
	private OrganisationIdentificationSchemeName1Choice_C1 choice1;

	public OrganisationIdentificationSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}

	/**
	 *<table><tr><td>ChoiceElement</td><td>Required </td><td>Multiple </td></tr><tr><td>Cd</td><td>false</td><td>false</td></tr><tr><td>Prtry</td><td>false</td><td>false</td></tr></table>
	 * @param choice1
	 *        {@link OrganisationIdentificationSchemeName1Choice_C1}
	 */
	public OrganisationIdentificationSchemeName1Choice(OrganisationIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	/**
	 *      * Use for parsing an xml file <br/>
	 *      * or for creating a new <code>OrganisationIdentificationSchemeName1Choice</code> element.
	 *     
	 */
	public OrganisationIdentificationSchemeName1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
		// The choice is created only after matches() has accepted the element name.
		if (OrganisationIdentificationSchemeName1Choice_C1.matches(parser, namespaceUri, localName) && parser.allowChild(0)) {
			this.choice1 = new OrganisationIdentificationSchemeName1Choice_C1();
			return choice1;
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// A scheme name with neither Cd nor Prtry is refused.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes the chosen child directly; choice1 must not be null here.
		choice1.printValue(ps);
	}

}
