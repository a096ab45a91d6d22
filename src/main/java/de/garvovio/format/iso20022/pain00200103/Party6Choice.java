/*
 * Wraps a party identification that is either an organisation id (OrgId) or a private id (PrvtId).
 * The outer class holds a single choice1 slot, and its nested Party6Choice_C1 stores whichever
 * alternative is present under its tag name. When parsing, the outer createChild uses matches to
 * recognise either tag and creates the wrapper. The wrapper's own createChild then creates the
 * chosen alternative through setElement.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party6Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	public static class Party6Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected Party6Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public OrganisationIdentification4 getOrgId() {
			return get(OrganisationIdentification4.class,"OrgId");
		}

		public static Party6Choice_C1 fromOrgId(OrganisationIdentification4 orgId) {
			return new Party6Choice_C1("OrgId",orgId);
		}

		public PersonIdentification5 getPrvtId() {
			return get(PersonIdentification5.class,"PrvtId");
		}

		public static Party6Choice_C1 fromPrvtId(PersonIdentification5 prvtId) {
			return new Party6Choice_C1("PrvtId",prvtId);
		}

		public Party6Choice_C1() {
			super();
		}

		/**
		 * Checks namespace and name only, without asking the parser about position, so the outer
		 * class can decide whether a tag belongs to this choice before creating the wrapper.
		 */
		static boolean matches(ElementParser parser,
				String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("OrgId".equals(localName)) return true;
				if ("PrvtId".equals(localName)) return true;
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
				// Both alternatives are checked at position 0 because they compete for the same
				// single slot.
				if ("OrgId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new OrganisationIdentification4());
				} else
				if ("PrvtId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new PersonIdentification5());
				}
			}
			return null;
		}


		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private Party6Choice_C1 choice1;

	public Party6Choice_C1 getChoice1() {
		return choice1;
	}
	
	public Party6Choice(Party6Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public Party6Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (Party6Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new Party6Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * Delegates straight to choice1 without writing a tag of its own, so choice1 must be set by
	 * the constructor or by parsing before printing.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}


}
