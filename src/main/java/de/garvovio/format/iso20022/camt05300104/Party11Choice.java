/*
 * Wraps a choice between an OrgId and a PrvtId child. The outer element holds one nested choice
 * object: when either tag arrives, the outer createChild makes an empty choice object. That
 * object's own createChild then builds the real OrganisationIdentification8 or
 * PersonIdentification5 and records it under its tag name with setElement. Printing is handed
 * straight to the choice, so choice1 must be set by parsing or the constructor before printValue
 * runs.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party11Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Values are stored and looked up by tag name, so the strings in the getters, the from
	 * factories, matches and createChild must stay identical; adding an alternative means touching
	 * all four.
	 */
	public static class Party11Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		protected Party11Choice_C1(String elementName, EbicsElement element) { super(elementName, element); }
		
		public OrganisationIdentification8 getOrgId() { return get(OrganisationIdentification8.class, "OrgId"); }
		public static Party11Choice_C1 fromOrgId(OrganisationIdentification8 orgId) { return new Party11Choice_C1("OrgId", orgId); }
		
		public PersonIdentification5 getPrvtId() { return get(PersonIdentification5.class, "PrvtId"); }
		public static Party11Choice_C1 fromPrvtId(PersonIdentification5 prvtId) { return new Party11Choice_C1("PrvtId", prvtId); }
		
		public Party11Choice_C1() { super(); }
		
		/**
		 * Returns true only for OrgId or PrvtId in the parent's namespace, so the outer
		 * createChild makes no choice object for any other tag.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri))
				if ("OrgId".equals(localName)) return true;
				else if ("PrvtId".equals(localName)) return true;
			return false;
		}
		
		@Override protected boolean isSubSequence() { return true; }
		
		@Override protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri))
				if ("OrgId".equals(localName) && parser.allowChild(0)) return setElement(localName, new OrganisationIdentification8());
				else if ("PrvtId".equals(localName) && parser.allowChild(0)) return setElement(localName, new PersonIdentification5());
			return null;
		}
		
		@Override protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	
	private Party11Choice_C1 choice1;
	public Party11Choice_C1 getChoice1() { return choice1; }
	
	public Party11Choice(Party11Choice_C1 choice1) { super();
		this.choice1 = choice1;
	}
	
	public Party11Choice() { super(); }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// matches already does the namespace test, which is why no isParentUri call appears here.
		if (Party11Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new Party11Choice_C1();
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
