/*
 * Models a type given either as a code Cd, an ExternalProxyAccountType1Code, or as proprietary
 * text Prtry. The outer class holds one nested C1, a ChoiceElement that keeps the present
 * alternative under its tag name. During parsing, the outer createChild opens an empty C1 for a
 * matching tag, and the C1's createChild creates the value and stores it through setElement. When
 * building by hand, fromCd or fromPrtry makes the C1 and the one-argument constructor wraps it,
 * and printing delegates entirely to the C1.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProxyAccountType1Choice extends EbicsElement{
	private static final long serialVersionUID = 1L;
	private ProxyAccountType1Choice_C1 choice1;
	
	public static class ProxyAccountType1Choice_C1 extends ChoiceElement{
		private static final long serialVersionUID = 1L;
		protected ProxyAccountType1Choice_C1(String elementName,EbicsElement element){
			super(elementName,element);
		}
		
		public ExternalProxyAccountType1Code getCd(){
			return get(ExternalProxyAccountType1Code.class,"Cd");
		}
		
		/**
		 * Pairs the element with the tag name "Cd", the same name getCd passes to get; fromPrtry
		 * does likewise with "Prtry".
		 */
		public static ProxyAccountType1Choice_C1 fromCd(ExternalProxyAccountType1Code element){
			return new ProxyAccountType1Choice_C1("Cd",element);
		}
		public Max35Text getPrtry(){
			return get(Max35Text.class,"Prtry");
		}
		
		public static ProxyAccountType1Choice_C1 fromPrtry(Max35Text element){
			return new ProxyAccountType1Choice_C1("Prtry",element);
		}
		
		public ProxyAccountType1Choice_C1(){
		}
		@SuppressWarnings("unused")
		static boolean matches(ElementParser parser,String uri,String localName){
			if(parser.isParentUri(uri)){
				if("Cd".equals(localName)){
					return true;
				}
				if("Prtry".equals(localName)){
					return true;
				}
			}
			return false;
		}

		protected boolean isSubSequence(){
			return true;
		}
		@SuppressWarnings("unused")
		protected EbicsElement createChild(ElementParser parser,String uri,String localName,String attributes) throws SAXException{
			if(parser.isParentUri(uri)){
				// Cd and Prtry both pass index 0, the same index the outer createChild uses for
				// the C1.
				if("Cd".equals(localName)&&parser.allowChild(0)){
					return setElement(localName,new ExternalProxyAccountType1Code());
				}
				if("Prtry".equals(localName)&&parser.allowChild(0)){
					return setElement(localName,new Max35Text());
				}
			}
			return null;
		}
		@SuppressWarnings("unused")
		protected void endElement(ElementParser parser) throws SAXException{
			parser.checkLastMandatory(0);
		}

	}

	public ProxyAccountType1Choice_C1 getChoice1(){
		return choice1;
	}
	public ProxyAccountType1Choice(ProxyAccountType1Choice_C1 choice1){
		this.choice1 = choice1;
	}
	public ProxyAccountType1Choice(){
	}

	@SuppressWarnings("unused")
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String attributes) throws SAXException{
		if(ProxyAccountType1Choice_C1.matches(parser,uri,localName)&&parser.allowChild(0)){
			choice1 = new ProxyAccountType1Choice_C1();
			return choice1;
		}
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException{
		parser.checkLastMandatory(0);
	}
	protected void printValue(EbicsPrintStream ps){
		// Needs choice1 set, either by the one-argument constructor or by parsing; nothing is
		// written here beyond what choice1 prints.
		choice1.printValue(ps);
	}

}
