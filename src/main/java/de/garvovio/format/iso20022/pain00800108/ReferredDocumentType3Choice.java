/*
 * Holds one XML element whose content is exactly one of two alternatives, a "Cd" code or a "Prtry"
 * text. When parsing, the outer createChild asks the nested ReferredDocumentType3Choice_C1.matches
 * whether a child name is one of the two alternatives, and if so stores a new, empty wrapper in
 * choice1. That wrapper's own createChild builds the concrete child and records it under its
 * element name through setElement. When writing, printValue hands the work to the wrapper, so the
 * outer class adds no tag of its own.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentType3Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
        
    /**
     * Wrapper holding the chosen alternative together with its element name; the name is what
     * getCd and getPrtry look up, so an element stored under "Cd" is only reachable through getCd.
     */
    public static class ReferredDocumentType3Choice_C1 extends ChoiceElement {
				private static final long serialVersionUID = 1L;

        protected ReferredDocumentType3Choice_C1(String elementName,
                EbicsElement element) {
            super(elementName, element);
        }
        
        public DocumentType6Code getCd() {
			return get(DocumentType6Code.class, "Cd");
        }

        /**
         * Builds a wrapper already holding a code, for writing; the name "Cd" given here must
         * match the name getCd passes to get.
         */
        public static ReferredDocumentType3Choice_C1 fromCd(DocumentType6Code cd) {
        	return new ReferredDocumentType3Choice_C1("Cd", cd);
		}
        
        public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
        }

        public static ReferredDocumentType3Choice_C1 fromPrtry(Max35Text prtry) {
        	return new ReferredDocumentType3Choice_C1("Prtry", prtry);
		}
        
        public ReferredDocumentType3Choice_C1() {
            super();
        } 
    
		/**
		 * Lets the outer class recognise either alternative name without creating the child
		 * itself; any other name, or any namespace the parser does not accept as the parent's,
		 * yields false.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
											
					if ("Cd".equals(localName)) return true;
										
					if ("Prtry".equals(localName)) return true;
					
			}			
			return false;
		}

		
        protected boolean isSubSequence() {
            return true;
        }


		/**
		 * Both alternatives pass slot 0 to allowChild because they fill the same single place in
		 * the content; a name outside the two, or a foreign namespace, gets null.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
							
				if ("Cd".equals(localName)  && parser.allowChild(0))  { 					
						return setElement(localName, new DocumentType6Code());
					}
						
						
				if ("Prtry".equals(localName)  && parser.allowChild(0))  { 					
						return setElement(localName, new Max35Text());
					}
						
				}			
				return null;
		}

				
		/**
		 * Checks slot 0 when the wrapper closes, the one slot both alternatives share.
		 */
		@Override
		protected void endElement(ElementParser parser) throws SAXException {		
		  	  	 parser.checkLastMandatory(0);		
		}
		
	  

    }

	

	/**
	 * Set either by the constructor, for building output, or by createChild during parsing; with
	 * the no-argument constructor it stays null until a matching child arrives.
	 */
	private ReferredDocumentType3Choice_C1 choice1;
	
	public ReferredDocumentType3Choice_C1 getChoice1() {
		return choice1;
	}
		
	public ReferredDocumentType3Choice (ReferredDocumentType3Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public ReferredDocumentType3Choice () {}

	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {		
	  	  	 parser.checkLastMandatory(0);		
	}
	
	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only the wrapper is created here; the concrete Cd or Prtry child is built later by the
		// wrapper's own createChild.
		if (ReferredDocumentType3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return (choice1 = new ReferredDocumentType3Choice_C1());
		return null;
	}
	


	/**
	 * Writes only what the wrapper prints, so the Cd or Prtry tag appears directly inside this
	 * element.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
				choice1.printValue(ps);
						
	}	

}
