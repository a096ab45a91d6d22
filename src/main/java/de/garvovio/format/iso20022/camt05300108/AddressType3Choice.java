/*
 * Wraps a two-way choice in which the address type is given either as a code (Cd) or as a
 * proprietary identification (Prtry). The outer element creates an empty AddressType3Choice_C1
 * when it meets either tag name. The wrapper's own createChild builds the actual Cd or Prtry
 * element and records it under that name through setElement. For output, the factories fromCd and
 * fromPrtry build a wrapper holding one named alternative, and printValue delegates to it.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AddressType3Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class AddressType3Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		public AddressType2Code getCd(){
			// get from the ChoiceElement base is asked for the element stored under "Cd" as an
			// AddressType2Code. The "Prtry" getter below works the same way.
			return get( AddressType2Code.class, "Cd");
		}
		public static AddressType3Choice_C1 fromCd(AddressType2Code Cd){
			return new AddressType3Choice_C1("Cd", Cd);
		}
		
		public GenericIdentification30 getPrtry(){
			return get( GenericIdentification30.class, "Prtry");
		}
		public static AddressType3Choice_C1 fromPrtry(GenericIdentification30 Prtry){
			return new AddressType3Choice_C1("Prtry", Prtry);
		}
		
		protected AddressType3Choice_C1(String name, EbicsElement element) {
			super(name, element);
		}
		
		public AddressType3Choice_C1(){}
		
		/**
		 * Only decides whether a tag starts this choice, without creating anything. The outer
		 * createChild uses it so that it can respond to both alternative names with one check.
		 */
		static boolean matches( ElementParser parser, String namespaceURI, String localName){
			if( parser.isParentUri( namespaceURI) ){
				if( "Cd".equals(localName) )
					return true;
				else if( "Prtry".equals(localName) )
					return true;				
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			// Returning true marks this choice as a sub-sequence for the ChoiceElement base.
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
			if( parser.isParentUri( namespaceURI) ){
				// Cd and Prtry are both checked under index 0, since only one of them is present.
				if( "Cd".equals(localName) && parser.allowChild(0) )
					return setElement(localName, new AddressType2Code());
				else if( "Prtry".equals(localName) && parser.allowChild(0) )
					return setElement(localName, new GenericIdentification30());
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	
	
	private AddressType3Choice_C1 choice1;
	public AddressType3Choice_C1 getChoice1() {
		return choice1;
	}

	public AddressType3Choice(AddressType3Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public AddressType3Choice() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName)
			throws SAXException {
		// The wrapper is created empty here. The Cd or Prtry element itself is built by
		// AddressType3Choice_C1.createChild.
		if( AddressType3Choice_C1.matches(parser, namespaceURI, localName) && parser.allowChild(0) )
			return choice1 = new AddressType3Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps){
		// choice1 must be set before printing. The no-arg constructor leaves it null, and calling
		// printValue then throws a NullPointerException.
		choice1.printValue(ps);
	}
}
