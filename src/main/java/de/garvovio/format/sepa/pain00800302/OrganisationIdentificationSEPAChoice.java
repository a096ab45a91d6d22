/*
 * Models an organisation identification as one of two alternatives, a BICOrBEI AnyBICIdentifier or
 * an Othr GenericOrganisationIdentification1, and moves it between XML and objects. On parsing,
 * the outer createChild uses C1.matches to recognise either tag and stores a new empty C1 in
 * choice1. C1.createChild then creates the branch element and records it with setElement under its
 * tag name. In code, a C1 comes from fromBICOrBEI or fromOthr and is passed to the one-argument
 * constructor, and printing goes straight to that C1.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**OrganisationIdentificationSEPAChoice */
public class OrganisationIdentificationSEPAChoice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class OrganisationIdentificationSEPAChoice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;
		
		/**
		 * Ties the branch element to its tag name, which both printing and the getters' lookups
		 * use.
		 */
		protected OrganisationIdentificationSEPAChoice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		/**
		 * [0..1] EbicsElement
		 **/
		public AnyBICIdentifier getBICOrBEI() {
			return get(AnyBICIdentifier.class, "BICOrBEI");
		}
		/**
		 * [0..1] EbicsElement
		 **/
		public static OrganisationIdentificationSEPAChoice_C1 fromBICOrBEI(AnyBICIdentifier bICOrBEI) {
			return new OrganisationIdentificationSEPAChoice_C1("BICOrBEI", bICOrBEI);
		}
		/**
		 * [0..1] EbicsElement
		 **/
		public GenericOrganisationIdentification1 getOthr() {
			return get(GenericOrganisationIdentification1.class, "Othr");
		}
		/**
		 * [0..1] EbicsElement
		 **/
		public static OrganisationIdentificationSEPAChoice_C1 fromOthr(GenericOrganisationIdentification1 othr) {
			return new OrganisationIdentificationSEPAChoice_C1("Othr", othr);
		}

		public OrganisationIdentificationSEPAChoice_C1() {
            super();
        }
        
		/**
		 * True only for BICOrBEI or Othr in the parent's namespace, so Othr under another
		 * namespace returns false.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName) {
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

		protected boolean isSubSequence() {
			return true;
		}
		
		protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
			if (parser.isParentUri(uri)) {
			    if ("BICOrBEI".equals(localName) && parser.allowChild(0)) return setElement(localName, new AnyBICIdentifier());
			    if ("Othr".equals(localName) && parser.allowChild(0)) return setElement(localName, new GenericOrganisationIdentification1());
			}
			return null;
		}

		protected void endElement(final ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private OrganisationIdentificationSEPAChoice_C1 choice1;

	public OrganisationIdentificationSEPAChoice_C1 getChoice1() {
		return this.choice1;
	}
	
	public OrganisationIdentificationSEPAChoice(OrganisationIdentificationSEPAChoice_C1 choice1) {
		this.choice1 = choice1;
	}

	public OrganisationIdentificationSEPAChoice() {
        super();
    }
    
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {

		// Each accepted tag replaces choice1 with a fresh empty C1, and C1.createChild adds the
		// branch element to it.
		if (OrganisationIdentificationSEPAChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return this.choice1 = new OrganisationIdentificationSEPAChoice_C1();
		return null;
	}

	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(final EbicsPrintStream ps) {		
		// choice1 must be set first, by the constructor or by parsing, or this call throws
		// NullPointerException.
		this.choice1.printValue(ps);
	}

}
