/*
 * Identifies a party either as an organisation (OrgId) or as a private person (PrvtId). The outer
 * class only decides whether an incoming name belongs to the choice and then creates a holder, and
 * the holder builds the chosen identification. Printing is delegated to the holder, so the output
 * contains just the chosen element.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Specifies the identification of a person or an organisation.
 */
public class Party38Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Keeps one alternative as a pair of element name and object inside the ChoiceElement base.
	 * Code builds a holder with fromOrgId or fromPrvtId, and parsing uses the no-argument
	 * constructor.
	 */
	public static class Party38Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		protected Party38Choice_C1(String elementName, EbicsElement element) { super(elementName, element); }
		
		/**
		 * Reads the stored element through the base class, keyed by class and the name "OrgId".
		 * fromOrgId stores the object under that same name.
		 */
		public OrganisationIdentification29 getOrgId() { return get(OrganisationIdentification29.class, "OrgId"); }
		public static Party38Choice_C1 fromOrgId(OrganisationIdentification29 orgId) { return new Party38Choice_C1("OrgId", orgId); }
		public PersonIdentification13 getPrvtId() { return get(PersonIdentification13.class, "PrvtId"); }
		public static Party38Choice_C1 fromPrvtId(PersonIdentification13 prvtId) { return new Party38Choice_C1("PrvtId", prvtId); }
		
		public Party38Choice_C1() { }
		
		/**
		 * Only tests namespace and name, creating nothing. The outer createChild calls it before
		 * creating a holder.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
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
				// Both alternatives use index 0 because they occupy one position. setElement
				// records the name with the new object and returns it for the parser to fill.
				if ("OrgId".equals(localName) && parser.allowChild(0)) return setElement(localName, new OrganisationIdentification29());
				if ("PrvtId".equals(localName) && parser.allowChild(0)) return setElement(localName, new PersonIdentification13());
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	/**
	 * Assigned by the constructor or by createChild. printValue uses it without a check, so it
	 * must be set before printing.
	 */
	private Party38Choice_C1 choice1;
	public Party38Choice_C1 getChoice1() { return choice1; }
	
	public Party38Choice(Party38Choice_C1 choice1) { this.choice1 = choice1; }
	
	public Party38Choice() { }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// A fresh holder is created whenever matches and allowChild both accept, and it replaces
		// any earlier one.
		if (Party38Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new Party38Choice_C1();
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Adds no element of its own: the holder writes OrgId or PrvtId directly.
		choice1.printValue(ps);
	}
}
