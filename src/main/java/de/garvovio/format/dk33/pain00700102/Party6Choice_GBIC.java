/*
 * Wraps a choice between an OrganisationIdentification4_GBIC under OrgId and a
 * PersonIdentification5_GBIC under PrvtId. The outer createChild first asks the static matches
 * whether the tag is one of these two names, then creates an empty Party6Choice_GBIC_C1. That
 * wrapper's own createChild builds the chosen child and records it with setElement under its tag
 * name. printValue delegates to that wrapper, so choice1 must be set, by the constructor or by
 * parsing, before printing.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party6Choice_GBIC extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class Party6Choice_GBIC_C1 extends ChoiceElement {
		private static final long serialVersionUID=1L;
		protected Party6Choice_GBIC_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public OrganisationIdentification4_GBIC getOrgId() {
			return get(OrganisationIdentification4_GBIC.class, "OrgId");
		}
		/**
		 * Each factory wraps an element under the tag name that its getter later passes to get, so
		 * fromOrgId pairs with getOrgId and fromPrvtId with getPrvtId.
		 */
		public static Party6Choice_GBIC_C1 fromOrgId(OrganisationIdentification4_GBIC orgId) {
			return new Party6Choice_GBIC_C1("OrgId", orgId);
		}
		public PersonIdentification5_GBIC getPrvtId() {
			return get(PersonIdentification5_GBIC.class, "PrvtId");
		}
		public static Party6Choice_GBIC_C1 fromPrvtId(PersonIdentification5_GBIC prvtId) {
			return new Party6Choice_GBIC_C1("PrvtId", prvtId);
		}
		public Party6Choice_GBIC_C1() {
		}
		/**
		 * Applies the same namespace and name tests as createChild below but never consults
		 * allowChild, so the outer class can pick the choice before any child exists.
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
				// Both alternatives use position 0 because the choice fills a single slot with one
				// of them.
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
	
	private Party6Choice_GBIC_C1 choice1;
	
	public Party6Choice_GBIC_C1 getChoice1() {
		return choice1;
	}
	
	public Party6Choice_GBIC(Party6Choice_GBIC_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public Party6Choice_GBIC() {
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Dereferences choice1 directly; an instance made with the no-argument constructor and
		// never parsed has nothing to print here.
		choice1.printValue(ps);
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// matches runs first, so allowChild(0) is consulted only for the two accepted names.
		if (Party6Choice_GBIC_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return (choice1 = new Party6Choice_GBIC_C1());
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
}
