package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice between an organisation identification and a private person identification. It is parsed
 * through a nested sub-sequence element.
 */
public class Party6Choice extends EbicsElement {

	/**
	 * <p>Java class for Party6Choice complex type.
	 * 
	 * <p>The following schema fragment specifies the expected content contained within this class.
	 * 
	 * <pre>
	 * &lt;complexType name="Party6Choice"&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;sequence&gt;
	 *       &lt;choice&gt;
	 *         &lt;element name="OrgId" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}OrganisationIdentification4"/&gt;
	 *         &lt;element name="PrvtId" type="{urn:iso:std:iso:20022:tech:xsd:camt.054.001.02}PersonIdentification5"/&gt;
	 *       &lt;/choice&gt;
	 *     &lt;/sequence&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 * 
	 */

	public static class Party6Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected Party6Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		/**
		 * Gets the value of the orgId property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link OrganisationIdentification4 }
		 *     
		 */
		public OrganisationIdentification4 getOrgId() {
			return get(OrganisationIdentification4.class, "OrgId");
		}

		/**
		 * Creates a choice holding the OrgId element.
		 * 
		 * @param orgId
		 *     allowed object is
		 *     {@link OrganisationIdentification4 }
		 */
		public static Party6Choice_C1 fromOrgId(OrganisationIdentification4 orgId) {
			return new Party6Choice_C1("OrgId", orgId);
		}

		/**
		 * Gets the value of the prvtId property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link PersonIdentification5 }
		 *     
		 */
		public PersonIdentification5 getPrvtId() {
			return get(PersonIdentification5.class, "PrvtId");
		}

		/**
		 * Creates a choice holding the PrvtId element.
		 * 
		 * @param prvtId
		 *     allowed object is
		 *     {@link PersonIdentification5 }
		 */
		public static Party6Choice_C1 fromPrvtId(PersonIdentification5 prvtId) {
			return new Party6Choice_C1("PrvtId", prvtId);
		}

		public Party6Choice_C1() {
			super();
		}

		/**
		 * Lets the outer element recognise an OrgId or PrvtId start tag before any choice holder
		 * exists.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("OrgId".equals(localName))
					return true;
				if ("PrvtId".equals(localName))
					return true;
			}
			return false;
		}

		/**
		 * Returning true marks the choice as parsed inline, without its own enclosing XML element.
		 */
		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives share position 0, so only one of OrgId or PrvtId is accepted.
				// setElement remembers the chosen name for getOrgId and getPrvtId.
				if ("OrgId".equals(localName) && parser.allowChild(0)) 
					return setElement(localName, new OrganisationIdentification4());
				if ("PrvtId".equals(localName) && parser.allowChild(0)) 
					return setElement(localName, new PersonIdentification5());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Requires that one alternative was present.
			parser.checkLastMandatory(0);
		}

	}
	private static final long serialVersionUID = 1L;
	private Party6Choice_C1 choice1;

	public Party6Choice_C1 getChoice1() {
		return choice1;
	}

	public Party6Choice(Party6Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public Party6Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Creates the holder on the first matching tag. The holder then parses that same tag as
		// its child.
		if ((Party6Choice_C1.matches(parser, uri, localName)) && parser.allowChild(0)) 
			return choice1 = new Party6Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Fails for an empty Id without OrgId or PrvtId.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Prints only the chosen element with no wrapper. It throws if choice1 was never set, for
		// example after the no-argument constructor.
		choice1.printValue(ps);
	}

}
