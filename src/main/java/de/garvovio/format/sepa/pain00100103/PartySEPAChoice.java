/*
 * Models a party identification that carries one of two alternatives, OrgId or PrvtId, inside the
 * nested choice class. While parsing, the outer createChild asks the static matches test whether
 * an incoming name is one of the alternatives and, if so, opens an empty choice holder; the
 * holder's own createChild then builds the matching child and records it under its element name
 * with setElement. Code that builds a message instead picks an alternative with fromOrgId or
 * fromPrvtId and passes the holder to the outer constructor. Printing delegates straight to the
 * holder.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartySEPAChoice extends EbicsElement {

	private static final long serialVersionUID = 1;

	public static class PartySEPAChoice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1;

		/**
		 * Protected, so outside callers go through fromOrgId or fromPrvtId, which tie the element
		 * name to one of the two names the holder accepts.
		 */
		protected PartySEPAChoice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public OrganisationIdentificationSEPAChoice getOrgId() {
			return get(OrganisationIdentificationSEPAChoice.class, "OrgId");
		}

		public static PartySEPAChoice_C1 fromOrgId(OrganisationIdentificationSEPAChoice orgId) {
			return new PartySEPAChoice_C1("OrgId", orgId);
		}

		public PersonIdentificationSEPA1Choice getPrvtId() {
			return get(PersonIdentificationSEPA1Choice.class, "PrvtId");
		}

		public static PartySEPAChoice_C1 fromPrvtId(PersonIdentificationSEPA1Choice prvtId) {
			return new PartySEPAChoice_C1("PrvtId", prvtId);
		}

		public PartySEPAChoice_C1() {
			super();
		}

		/**
		 * Only checks the namespace and local name and creates nothing, so the outer element can
		 * decide to open a holder before any child exists.
		 */
		static boolean matches(ElementParser parser, String uri,
				String localName) {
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

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives pass index 0 because they share the single slot of the choice.
				if ("OrgId".equals(localName) && parser.allowChild(0)) {
					return this.setElement(localName, new OrganisationIdentificationSEPAChoice());
				}
				if ("PrvtId".equals(localName) && parser.allowChild(0)) {
					return this.setElement(localName, new PersonIdentificationSEPA1Choice());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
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
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// The holder is returned empty; its own createChild is where the OrgId or PrvtId child is
		// built and stored.
		if (PartySEPAChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new PartySEPAChoice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 stays null after the no-argument constructor until parsing sets it, so printing
		// such an object throws NullPointerException.
		choice1.printValue(ps);
	}
}
