/*
 * Models a choice between unstructured text Ustrd and a structured block Strd, read from XML and
 * printed back. The outer createChild tests a name with the static matches method, creates an
 * empty C1 and keeps it in choice1. C1's own createChild then builds a Max140Text or a
 * StructuredRemittanceInformationSEPA1 and stores it with setElement under that name. Code that
 * builds a message calls fromUstrd or fromStrd and passes the C1 to the outer constructor.
 * Printing hands off to the stored C1 without a wrapper element.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceInformationSEPA1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class RemittanceInformationSEPA1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		
		/**
		 * Protected so callers use the factories, which always pair "Ustrd" with Max140Text and
		 * "Strd" with the structured type.
		 */
		protected RemittanceInformationSEPA1Choice_C1(String elementName, EbicsElement value) {
			super(elementName,value);
		}
		
		public Max140Text getUstrd() {
			return get(Max140Text.class, "Ustrd");
		}
		
		public static RemittanceInformationSEPA1Choice_C1 fromUstrd(Max140Text value) {
			return new RemittanceInformationSEPA1Choice_C1("Ustrd", value);
		}
		
		/**
		 * Looks the value up by the name "Strd" through ChoiceElement.get, typed as the structured
		 * block.
		 */
		public StructuredRemittanceInformationSEPA1 getStrd() {
			return get(StructuredRemittanceInformationSEPA1.class, "Strd");
		}
		
		public static RemittanceInformationSEPA1Choice_C1 fromStrd(StructuredRemittanceInformationSEPA1 value) {
			return new RemittanceInformationSEPA1Choice_C1("Strd", value);
		}
		
		public RemittanceInformationSEPA1Choice_C1() {}
		
		/**
		 * Only namespace and name are checked here; the caller applies the position rule through
		 * allowChild(0).
		 */
		static boolean matches(ElementParser parser,String namespaceURI, String localName) {
			if(parser.isParentUri(namespaceURI)) {
				if("Ustrd".equals(localName)) return true;
				if("Strd".equals(localName)) return true;
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() {
			return true;
		}
	
		@Override
		protected EbicsElement createChild(ElementParser parser,String namespaceURI,String localName, String qName) throws SAXException {
			if(parser.isParentUri(namespaceURI)) {
				// Both alternatives share position 0 because they fill the same slot.
				if("Ustrd".equals(localName) && parser.allowChild(0)) return setElement(localName,new Max140Text());
				if("Strd".equals(localName) && parser.allowChild(0)) return setElement(localName,new StructuredRemittanceInformationSEPA1());
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	
	private RemittanceInformationSEPA1Choice_C1 choice1;
	public RemittanceInformationSEPA1Choice_C1 getChoice1() {
		return choice1;
	}
	
	public RemittanceInformationSEPA1Choice(RemittanceInformationSEPA1Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public RemittanceInformationSEPA1Choice() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser,String namespaceURI,String localName, String qName) throws SAXException {
		// The new C1 is stored and returned in one expression, so the parser fills the object that
		// getChoice1 returns.
		if(RemittanceInformationSEPA1Choice_C1.matches(parser,namespaceURI,localName) && parser.allowChild(0)) return choice1 = new RemittanceInformationSEPA1Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Asks the parser for its mandatory check, with 0 as the last position, as the element
		// closes.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
	
}
