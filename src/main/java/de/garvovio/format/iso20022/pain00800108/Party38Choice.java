/*
 * Holds a party identification that is either an organisation or a private person, and reads and
 * writes it as one element of an XML tree. The outer Party38Choice owns a single Party38Choice_C1
 * in choice1. While parsing, its createChild makes that holder when the child tag is OrgId or
 * PrvtId. The holder's own createChild then builds the matching identification object and stores
 * it under the tag name. Printing goes the other way: the outer element hands the stream to the
 * holder.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party38Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until it is set by the constructor or by createChild; printValue reads it without a
	 * check, so it must be present before printing.
	 */
	private Party38Choice_C1 choice1;
	
	public Party38Choice_C1 getChoice1() {
		return choice1;
	}

	public Party38Choice(Party38Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public Party38Choice() {}
	
	public static class Party38Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected Party38Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public OrganisationIdentification29 getOrgId() {
			return get(OrganisationIdentification29.class, "OrgId");
		}

		public static Party38Choice_C1 fromOrgId(OrganisationIdentification29 orgId) {
			return new Party38Choice_C1("OrgId", orgId);
		}

		public PersonIdentification13 getPrvtId() {
			return get(PersonIdentification13.class, "PrvtId");
		}

		public static Party38Choice_C1 fromPrvtId(PersonIdentification13 prvtId) {
			return new Party38Choice_C1("PrvtId", prvtId);
		}
		
		public Party38Choice_C1() {}
		
		/**
		 * Accepts the same two tag names that createChild below handles, so a new alternative has
		 * to be added in both places.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("OrgId".equals(localName)) {
					return true;
				} else 	if ("PrvtId".equals(localName)) {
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
			if (parser.isParentUri(uri)) {
				// Both alternatives use position 0, because they share one slot in which either
				// tag may stand.
				if ("OrgId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new OrganisationIdentification29());
				} else 	if ("PrvtId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new PersonIdentification13());
				}
			}
			
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
		
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Builds an empty holder only; the identification object inside it is created by the
		// holder's createChild, not here.
		if (Party38Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new Party38Choice_C1();
		}
		
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
	
}
