/*
 * Wraps an either-or party identification: the nested Party2Choice_C1 holds one of an organisation
 * identification (OrgId) or a private identification (PrvtId), kept together with its element
 * name. During parsing, the outer element uses the static matches test to open the choice when
 * either name appears, and the choice then builds the chosen child itself. When printing, the
 * outer element writes nothing of its own and delegates straight to the choice.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party2Choice extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	/**
	 * The factory methods fromOrgId and fromPrvtId pass the element name that the matching getter
	 * later uses as its lookup key, so a choice built with fromOrgId is read through getOrgId.
	 */
	public static class Party2Choice_C1 extends ChoiceElement {
		
		private static final long serialVersionUID = 1L;

		protected Party2Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public RB32_OrganisationIdentification2 getOrgId() { return get(RB32_OrganisationIdentification2.class, "OrgId"); }
		public static Party2Choice_C1 fromOrgId(RB32_OrganisationIdentification2 orgId) { return new Party2Choice_C1("OrgId", orgId); }
		
		public PersonIdentification3 getPrvtId() { return get(PersonIdentification3.class, "PrvtId"); }
		public static Party2Choice_C1 fromPrvtId(PersonIdentification3 prvtId) { return new Party2Choice_C1("PrvtId", prvtId); }
		
		public Party2Choice_C1() {}
		
		/**
		 * This is static so the outer createChild can test a start tag before any choice object
		 * exists; it accepts only the two alternative names, and only in the parent namespace.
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
		 * Both alternatives are checked against position 0 because the choice has a single slot.
		 * The tag name and the new object go to setElement, and its result is returned; other
		 * names give null.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("OrgId".equals(localName) 
						&& parser.allowChild(0)) {
					return setElement(localName, new RB32_OrganisationIdentification2());
				}
				if ("PrvtId".equals(localName) 
						&& parser.allowChild(0)) {
					return setElement(localName, new PersonIdentification3());
				}
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	
	private Party2Choice_C1 choice1;
	public Party2Choice_C1 getChoice1() { return choice1; }

	public Party2Choice(Party2Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public Party2Choice() { }
	
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The choice object is created when the tag itself is OrgId or PrvtId, not for a separate
		// wrapper tag. Because && short-circuits, allowChild(0) is only consulted for those two
		// names.
		if (Party2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return this.choice1 = new Party2Choice_C1();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	/**
	 * choice1 must be set, by the constructor or by parsing, before printing, since it is
	 * dereferenced directly.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		this.choice1.printValue(ps);
	}
}
