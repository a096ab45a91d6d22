/*
 * Wraps a choice between a GrpId element and a Pty element, held in one inner C1 that stores
 * whichever alternative was read or given. During parsing, the outer createChild uses C1.matches
 * to test whether an incoming element is one of the alternatives and, if so, opens a C1 at
 * position 0. The C1's own createChild builds the concrete element for the same name and records
 * it with setElement. Printing is handed to the C1.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyOrGroup1Choice extends EbicsElement{
    
	private static final long serialVersionUID = 1L;
	
public static class C1 extends ChoiceElement{
		private static final long serialVersionUID = 1L;
		
		protected C1(String elementName, EbicsElement element){
			super(elementName, element);
		}
		
		
		public Max4AlphaNumericText getGrpId(){
			return get(Max4AlphaNumericText.class, "GrpId");
		}
		
		/**
		 * The from factories are how code builds a C1: each pairs the given element with the
		 * element name that the matching getter later looks it up by.
		 */
		public static C1 fromGrpId(Max4AlphaNumericText grpId){
			return new C1("GrpId", grpId);
		}
		
		public PartyAndCertificate2 getPty(){
			return get(PartyAndCertificate2.class, "Pty");
		}
		
		public static C1 fromPty(PartyAndCertificate2 pty){
			return new C1("Pty", pty);
		}
		
		


		public C1() {}
		
		/**
		 * Tests the same two names as createChild below; the two must stay in step, or the outer
		 * class would open a C1 that cannot build the element.
		 */
		static boolean matches(ElementParser parser, String uri, String localName){
			if (parser.isParentUri(uri)){
				if ("GrpId".equals(localName))
					return true;
				;

				if ("Pty".equals(localName))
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
				// Both alternatives take position 0, since the choice has a single slot.
				if ("GrpId".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max4AlphaNumericText());
				;
				if ("Pty".equals(localName) && parser.allowChild(0))
					return setElement(localName, new PartyAndCertificate2());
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
	
	public PartyOrGroup1Choice(C1 choice1){
		this.choice1 = choice1;
	}
	
	public PartyOrGroup1Choice(){}
	
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new C1();
		return null;
	}
	
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException{
		// Position 0, the slot the C1 occupies, is the index passed to checkLastMandatory when the
		// element closes.
		parser.checkLastMandatory(0);

	}
	
    @Override
	protected void printValue(EbicsPrintStream ps) {
    		choice1.printValue(ps);
	}
}
