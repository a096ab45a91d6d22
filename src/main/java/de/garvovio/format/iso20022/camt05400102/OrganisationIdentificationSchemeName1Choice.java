package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Wraps a single choice of Cd or Prtry. The choice is parsed through a nested sub-sequence
 * element.
 */
public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {

	/**
	 * <p>Java class for OrganisationIdentificationSchemeName1Choice complex type.
	 * 
	 * <p>The following schema fragment specifies the expected content contained within this class.
	 * 
	 * <pre>
	 * &lt;complexType name="OrganisationIdentificationSchemeName1Choice"&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;sequence&gt;
	 *       &lt;choice&gt;
	 *         &lt;element name="Cd" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}ExternalOrganisationIdentification1Code"/&gt;
	 *         &lt;element name="Prtry" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}Max35Text"/&gt;
	 *       &lt;/choice&gt;
	 *     &lt;/sequence&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 * 
	 */

	public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected OrganisationIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		/**
		 * Gets the value of the cd property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link ExternalOrganisationIdentification1Code }
		 *     
		 */
		public ExternalOrganisationIdentification1Code getCd() {
			return get(ExternalOrganisationIdentification1Code.class, "Cd");
		}

		/**
		 * Creates a choice holding the Cd element.
		 * 
		 * @param cd
		 *     allowed object is
		 *     {@link ExternalOrganisationIdentification1Code }
		 */
		public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(ExternalOrganisationIdentification1Code cd) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Cd", cd);
		}

		/**
		 * Gets the value of the prtry property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link Max35Text }
		 *     
		 */
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		/**
		 * Creates a choice holding the Prtry element.
		 * 
		 * @param prtry
		 *     allowed object is
		 *     {@link Max35Text }
		 */
		public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
			return new OrganisationIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}

		public OrganisationIdentificationSchemeName1Choice_C1() {
			super();
		}

		/**
		 * Called by the outer element before any child exists, to decide whether a Cd or Prtry
		 * start tag opens the choice.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName))
					return true;
				if ("Prtry".equals(localName))
					return true;
			}
			return false;
		}

		/**
		 * Returning true makes the choice element parse as a sub-sequence inside the outer element
		 * instead of as its own XML element.
		 */
		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives use position 0, so exactly one of Cd or Prtry is taken.
				// setElement records which name was chosen for later get calls.
				if ("Cd".equals(localName) && parser.allowChild(0)) 
					return setElement(localName, new ExternalOrganisationIdentification1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0)) 
					return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Fails unless one alternative, at position 0, was seen.
			parser.checkLastMandatory(0);
		}

	}
	private static final long serialVersionUID = 1L;
	private OrganisationIdentificationSchemeName1Choice_C1 choice1;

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

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Creates the choice holder when Cd or Prtry appears. The holder then receives that same
		// element as its child.
		if ((OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri, localName)) && parser.allowChild(0)) 
			return choice1 = new OrganisationIdentificationSchemeName1Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// An empty element without Cd or Prtry fails here.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Prints the chosen element directly, with no wrapper tag. choice1 must be non-null, which
		// parsing guarantees and the no-argument constructor does not.
		choice1.printValue(ps);
	}

}
