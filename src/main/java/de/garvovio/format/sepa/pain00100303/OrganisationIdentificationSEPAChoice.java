/*
 * Wraps an organisation identification given either as a BICOrBEI identifier or as an Othr generic
 * identification. When parsing meets one of those names, the outer element creates only an empty
 * holder of the nested choice type. The holder's createChild then builds the chosen child and
 * stores it with setElement under its element name. For writing, the fromBICOrBEI and fromOthr
 * factories build a filled holder, which is passed to the constructor, and printValue delegates to
 * it.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSEPAChoice extends EbicsElement {
	private static final long													serialVersionUID	= 1L;

	/**
	 * Holds one alternative, paired with its element name through the ChoiceElement constructor or
	 * setElement.
	 */
	public static class OrganisationIdentificationSEPAChoice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected OrganisationIdentificationSEPAChoice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public AnyBICIdentifier getBICOrBEI() {
			// Looks the stored child up by the literal "BICOrBEI", the same name fromBICOrBEI and
			// createChild store it under; changing one without the others breaks the lookup.
			return this.<AnyBICIdentifier> get(AnyBICIdentifier.class, "BICOrBEI");
		}

		@SuppressWarnings("PMD.ShortMethodName")
		public static OrganisationIdentificationSEPAChoice_C1 fromBICOrBEI(AnyBICIdentifier bICOrBEI) {
			return new OrganisationIdentificationSEPAChoice_C1("BICOrBEI", bICOrBEI);
		}

		public GenericOrganisationIdentification1 getOthr() {
			// Uses the name "Othr", matching fromOthr and createChild.
			return this.<GenericOrganisationIdentification1> get(GenericOrganisationIdentification1.class, "Othr");
		}

		@SuppressWarnings("PMD.ShortMethodName")
		public static OrganisationIdentificationSEPAChoice_C1 fromOthr(GenericOrganisationIdentification1 othr) {
			return new OrganisationIdentificationSEPAChoice_C1("Othr", othr);
		}

		public OrganisationIdentificationSEPAChoice_C1() {

		}

		/**
		 * Tests only namespace and name without building anything, so the outer createChild can
		 * decide whether to open the holder.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("BICOrBEI".equals(localName)) {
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
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			EbicsElement element = null;
			if (parser.isParentUri(uri)) {
				// Both alternatives claim position 0 because they fill the same single slot.
				if ("BICOrBEI".equals(localName) && parser.allowChild(0)) {
					element = setElement(localName, new AnyBICIdentifier());
				} else if ("Othr".equals(localName) && parser.allowChild(0)) {
					element = setElement(localName, new GenericOrganisationIdentification1());
				}
			}
			return element;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private OrganisationIdentificationSEPAChoice_C1	choice1;

	public OrganisationIdentificationSEPAChoice_C1 getChoice1() {
		return this.choice1;
	}

	public OrganisationIdentificationSEPAChoice(OrganisationIdentificationSEPAChoice_C1 choice1) {
		this.choice1 = choice1;
	}

	public OrganisationIdentificationSEPAChoice() {

	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (OrganisationIdentificationSEPAChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			// The holder starts empty; filling it is left to its own createChild, which recognises
			// the same two names.
			return this.choice1 = new OrganisationIdentificationSEPAChoice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the choice holder, the only child.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
