/*
 * Represents a party identifier that is one of two alternatives, OrgId or PrvtId, held through a
 * single inner Party11Choice_C1. When parsing, the outer createChild uses matches to recognise
 * either tag and returns a new empty choice. The choice's own createChild then builds the concrete
 * alternative and records it with setElement. For output, fromOrgId or fromPrvtId builds a filled
 * choice, the one-argument constructor wraps it, and printValue delegates to it.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party11Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	public static class Party11Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		protected Party11Choice_C1(String elementName,EbicsElement element) {
		super(elementName,element);
	}
	public OrganisationIdentification8 getOrgId() {
		return get(OrganisationIdentification8.class,"OrgId");
	}
	public static Party11Choice_C1 fromOrgId(OrganisationIdentification8 content) {
		return new Party11Choice_C1("OrgId",content);
	}
	public PersonIdentification5 getPrvtId() {
		return get(PersonIdentification5.class,"PrvtId");
	}
	public static Party11Choice_C1 fromPrvtId(PersonIdentification5 content) {
		return new Party11Choice_C1("PrvtId",content);
	}
		public Party11Choice_C1() {
		}
		/**
		 * Checks the namespace first, then either alternative name. The outer element calls this
		 * before any choice object exists.
		 */
		static boolean matches(ElementParser parser,String uri, String localName) {
			if(parser.isParentUri(uri)) {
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
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if(parser.isParentUri(uri)) {
				if ("OrgId".equals(localName)) {
					// Both alternatives check the same position 0, since only one of them fills
					// the choice's single slot.
					if (parser.allowChild(0))
						return setElement(localName,new OrganisationIdentification8());
				}
		if ("PrvtId".equals(localName)) {
			if (parser.allowChild(0))
			return setElement(localName,new PersonIdentification5());
		}
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
			
		}
	}
	
	private Party11Choice_C1 choice1;
	
	public Party11Choice_C1 getChoice1() {
return choice1;
}
	
	public Party11Choice(Party11Choice_C1 choice1) {
		this.choice1=choice1;
	}
	public Party11Choice() {
		// empty
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// allowChild runs only after matches succeeds. A name that is not matched, or a position
		// that is refused, yields null and leaves choice1 unchanged.
		if (Party11Choice_C1.matches(parser,uri,localName))
			if (parser.allowChild(0))
				return choice1=new Party11Choice_C1();
			return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set here, either by the constructor or by parsing. After the no-argument
		// constructor alone it is null, and this call throws NullPointerException.
		choice1.printValue(ps);
	}
}
