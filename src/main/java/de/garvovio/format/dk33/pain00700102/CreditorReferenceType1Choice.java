/*
 * Models a choice element whose only branch is Cd, a DocumentType3Code. While parsing, the outer
 * createChild uses the static matches test to spot a Cd child and creates the
 * CreditorReferenceType1Choice_C1 wrapper, whose own createChild then stores the DocumentType3Code
 * via setElement. When printing, the outer class hands straight to the wrapper's printValue, so no
 * tag of its own is written for the wrapper.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	public static class CreditorReferenceType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		
		protected CreditorReferenceType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public DocumentType3Code getCd(){
			return get(DocumentType3Code.class, "Cd");
		}
		
		/**
		 * Builds the choice by hand: it wraps the given code under the name "Cd", the same name
		 * that getCd later looks it up by.
		 */
		public static CreditorReferenceType1Choice_C1 fromCd(DocumentType3Code cd){
			return new CreditorReferenceType1Choice_C1("Cd", cd);
		}
		
		public CreditorReferenceType1Choice_C1() {
		    super();
		}
		
		/**
		 * Kept static so the outer class can test a child's namespace and name before any wrapper
		 * exists.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)
					&& "Cd".equals(localName)) {
				return true;
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() {
			return true;
		}
		
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException {
			if (parser.isParentUri(uri)
					&& "Cd".equals(localName)
					&& parser.allowChild(0)) {
				return setElement(localName, new DocumentType3Code());
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	
	private CreditorReferenceType1Choice_C1 choice1;
	
	public CreditorReferenceType1Choice_C1 getChoice1(){
		return choice1;
	}
	
	public CreditorReferenceType1Choice(CreditorReferenceType1Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public CreditorReferenceType1Choice() {
	    super();
	}
	
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws SAXException {
        if(CreditorReferenceType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)){
            return choice1 = new CreditorReferenceType1Choice_C1();
        }
        return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 is set only by the one-argument constructor or by parsing. After the no-argument
		// constructor with no parse it is null, and this call throws NullPointerException.
		choice1.printValue(ps);
	}
}
