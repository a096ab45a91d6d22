/*
 * Holds a party identification as one of two alternatives, an organisation (OrgId) or a private
 * person (PrvtId), and reads and writes it as XML. Parsing takes two steps: the outer createChild
 * uses the static matches test to create an empty PartySEPAChoice_C1 holder. That holder's own
 * createChild then builds the concrete child and records it with setElement under its tag name.
 * Code that builds a value instead uses the static from… factories, and printing hands off to the
 * holder.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartySEPAChoice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Holder for whichever alternative was chosen; the element is stored under its tag name, and
	 * the typed getters read it back by that same name.
	 */
	public static class PartySEPAChoice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected PartySEPAChoice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public OrganisationIdentificationSEPAChoice getOrgId() {
			return get(OrganisationIdentificationSEPAChoice.class, "OrgId");
		}

		/**
		 * Builds a holder that already contains the element, for use when creating a party in code
		 * rather than parsing it; fromPrvtId works the same way.
		 */
		public static PartySEPAChoice_C1 fromOrgId(OrganisationIdentificationSEPAChoice element) {
			return new PartySEPAChoice_C1("OrgId", element);
		}

		public PersonIdentificationSEPA1Choice getPrvtId() {
			return get(PersonIdentificationSEPA1Choice.class, "PrvtId");
		}

		public static PartySEPAChoice_C1 fromPrvtId(PersonIdentificationSEPA1Choice element) {
			return new PartySEPAChoice_C1("PrvtId", element);
		}

		public PartySEPAChoice_C1() {
		}

		/**
		 * Checks only the namespace and the tag name, not the position; the outer createChild
		 * makes the allowChild call after this returns true.
		 */
		static boolean matches(ElementParser xmlHandler, String uri, String localName) {
			if (xmlHandler.isParentUri(uri)) {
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

		protected EbicsElement createChild(ElementParser xmlHandler, String uri, String localName, String qName) throws SAXException {
			if (xmlHandler.isParentUri(uri)) {
				// Both alternatives pass index 0 because they fill the same single slot of the
				// choice.
				if ("OrgId".equals(localName) && xmlHandler.allowChild(0)) {
					return setElement(localName, new OrganisationIdentificationSEPAChoice());
				}
				if ("PrvtId".equals(localName) && xmlHandler.allowChild(0)) {
					return setElement(localName, new PersonIdentificationSEPA1Choice());
				}
			}
			return null;
		}

		protected void endElement(ElementParser xmlHandler) throws SAXException {
			xmlHandler.checkLastMandatory(0);
		}
	}

	private PartySEPAChoice_C1 choice1;

	public PartySEPAChoice_C1 getChoice1() {
		return choice1;
	}

	public PartySEPAChoice(PartySEPAChoice_C1 choice1) {
		this.choice1 = choice1;
	}

	public PartySEPAChoice() {
	}

	protected EbicsElement createChild(ElementParser xmlHandler, String uri, String localName, String qName) throws SAXException {
		// The holder is created empty here, and the parser then calls its createChild for the same
		// tag to build the real child.
		if (PartySEPAChoice_C1.matches(xmlHandler, uri, localName) && xmlHandler.allowChild(0)) {
			return choice1 = new PartySEPAChoice_C1();
		}
		return null;
	}

	protected void endElement(ElementParser xmlHandler) throws SAXException {
		xmlHandler.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream out) {
		choice1.printValue(out);
	}
}
