/*
 * Models a party identified by one of two alternatives: an organisation identification (OrgId) or
 * a private identification (PrvtId). During parsing, the outer class uses the nested choice's
 * matches test to recognise either tag and creates the choice object. The choice then builds the
 * concrete child and uses setElement to record which alternative it holds. Printing delegates
 * straight to the choice's printValue. Code that builds a party directly uses fromOrgId or
 * fromPrvtId and passes the result to the constructor.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartySEPAChoice extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds one alternative as a tag name paired with an element. The factories and the getters
	 * use the same tag strings, so what fromOrgId stores is what getOrgId asks get for.
	 */
	public static class PartySEPAChoice_C1 extends ChoiceElement {
		
		private static final long serialVersionUID = 1L;
		
		protected PartySEPAChoice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		/** 
		 * <xs:element name="OrgId" type="OrganisationIdentificationSEPAChoice"/>
		 */
		public OrganisationIdentificationSEPAChoice getOrgId() {
			return get(OrganisationIdentificationSEPAChoice.class, "OrgId");
		}
		
		public static PartySEPAChoice_C1 fromOrgId(OrganisationIdentificationSEPAChoice orgId) {
			return new PartySEPAChoice_C1("OrgId", orgId);
		}
		
		/** 
		 * <xs:element name="PrvtId" type="PersonIdentificationSEPA1Choice"/>
		 */
		public PersonIdentificationSEPA1Choice getPrvtId() {
			return get(PersonIdentificationSEPA1Choice.class, "PrvtId");
		}
		
		public static PartySEPAChoice_C1 fromPrvtId(PersonIdentificationSEPA1Choice prvtId) {
			return new PartySEPAChoice_C1("PrvtId", prvtId);
		}
		
		public PartySEPAChoice_C1() {
			
		}
		
		/**
		 * Called by the outer createChild before anything is built. It is true only for an OrgId
		 * or PrvtId tag in the parent's namespace, so any other tag makes the outer createChild
		 * return null.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("OrgId".equals(localName)) return true;
				if ("PrvtId".equals(localName)) return true;
			}
			return false;
		}
		
		/**
		 * Returns true, consistent with the choice having no tag of its own: the outer element
		 * creates it on the OrgId or PrvtId tag itself and prints it without a wrapper.
		 */
		protected boolean isSubSequence() {
			return true;
		}
		
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives ask for slot 0 because they compete for the same single
				// position. setElement stores the tag name with the new child and returns that
				// child for the parser to fill.
				if ("OrgId".equals(localName) && parser.allowChild(0)) return setElement(localName, new OrganisationIdentificationSEPAChoice());
				if ("PrvtId".equals(localName) && parser.allowChild(0)) return setElement(localName, new PersonIdentificationSEPA1Choice());
			}
			return null;
		}
		
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
		
	}
	
	/** 
	 * <xs:choice>
	 *     <xs:element name="OrgId" type="OrganisationIdentificationSEPAChoice"/>
	 *     <xs:element name="PrvtId" type="PersonIdentificationSEPA1Choice"/>
	 * </xs:choice>
	 */
	private PartySEPAChoice_C1 choice1;
	
	public PartySEPAChoice_C1 getChoice1() {
		return choice1;
	}
	
	public PartySEPAChoice(PartySEPAChoice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public PartySEPAChoice() {
		
	}
	
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The assignment both stores the new choice and returns it. A tag that is neither
		// alternative gives null.
		if (PartySEPAChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new PartySEPAChoice_C1();
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException {
		// Checks slot 0, the choice, which the schema requires exactly once.
		parser.checkLastMandatory(0);
	}
	
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
	
}
