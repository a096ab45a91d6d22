/*
 * Holds one party identifier that is either an OrgId element
 * (OrganisationIdentificationSEPAChoice) or a PrvtId element (PersonIdentificationSEPA1Choice),
 * for both parsing and printing. The outer class keeps a single nested choice holder in choice1.
 * During parsing, the outer createChild opens that empty holder when the incoming name is one of
 * the two alternatives. The holder's own createChild then builds the chosen alternative and
 * records it with setElement under its element name. Printing delegates to the holder, so choice1
 * must be set, by the one-argument constructor or by parsing, before printValue runs.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartySEPAChoice extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Choice element
	 */
	public static class PartySEPAChoice_C1 extends ChoiceElement {
		
		private static final long serialVersionUID = 1L;

		/**
		 * @see ChoiceElement#ChoiceElement(String, EbicsElement)
		 */
		protected PartySEPAChoice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		/**
		 * @see #fromOrgId(OrganisationIdentificationSEPAChoice)
		 */
		public OrganisationIdentificationSEPAChoice getOrgId() {
			// Reads the stored alternative under the name "OrgId", the same name that fromOrgId
			// and the OrgId branch of createChild pass to the holder.
			return get(OrganisationIdentificationSEPAChoice.class, "OrgId");
		}

		/**
		 * Create a new choice instance
		 *
		 * @param orgId
		 */
		public static PartySEPAChoice_C1 fromOrgId(OrganisationIdentificationSEPAChoice orgId) {
			// The element name given here is what later decides which getter finds the value and
			// under which tag it is printed.
			return new PartySEPAChoice_C1("OrgId", orgId);
		}



		/**
		 * @see #fromPrvtId(PersonIdentificationSEPA1Choice)
		 */
		public PersonIdentificationSEPA1Choice getPrvtId() {
			return get(PersonIdentificationSEPA1Choice.class, "PrvtId");
		}

		/**
		 * Create a new choice instance
		 *
		 * @param prvtId
		 */
		public static PartySEPAChoice_C1 fromPrvtId(PersonIdentificationSEPA1Choice prvtId) {
			return new PartySEPAChoice_C1("PrvtId", prvtId);
		}

		/**
		 * Parser constructor
		 */
		public  PartySEPAChoice_C1() {
			// Do nothing...
		}

		/**
		 * Lets the outer class decide whether an incoming element starts this choice. It requires
		 * that parser.isParentUri accepts the namespace and that the name is OrgId or PrvtId.
		 * Unlike createChild, it makes no position check, so the outer class does that itself.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {

			if (! parser.isParentUri(uri)) {
				return false;
			}


			if ("OrgId".equals(localName)) {
				return true;
			}



			if ("PrvtId".equals(localName)) {
				return true;
			}


			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}
		
		@Override
		protected EbicsElement createChild(ElementParser parser,
				String uri, String localName, String name)
				throws SAXException {

			if (! parser.isParentUri(uri)) {
				// not for me.
				return null;
			}


			// Both alternatives are checked against position 0 because either one fills the same
			// single slot of the choice.
			if ("OrgId".equals(localName) && parser.allowChild(0)) {
				return setElement(localName, new OrganisationIdentificationSEPAChoice());
			}



			if ("PrvtId".equals(localName) && parser.allowChild(0)) {
				return setElement(localName, new PersonIdentificationSEPA1Choice());
			}


			return null;
		}
		@Override
			protected void endElement(ElementParser parser)
					throws SAXException {
				// Check mandatory elems
				parser.checkLastMandatory(0);
			}
	}
	
	
	
	/**
	 * @see PartySEPAChoice_C1
	 */
	private PartySEPAChoice_C1 choice1;

	public PartySEPAChoice_C1 getChoice1() {
		return choice1;
	}

	
	/**
	 * Create a new choice instance
	 *
	 * @param choice1
	 */
	public  PartySEPAChoice(PartySEPAChoice_C1 choice1) {
		this.choice1 = choice1;
	}


	/**
	 * Parser constructor
	 */
	public  PartySEPAChoice() {
		// Do nothing...
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// The holder is created empty, kept in choice1 and returned. The OrgId or PrvtId element
		// itself is built by the holder's createChild, which tests the same two names.
		if (PartySEPAChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new PartySEPAChoice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Check mandatory elems
		parser.checkLastMandatory(0);
	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes the holder's content directly, with no element of its own around it.
		choice1.printValue(ps);
	}
}
