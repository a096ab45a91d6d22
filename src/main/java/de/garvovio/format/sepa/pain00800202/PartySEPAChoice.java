/*
 * Holds exactly one of two party identifications, OrgId or PrvtId. The nested holder stores the
 * chosen alternative by tag name; fromOrgId and fromPrvtId build it by hand. While parsing, the
 * outer element answers the OrgId or PrvtId tag with a new empty holder, which then creates the
 * child and records it through setElement. Printing goes straight to the holder, so no tag for
 * this element itself is written.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartySEPAChoice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Each getter asks the base class's get for its own type and the tag name used by the matching
	 * factory method.
	 */
	public static class PartySEPAChoice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected PartySEPAChoice_C1(
				String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public OrganisationIdentificationSEPAChoice getOrgId() {
			return get(OrganisationIdentificationSEPAChoice.class, "OrgId");
		}

		/**
		 * The "OrgId" string must equal the one getOrgId looks up, or the value can't be read
		 * back.
		 */
		public static PartySEPAChoice_C1 fromOrgId(
				OrganisationIdentificationSEPAChoice orgId) {
			return new PartySEPAChoice_C1("OrgId",
					orgId);
		}

		public PersonIdentificationSEPA1Choice getPrvtId() {
			return get(PersonIdentificationSEPA1Choice.class, "PrvtId");
		}

		public static PartySEPAChoice_C1 fromPrvtId(
				PersonIdentificationSEPA1Choice prvtId) {
			return new PartySEPAChoice_C1(
					"PrvtId", prvtId);
		}

		public PartySEPAChoice_C1() {
		}

		/**
		 * Tells the outer element whether a tag starts this choice: true for OrgId or PrvtId in
		 * the parent's namespace, false otherwise.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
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

		/**
		 * OrgId and PrvtId share one allowChild argument because they exclude each other.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("OrgId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new OrganisationIdentificationSEPAChoice());
				}
				if ("PrvtId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new PersonIdentificationSEPA1Choice());
				}
			}
			return null;
		}

		/**
		 * Closing checks with argument 0, the same as the outer element.
		 */
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}

	}

	private PartySEPAChoice_C1 choice1;

	public PartySEPAChoice_C1 getChoice1() {
		return choice1;
	}

	public PartySEPAChoice(
			PartySEPAChoice_C1 choice1) {
		this.choice1 = choice1;
	}

	public PartySEPAChoice() {
	}

	/**
	 * A matching tag replaces any earlier holder with a fresh one; a non-matching tag returns
	 * null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (PartySEPAChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new PartySEPAChoice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * Delegates to the holder, so only the chosen alternative's tag appears.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}

}
