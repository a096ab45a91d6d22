/*
 * Offers the same two alternatives as Party6Choice_GBIC, with the same
 * OrganisationIdentification4_GBIC and PersonIdentification5_GBIC types, under its own wrapper
 * Party6Choice_GBIC_3_C1. Parsing goes from the outer createChild to the static matches and then
 * to a new empty wrapper. The wrapper's createChild creates whichever child the tag names and
 * records it with setElement. In code, a choice is built with fromOrgId or fromPrvtId plus the
 * outer one-argument constructor, and printValue delegates to the held choice.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party6Choice_GBIC_3 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class Party6Choice_GBIC_3_C1 extends ChoiceElement {
		private static final long serialVersionUID=1L;
		/**
		 * Protected, so code outside the package other than subclasses goes through fromOrgId or
		 * fromPrvtId, which fix the name to one of the two accepted tags.
		 */
		protected Party6Choice_GBIC_3_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public OrganisationIdentification4_GBIC getOrgId() {
			return get(OrganisationIdentification4_GBIC.class, "OrgId");
		}
		public static Party6Choice_GBIC_3_C1 fromOrgId(OrganisationIdentification4_GBIC orgId) {
			return new Party6Choice_GBIC_3_C1("OrgId", orgId);
		}
		public PersonIdentification5_GBIC getPrvtId() {
			return get(PersonIdentification5_GBIC.class, "PrvtId");
		}
		public static Party6Choice_GBIC_3_C1 fromPrvtId(PersonIdentification5_GBIC prvtId) {
			return new Party6Choice_GBIC_3_C1("PrvtId", prvtId);
		}
		public Party6Choice_GBIC_3_C1() {
		}
		/**
		 * Tests namespace and name only, with no position check; the outer createChild adds
		 * allowChild(0) afterwards.
		 */
		static boolean matches(ElementParser parser, String uri,
				String localName) {
			if (parser.isParentUri(uri)) {
				if ("OrgId".equals(localName))
					return true;
				if ("PrvtId".equals(localName))
					return true;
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
				// Either tag may take position 0 because the choice holds exactly one of them; any
				// other name or namespace yields null.
				if ("OrgId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new OrganisationIdentification4_GBIC());
				} else 	if ("PrvtId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new PersonIdentification5_GBIC());
				}
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	};
	
	private Party6Choice_GBIC_3_C1 choice1;
	
	public Party6Choice_GBIC_3_C1 getChoice1() {
		return choice1;
	}
	
	public Party6Choice_GBIC_3(Party6Choice_GBIC_3_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public Party6Choice_GBIC_3() {
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Requires choice1 to be set; after the no-argument constructor without parsing it is null
		// here.
		choice1.printValue(ps);
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (Party6Choice_GBIC_3_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return (choice1 = new Party6Choice_GBIC_3_C1());
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Same single-slot check at position 0 as inside the wrapper.
		parser.checkLastMandatory(0);
	}
	
}
