/*
 * Represents an element that holds one of two alternatives, BICOrBEI or Othr, through the nested
 * ChoiceElement subclass kept in choice1. For an incoming child, the outer createChild uses the
 * static matches test to check the name and namespace. If they match, it creates an empty choice
 * object. The choice object's createChild, given the same two names, builds the chosen child and
 * records it under its name with setElement. Output is delegated wholly to the choice object.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSEPAChoice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds one alternative as an element name plus element. fromBICOrBEI and fromOthr build one
	 * for writing. The getters read back by type and name through ChoiceElement.get.
	 */
	public static class OrganisationIdentificationSEPAChoice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected OrganisationIdentificationSEPAChoice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}



		public AnyBICIdentifier getBICOrBEI() { return get(AnyBICIdentifier.class, "BICOrBEI"); }

		public static OrganisationIdentificationSEPAChoice_C1 fromBICOrBEI(AnyBICIdentifier element) {
			return new OrganisationIdentificationSEPAChoice_C1("BICOrBEI", element);
		}



		public GenericOrganisationIdentification1 getOthr() { return get(GenericOrganisationIdentification1.class, "Othr"); }

		public static OrganisationIdentificationSEPAChoice_C1 fromOthr(GenericOrganisationIdentification1 element) {
			return new OrganisationIdentificationSEPAChoice_C1("Othr", element);
		}

		public OrganisationIdentificationSEPAChoice_C1() {
		}

		/**
		 * Checks only namespace and name and never calls allowChild. The outer createChild can
		 * therefore test it before claiming its single child slot, since && stops at a false
		 * match.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("BICOrBEI".equals(localName)) { return true; }

				if ("Othr".equals(localName)) { return true; }

			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
		throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives ask allowChild(0) because they compete for the same single
				// slot. A name from another namespace returns null.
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
		protected void endElement(ElementParser parser)
		throws SAXException {
			parser.checkLastMandatory(0);
		}

	}



	/**
	 * Null after the no-argument constructor until a BICOrBEI or Othr child is parsed.
	 */
	private OrganisationIdentificationSEPAChoice_C1 choice1;

	public OrganisationIdentificationSEPAChoice_C1 getChoice1() { return choice1; }


	public OrganisationIdentificationSEPAChoice(OrganisationIdentificationSEPAChoice_C1 choice1) {
		this.choice1 = choice1;
	}

	public OrganisationIdentificationSEPAChoice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
	throws SAXException {
		if (OrganisationIdentificationSEPAChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new OrganisationIdentificationSEPAChoice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser)
	throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set first; if it is still null, this call throws NullPointerException.
		choice1.printValue(ps);
	}

}
