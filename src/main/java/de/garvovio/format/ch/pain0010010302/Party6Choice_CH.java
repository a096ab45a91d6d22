/*
 * Provides the same two-way choice between OrgId and PrvtId as the plain identification choice,
 * but its alternatives are the _CH organisation and person identification types. When parsing, the
 * outer class recognises either name through the holder's matches, keeps an empty holder in
 * choice1, and the holder's createChild builds the real alternative via setElement. Hand-built
 * instances go through fromOrgId or fromPrvtId and the one-argument constructor. Printing writes
 * whatever the holder contains.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party6Choice_CH extends EbicsElement  {
	private static final long serialVersionUID = 1L;
	
	public static class Party6Choice_CH_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		
		protected Party6Choice_CH_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		/**
		 * Reads the stored alternative by passing the expected _CH class and the name OrgId to the
		 * inherited get, which is the name fromOrgId stores it under.
		 */
		public OrganisationIdentification4_CH getOrgId() {
			return get(OrganisationIdentification4_CH.class, "OrgId");
		}
		
		public static Party6Choice_CH_C1 fromOrgId(OrganisationIdentification4_CH orgId) {
			return new Party6Choice_CH_C1("OrgId", orgId);
		}
		
		public PersonIdentification5_CH getPrvtId() {
			return get(PersonIdentification5_CH.class, "PrvtId");
		}
		
		/**
		 * Stores the given person identification under PrvtId, the name that getPrvtId reads back.
		 */
		public static Party6Choice_CH_C1 fromPrvtId(PersonIdentification5_CH prvtId) {
			return new Party6Choice_CH_C1("PrvtId", prvtId);
		}
		
		public Party6Choice_CH_C1() {
		}

		// Tells whether the element starts one of the alternatives of this choice
		static boolean matches(ElementParser parser, String uri, String localName) {
			// Must accept exactly the names that createChild below can build, so adding an
			// alternative means adding it in both places.
			if (parser.isParentUri(uri)) {
				if ("OrgId".equals(localName)) return true;
				if ("PrvtId".equals(localName)) return true;
			}
			return false;
		}

		
		@Override
		protected boolean isSubSequence() { return true; }
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives pass 0 to allowChild. Only the first accepted name creates a
				// child; any other element returns null.
				if ("OrgId".equals(localName) && parser.allowChild(0)) return setElement(localName, new OrganisationIdentification4_CH());
				if ("PrvtId".equals(localName) && parser.allowChild(0)) return setElement(localName, new PersonIdentification5_CH());
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Runs when the holder's element closes and passes the same argument 0 as the outer
			// class's endElement.
			parser.checkLastMandatory(0);
		}
	}
	private Party6Choice_CH_C1 choice1;
	
	public Party6Choice_CH_C1 getChoice1() { return choice1; }
	
	public Party6Choice_CH(Party6Choice_CH_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public Party6Choice_CH() {
	}
	
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// choice1 is replaced by a fresh empty holder each time this branch is taken, and the
		// holder is what the parser receives.
		if (Party6Choice_CH_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new Party6Choice_CH_C1();
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Throws NullPointerException if choice1 was never set, for example after the no-argument
		// constructor with no parsing.
		choice1.printValue(ps);
	}
}
