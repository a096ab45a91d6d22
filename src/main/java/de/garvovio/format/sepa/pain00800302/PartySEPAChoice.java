/*
 * Identifies a party either through OrgId, an OrganisationIdentificationSEPAChoice, or through
 * PrvtId, a PersonIdentificationSEPA1Choice. The outer createChild accepts either tag through
 * PartySEPAChoice_C1.matches and stores an empty C1 in choice1. The C1's createChild then creates
 * the branch element and records it with setElement. The OrgId branch is itself a two-way choice,
 * so parsing it passes through two nested C1 levels. Built in code, a C1 comes from fromOrgId or
 * fromPrvtId.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**PartySEPAChoice */
public class PartySEPAChoice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class PartySEPAChoice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;
		
		/**
		 * Keeps the branch element with its tag name, e.g. "PrvtId" for fromPrvtId.
		 */
		protected PartySEPAChoice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		/**
		 * [0..1] EbicsElement
		 **/
		public OrganisationIdentificationSEPAChoice getOrgId() {
			return get(OrganisationIdentificationSEPAChoice.class, "OrgId");
		}
		/**
		 * [0..1] EbicsElement
		 **/
		public static PartySEPAChoice_C1 fromOrgId(OrganisationIdentificationSEPAChoice orgId) {
			return new PartySEPAChoice_C1("OrgId", orgId);
		}
		/**
		 * [0..1] EbicsElement
		 **/
		public PersonIdentificationSEPA1Choice getPrvtId() {
			return get(PersonIdentificationSEPA1Choice.class, "PrvtId");
		}
		/**
		 * [0..1] EbicsElement
		 **/
		public static PartySEPAChoice_C1 fromPrvtId(PersonIdentificationSEPA1Choice prvtId) {
			return new PartySEPAChoice_C1("PrvtId", prvtId);
		}

		public PartySEPAChoice_C1() {
            super();
        }
        
		/**
		 * Returns true only for OrgId or PrvtId when the namespace is the parent's.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName) {
			if (parser.isParentUri(uri)) {
			    if ("OrgId".equals(localName)) {
                    return true;
			    }
			    if ("PrvtId".equals(localName)) {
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
			    // Both branches pass 0 to allowChild, the same number the outer createChild uses.
			    if ("OrgId".equals(localName) && parser.allowChild(0)) return setElement(localName, new OrganisationIdentificationSEPAChoice());
			    if ("PrvtId".equals(localName) && parser.allowChild(0)) return setElement(localName, new PersonIdentificationSEPA1Choice());
			}
			return null;
		}

		protected void endElement(final ElementParser parser) throws SAXException {	
			parser.checkLastMandatory(0);
		}
	}

	private PartySEPAChoice_C1 choice1;

	public PartySEPAChoice_C1 getChoice1() {
		return this.choice1;
	}
	
	public PartySEPAChoice(PartySEPAChoice_C1 choice1) {
		this.choice1 = choice1;
	}

	public PartySEPAChoice() {
        super();
    }
    
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {

		if (PartySEPAChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return this.choice1 = new PartySEPAChoice_C1();
		return null;
	}

	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(final EbicsPrintStream ps) {		
		// choice1 must be set by the constructor or by parsing; if it is null, this throws
		// NullPointerException.
		this.choice1.printValue(ps);
	}

}
