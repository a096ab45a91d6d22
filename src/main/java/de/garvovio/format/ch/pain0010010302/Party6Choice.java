/*
 * Models an element that holds one of two alternatives, an organisation identification under OrgId
 * or a private identification under PrvtId, for both parsing and printing. During parsing, the
 * outer createChild uses the nested holder's matches to recognise either name and stores an empty
 * holder in choice1. The holder's own createChild then builds the chosen alternative and registers
 * it through setElement. Code that builds the object by hand wraps a ready object with fromOrgId
 * or fromPrvtId and passes the holder to the one-argument constructor.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party6Choice extends EbicsElement  {
	private static final long serialVersionUID = 1L;
	
	public static class Party6Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		
		protected Party6Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public OrganisationIdentification4 getOrgId() {
			return get(OrganisationIdentification4.class, "OrgId");
		}
		
		/**
		 * Tags the supplied object with the element name OrgId, which is the same name getOrgId
		 * passes to the inherited get when reading it back.
		 */
		public static Party6Choice_C1 fromOrgId(OrganisationIdentification4 orgId) {
			return new Party6Choice_C1("OrgId", orgId);
		}
		
		public PersonIdentification5 getPrvtId() {
			return get(PersonIdentification5.class, "PrvtId");
		}
		
		public static Party6Choice_C1 fromPrvtId(PersonIdentification5 prvtId) {
			return new Party6Choice_C1("PrvtId", prvtId);
		}
		
		public Party6Choice_C1() {
		}

		// Tells whether the element starts one of the alternatives of this choice
		static boolean matches(ElementParser parser, String uri, String localName) {
			// Both names count only under the parent's namespace URI; a matching local name in any
			// other namespace yields false. The names tested here must stay the same as those
			// createChild below can build.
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
				// The first accepted name is created and handed to setElement under its local
				// name. An unknown name, a foreign namespace or a refused allowChild falls through
				// to null.
				if ("OrgId".equals(localName) && parser.allowChild(0)) return setElement(localName, new OrganisationIdentification4());
				if ("PrvtId".equals(localName) && parser.allowChild(0)) return setElement(localName, new PersonIdentification5());
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	private Party6Choice_C1 choice1;
	
	public Party6Choice_C1 getChoice1() { return choice1; }
	
	public Party6Choice(Party6Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public Party6Choice() {
	}
	
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The holder is created and returned as soon as OrgId or PrvtId appears, rather than the
		// alternative itself, so the actual child object comes from the holder's createChild.
		if (Party6Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new Party6Choice_C1();
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be non-null here, or the call throws NullPointerException. The no-argument
		// constructor leaves it null until parsing or the other constructor sets it.
		choice1.printValue(ps);
	}
}
