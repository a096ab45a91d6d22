/*
 * Models an organisation identification that holds one of two alternatives, a BICOrBEI code or an
 * Othr GenericOrganisationIdentification1, through a single nested ChoiceElement. During parsing,
 * the outer createChild runs the static matches test on the incoming name, creates an empty holder
 * and returns it, and the holder's own createChild builds the chosen alternative with setElement.
 * To build one in code, the fromBICOrBEI or fromOthr factory makes the holder, which is then
 * passed to the outer constructor. Printing delegates entirely to the holder.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 *
 *        Identifies a party by either a BE organisational ID or an SWIFT BIC.
 *      
 */
public class OrganisationIdentificationSEPAChoice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Holder for the chosen alternative; its element name is the XML name, BICOrBEI or Othr, which
	 * the getters pass to get along with the expected type.
	 */
	public static class OrganisationIdentificationSEPAChoice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		/**
		 *        Business Entity [organisation] Identifier.
		 *      
		 */
		public AnyBICIdentifier getBICOrBEI() {
			return get(AnyBICIdentifier.class, "BICOrBEI");
		}
		/**
		 *        Business Entity [organisation] Identifier.
		 *      
		 */
		public static OrganisationIdentificationSEPAChoice_C1 fromBICOrBEI(AnyBICIdentifier bICOrBEI) {
			return new OrganisationIdentificationSEPAChoice_C1("BICOrBEI", bICOrBEI);
		}
		/**
		 *        Other identification.
		 *      
		 */
		public GenericOrganisationIdentification1 getOthr() {
			return get(GenericOrganisationIdentification1.class, "Othr");
		}
		/**
		 *        Other identification.
		 *      
		 */
		public static OrganisationIdentificationSEPAChoice_C1 fromOthr(GenericOrganisationIdentification1 othr) {
			return new OrganisationIdentificationSEPAChoice_C1("Othr", othr);
		}
		/**
		 *      * Use for parsing an xml file <br/>
		 *      * or for creating a new <code>OrganisationIdentificationSEPAChoice_C1</code> element.
		 *     
		 */
		public OrganisationIdentificationSEPAChoice_C1() {
		}
		/**
		 * Pure name test with no allowChild check: true only for BICOrBEI or Othr in the parent's
		 * namespace, so any other child makes the outer createChild return null.
		 */
		static boolean matches(ElementParser parser, String namespaceUri, String localName) {
			if (parser.isParentUri(namespaceUri)) {
				if ("BICOrBEI".equals(localName)) {return true;}
				if ("Othr".equals(localName)) {return true;}
			}
			return false;
		}
		protected OrganisationIdentificationSEPAChoice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		@Override
		protected boolean isSubSequence() {
			return true;
		}
		@Override
		protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
			if (parser.isParentUri(namespaceUri)) {
				// Both alternatives ask for slot 0, so they share one position in the sequence.
				if ("BICOrBEI".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new AnyBICIdentifier());
				}
				if ("Othr".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new GenericOrganisationIdentification1());
				}
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}

	}
	private OrganisationIdentificationSEPAChoice_C1 choice1;

	public OrganisationIdentificationSEPAChoice_C1 getChoice1() {
		return choice1;
	}

	/**
	 *<table><tr><td>ChoiceElement</td><td>Required </td><td>Multiple </td></tr><tr><td>BICOrBEI</td><td>false</td><td>false</td></tr><tr><td>Othr</td><td>false</td><td>false</td></tr></table>
	 * @param choice1
	 *        {@link OrganisationIdentificationSEPAChoice_C1}
	 */
	public OrganisationIdentificationSEPAChoice(OrganisationIdentificationSEPAChoice_C1 choice1) {
		this.choice1 = choice1;
	}

	/**
	 *      * Use for parsing an xml file <br/>
	 *      * or for creating a new <code>OrganisationIdentificationSEPAChoice</code> element.
	 *     
	 */
	public OrganisationIdentificationSEPAChoice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
		// The && short-circuits, so slot 0 is only requested once the name has matched.
		if (OrganisationIdentificationSEPAChoice_C1.matches(parser, namespaceUri, localName) && parser.allowChild(0)) {
			this.choice1 = new OrganisationIdentificationSEPAChoice_C1();
			return choice1;
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Needs choice1 to be set: after the no-arg constructor without parsing it is null, and
		// this call throws a NullPointerException.
		choice1.printValue(ps);
	}

}
