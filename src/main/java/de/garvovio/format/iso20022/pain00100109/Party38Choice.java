/*
 * Holds a party identity that is either an organisation (OrgId) or a private person (PrvtId). The
 * outer element keeps one Party38Choice_C1. Its createChild asks the static matches test whether
 * the child name is one of the two, and only then creates an empty C1. That C1 builds the
 * OrganisationIdentification29 or PersonIdentification13 and stores it with setElement under its
 * name. printValue hands straight over to the C1.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party38Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * fromOrgId or fromPrvtId build the choice from a value, and getOrgId and getPrvtId look it up
	 * through get with the matching class and element name.
	 */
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
		public Party38Choice_C1() {
			super();
		}
		/**
		 * A pure name test on the parent namespace that creates nothing, so the outer createChild
		 * can decide before it allocates the wrapper.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if("OrgId".equals(localName)) {
					return true;
				}
				if("PrvtId".equals(localName)) {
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
			if(parser.isParentUri(uri)) {
				if("OrgId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new OrganisationIdentification29());
				}
				// OrgId and PrvtId are both checked against index 0.
				if("PrvtId".equals(localName) && parser.allowChild(0)) {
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
	
	
	private Party38Choice_C1 choice1;
	public Party38Choice_C1 getChoice1() {
		return choice1;
	}

	public Party38Choice(Party38Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}
	
	public Party38Choice() {
		super();
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(Party38Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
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
		// Requires choice1 to be set; the no-argument constructor alone leaves it null.
		choice1.printValue(ps);
	}
}
