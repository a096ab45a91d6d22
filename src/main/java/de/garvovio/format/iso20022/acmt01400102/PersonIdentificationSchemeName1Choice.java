/*
 * Wraps a choice between a Cd code element and a Prtry text element, held in one inner C1 that
 * stores whichever alternative was read or given. During parsing, the outer createChild asks the
 * static C1.matches whether the incoming name is an alternative and, if so, opens a C1 at position
 * 0. The C1's own createChild then builds the concrete element for that name and stores it with
 * setElement. printValue hands output to the C1, and endElement checks the one slot.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement{
    
	private static final long serialVersionUID = 1L;
	
public static class C1 extends ChoiceElement{
		private static final long serialVersionUID = 1L;
		
		protected C1(String elementName, EbicsElement element){
			super(elementName, element);
		}
		
		
		public ExternalPersonIdentification1Code getCd(){
			return get(ExternalPersonIdentification1Code.class, "Cd");
		}
		
		/**
		 * fromCd and fromPrtry build a C1 holding one alternative under its element name; getCd
		 * and getPrtry look the element up by those same names.
		 */
		public static C1 fromCd(ExternalPersonIdentification1Code cd){
			return new C1("Cd", cd);
		}
		
		public Max35Text getPrtry(){
			return get(Max35Text.class, "Prtry");
		}
		
		public static C1 fromPrtry(Max35Text prtry){
			return new C1("Prtry", prtry);
		}
		
		


		public C1() {}
		
		/**
		 * Called statically by the outer createChild before any C1 exists, so it must accept
		 * exactly the names that C1.createChild can build.
		 */
		static boolean matches(ElementParser parser, String uri, String localName){
			if (parser.isParentUri(uri)){
				if ("Cd".equals(localName))
					return true;
				;

				if ("Prtry".equals(localName))
					return true;
				;

			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() {
			return true;
		}
		
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)){
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalPersonIdentification1Code());
				;
				// Cd and Prtry share position 0, the only slot of the choice.
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
				;
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException{
			parser.checkLastMandatory(0);
		}
		
	}
	
	private C1 choice1;
	public C1 getChoice1(){
		return choice1;
	}
	
	public PersonIdentificationSchemeName1Choice(C1 choice1){
		this.choice1 = choice1;
	}
	
	public PersonIdentificationSchemeName1Choice(){}
	
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// A C1 is created only when matches accepts the name and the parser still allows position
		// 0; otherwise null is returned.
		if (C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new C1();
		return null;
	}
	
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException{
		// Index 0 is the slot the choice fills.
		parser.checkLastMandatory(0);

	}
	
    @Override
	protected void printValue(EbicsPrintStream ps) {
    		choice1.printValue(ps);
	}
}
