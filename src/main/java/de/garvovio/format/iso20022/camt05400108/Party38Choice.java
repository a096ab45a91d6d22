/*
 * Holds an identification that is either an organisation or a private person. When the parser
 * offers an OrgId or PrvtId child, createChild creates an empty Party38Choice_C1 wrapper. The
 * wrapper's own createChild accepts the same two names, builds the concrete
 * OrganisationIdentification29 or PersonIdentification13, and stores it with setElement under the
 * tag name. Printing goes straight to the wrapper, so the chosen child is written with no extra
 * element between.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Identification of a party, either as an organisation or as a private person.
 */
public class Party38Choice extends EbicsElement {


	private static final long serialVersionUID = 1L;

	/**
	 * This class wraps an inner sub sequence element.
	 */
	public static class Party38Choice_C1 extends ChoiceElement {


		private static final long serialVersionUID = 1L;

		/**
		 * Used by the two factory methods to pair a tag name with an already built element.
		 */
		protected Party38Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		/** OrgId */

		public OrganisationIdentification29 getOrgId() {
			return get(OrganisationIdentification29.class, "OrgId"); 
		}

		/**
		 * Builds a wrapper for code-side construction, to be passed to the one-argument outer
		 * constructor.
		 */
		public static Party38Choice_C1 fromOrgId(OrganisationIdentification29 orgId) {
			return new Party38Choice_C1("OrgId", orgId);
		}

		/** PrvtId */

		public PersonIdentification13 getPrvtId() {
			return get(PersonIdentification13.class, "PrvtId"); 
		}

		public static Party38Choice_C1 fromPrvtId(PersonIdentification13 prvtId) {
			return new Party38Choice_C1("PrvtId", prvtId);
		}

		public Party38Choice_C1() {
			super();
		}

		/**
		 * Static so the outer createChild can test a child name before any wrapper exists; it
		 * checks the same namespace and names the wrapper later accepts.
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
		 * Creates the child element
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// OrgId and PrvtId both pass position 0 to allowChild, as alternatives for one
				// slot.
				if ("OrgId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new OrganisationIdentification29());
				}
				if ("PrvtId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new PersonIdentification13());
				}
			}
			return null;
		}

		/**
		 * Ends the element
		 */
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}

	}

	/** Choice1 */
	private Party38Choice_C1 choice1;

	/** Mandatory */
	public Party38Choice_C1 getChoice1() { return choice1; }


	public Party38Choice(Party38Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public Party38Choice() {
		super();
	}

	/**
	 * Creates the child element
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (Party38Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new Party38Choice_C1();
		}
		return null;
	}

	/**
	 * Ends the element
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * Prints the elements contained in this element
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Requires choice1 to be set; an instance from the no-argument constructor that was never
		// parsed throws NullPointerException here.
		choice1.printValue(ps);
	}
}
