package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Nested choice of elements used to identify a party.
 *
 */
public class Party11Choice extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	/**
	 * The OrgId/PrvtId alternative is held by a single ChoiceElement that stores whichever one
	 * element was set, under its element name.
	 */
	public static class Party11Choice_C1 extends ChoiceElement {
	
		private static final long serialVersionUID = 1L;

		/**
		 * Takes the element name and its content together, so the stored name always matches the
		 * chosen branch; fromOrgId and fromPrvtId are the public ways in.
		 */
		protected Party11Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public OrganisationIdentification8 getOrgId() {
			return get(OrganisationIdentification8.class, "OrgId");
		}

		/**
		 * Constructs a new object with the given OrgId flag set
		 * 
		 * Information that locates and identifies an organisation.
		 */
		public static Party11Choice_C1 fromOrgId(OrganisationIdentification8 orgId) {
			return new Party11Choice_C1("OrgId", orgId);
		}

		public PersonIdentification5 getPrvtId() {
			return get(PersonIdentification5.class, "PrvtId");
		}

		/**
		 * Constructs a new object with the given PrvtId flag set
		 * 
		 * Unique and unambiguous way to identify a person.
		 */
		public static Party11Choice_C1 fromPrvtId(PersonIdentification5 prvtId) {
			return new Party11Choice_C1("PrvtId", prvtId);
		}

		public Party11Choice_C1() {
		}

		/**
		 * Lets the outer Party11Choice test whether an element starts this choice before it
		 * creates one. The names here must stay in step with createChild below.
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
			// Both branches check allowChild(0), so whichever of OrgId or PrvtId comes first takes
			// the single slot.
			if (parser.isParentUri(uri)) {
				if ("OrgId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new OrganisationIdentification8());
				}
				if ("PrvtId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new PersonIdentification5());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Fails the parse when the choice ends without its mandatory child.
			parser.checkLastMandatory(0);
		}
	}

	
	/**
	 * Stays null when built with the no-argument constructor, until parsing or the other
	 * constructor sets it.
	 */
	private Party11Choice_C1 choice1;
	
	public Party11Choice_C1 getChoice1() {
		return choice1;
	}
	
	/**
	 * Create a new object with choice 1 enabled
	 */
	public Party11Choice(Party11Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	

	/**
	 * Create a new object with all choices disabled
	 */
	public Party11Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The choice object is created once a matching child name is seen; the same start event is
		// then presumably handed on to it so it can create the child.
		if (Party11Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return this.choice1 = new Party11Choice_C1();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Rejects an empty Party11Choice, one that ended without OrgId or PrvtId.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Prints the chosen content directly, with no wrapper element of its own. A Party11Choice
		// built without a choice has a null choice1, and this call would throw
		// NullPointerException.
		choice1.printValue(ps);
	}
}
