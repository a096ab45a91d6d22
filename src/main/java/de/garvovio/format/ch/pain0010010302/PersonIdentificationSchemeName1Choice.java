/*
 * Represents a choice between a code (Cd) and a proprietary text (Prtry) by wrapping the chosen
 * child in a nested choice element. While parsing, the outer createChild recognises either tag and
 * creates the nested element. That nested element reports itself as a sub-sequence and builds the
 * actual Cd or Prtry node through setElement. When building a message, fromCd or fromPrtry wraps a
 * value and the result goes to the outer constructor. Printing delegates straight to the nested
 * element.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement {
    
    private static final long serialVersionUID = 1L;
    
	public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {
	    
	    private static final long serialVersionUID = 1L;
	    
		protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			
			super(elementName, element);
			
		}
		
		public ExternalPersonIdentification1Code getCd() {
			
			// Looks up the held element by the name Cd with the expected type; getPrtry does the
			// same under Prtry.
			return get (ExternalPersonIdentification1Code.class, "Cd");
			
		}
		
		public static PersonIdentificationSchemeName1Choice_C1 fromCd (ExternalPersonIdentification1Code cd) {
			
			// Stores the value under the name Cd, the same name getCd reads back.
			return new PersonIdentificationSchemeName1Choice_C1 ("Cd", cd);
			
		}
		
		public Max35Text getPrtry() {
		
			return get (Max35Text.class, "Prtry");
		
		}
	
		public static PersonIdentificationSchemeName1Choice_C1 fromPrtry (Max35Text prtry) {
		
			return new PersonIdentificationSchemeName1Choice_C1 ("Prtry", prtry);
		
		}
	
		public PersonIdentificationSchemeName1Choice_C1() {
		
		}
		
		/**
		 * Used by the outer createChild to decide whether to open the choice. It answers true for
		 * either tag in the parent's namespace and does not consult the parser's child positions.
		 */
		static boolean matches (ElementParser parser, String uri, String localName) {

			if (parser.isParentUri(uri)) {
	
				if ("Cd".equals(localName)) {
					 
					 return true;
					 
				} else if ("Prtry".equals(localName)) {
					 
					 return true;
					 
				}
			}
	
			return false;
		}
	
		@Override
		protected boolean isSubSequence () {
	
			return true;
	
		}
	
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
	
			if (parser.isParentUri(uri)) {

				// Both alternatives share position 0 because only one of them fills the choice.
				// setElement stores the new object under the tag's local name, the same name the
				// getters and factories use.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					
					return setElement (localName, new ExternalPersonIdentification1Code());
					
				} else if ("Prtry".equals(localName) && parser.allowChild(0)) {
					
					return setElement (localName, new Max35Text());
					
				}
			}
			
			return null;
		}
	
	    @Override
	    protected void endElement (ElementParser parser) throws SAXException {
	    
	        // Checks position 0, the single slot both alternatives occupy.
	        parser.checkLastMandatory (0);
	        
	    }
	}
	
	private PersonIdentificationSchemeName1Choice_C1 choice1;
	
	public PersonIdentificationSchemeName1Choice_C1 getChoice1 () {
		
		return choice1;
		
	}
	
	/**
	 * Used when building a message; the wrapped choice comes from fromCd or fromPrtry.
	 */
	public PersonIdentificationSchemeName1Choice (PersonIdentificationSchemeName1Choice_C1 choice1) {
		
		this.choice1 = choice1;
		
	}

	public PersonIdentificationSchemeName1Choice () {
		
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {

		// Two things must hold: the tag must be Cd or Prtry in the parent namespace, and position
		// 0 must still be allowed.
		if (PersonIdentificationSchemeName1Choice_C1.matches (parser, uri, localName) && parser.allowChild(0)) {
			
			return choice1 = new PersonIdentificationSchemeName1Choice_C1();
			
		}
						
		return null;
	}
	 
    @Override
    protected void endElement (ElementParser parser) throws SAXException {
    
        parser.checkLastMandatory (0);
        
    }

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// No tag of its own is written for the nested element; its printValue emits the chosen
		// child directly. choice1 must be set, by this constructor or by parsing, before printing,
		// since it is dereferenced here.
		choice1.printValue (ps);
	}
}
