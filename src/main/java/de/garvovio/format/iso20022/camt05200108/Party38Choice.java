/*
 * Wraps an identification that is either an organisation id or a private-person id. When the
 * parser meets OrgId or PrvtId, the outer element creates the nested choice holder. The holder
 * builds the actual child object and records which alternative was found. Printing adds no level
 * of its own and hands all output to the holder.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party38Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds exactly one of the two alternatives, keyed by its element name, which the getters and
	 * from factories rely on.
	 */
	public static class Party38Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected Party38Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public OrganisationIdentification29 getOrgId() {
			return get(OrganisationIdentification29.class, "OrgId");
		}

		/**
		 * Pairs the object with the name "OrgId", the same name getOrgId passes to get.
		 */
		public static Party38Choice_C1 fromOrgId(
				OrganisationIdentification29 orgId) {
			return new Party38Choice_C1("OrgId", orgId);
		}

		public PersonIdentification13 getPrvtId() {
			return get(PersonIdentification13.class, "PrvtId");
		}

		public static Party38Choice_C1 fromPrvtId(
				PersonIdentification13 prvtId) {
			return new Party38Choice_C1("PrvtId", prvtId);
		}

		public Party38Choice_C1() {
			super();
		}

		/**
		 * Uses the same names as createChild but skips allowChild, so the outer element can decide
		 * to open this holder before any position check.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("OrgId".equals(localName)) {
					return true;
				} else if ("PrvtId".equals(localName)) {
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
				// Both alternatives ask for index 0 because they fill the same single slot.
				if ("OrgId".equals(localName) && parser.allowChild(0)) {
					// setElement records the new object under its element name and returns it for
					// the parser to fill.
					return setElement(localName,
							new OrganisationIdentification29());
				} else if ("PrvtId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName,
							new PersonIdentification13());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}

	}

	private Party38Choice_C1 choice1;

	public Party38Choice_C1 getChoice1() {
		return choice1;
	}

	public Party38Choice(Party38Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public Party38Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// The holder is created only when an OrgId or PrvtId tag arrives, and matches tests the
		// name first.
		if (Party38Choice_C1.matches(parser, uri, localName)
				&& parser.allowChild(0)) {
			return (choice1 = new Party38Choice_C1());
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// No wrapper tag is written here; the holder produces all of the output.
		choice1.printValue(ps);
	}

}
