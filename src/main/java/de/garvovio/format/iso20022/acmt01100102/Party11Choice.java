/*
 * Holds a party given either as an organisation identification (OrgId) or as a private person
 * identification (PrvtId). The outer element keeps one Party11Choice_C1, a ChoiceElement that
 * stores the chosen alternative under its element name. While parsing, the outer createChild
 * checks the tag with matches and creates the C1. The C1's createChild then builds the OrgId or
 * PrvtId object and stores it through setElement. Printing is delegated to the C1.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party11Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class Party11Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected Party11Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public OrganisationIdentification8 getOrgId() {
			return super.get(OrganisationIdentification8.class, "OrgId");
		}

		/**
		 * The factory methods record the element name together with the value. The getters read
		 * the value back by that same name.
		 */
		public static Party11Choice_C1 fromOrgId(OrganisationIdentification8 orgId) {
			return new Party11Choice_C1("OrgId", orgId);
		}

		public PersonIdentification5 getPrvtId() {
			return super.get(PersonIdentification5.class, "PrvtId");
		}

		public static Party11Choice_C1 fromPrvtId(PersonIdentification5 prvtId) {
			return new Party11Choice_C1("PrvtId", prvtId);
		}

		public Party11Choice_C1() {
		}

		/**
		 * Recognises the two alternative names only within the parent's namespace. It does no slot
		 * check; the outer createChild does that.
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

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException {
			if (parser.isParentUri(uri)) {
				// OrgId and PrvtId both use slot 0, so they are alternatives for one position
				// rather than a sequence.
				if ("OrgId".equals(localName) && parser.allowChild(0)) {
					return super.setElement(localName, new OrganisationIdentification8());
				}
				if ("PrvtId".equals(localName) && parser.allowChild(0)) {
					return super.setElement(localName, new PersonIdentification5());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}

	}

	private Party11Choice_C1 choice1;

	public Party11Choice_C1 getChoice1() {
		return choice1;
	}

	public Party11Choice(Party11Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public Party11Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// Creates the C1 holder, not the party itself; the OrgId or PrvtId object is built later
		// by the C1's createChild.
		if (Party11Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return this.choice1 = new Party11Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set, by the constructor or by parsing, before printing, because it is
		// dereferenced without a check.
		this.choice1.printValue(ps);
	}

}
