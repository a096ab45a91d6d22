/*
 * Represents a mandatory choice between a Cd child holding an ExternalReturnReason1Code and a
 * Prtry child holding a Max35Text. The choice is wrapped in an inner ChoiceElement that keeps the
 * chosen element with its name. During parsing, the outer createChild makes the empty wrapper once
 * matches accepts the tag, and the wrapper's createChild then fills it through setElement. Code
 * can instead build the wrapper with fromCd or fromPrtry. printValue writes only the wrapper's
 * content and needs choice1 to be non-null.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReturnReason5Choice extends EbicsElement {

    private static final long serialVersionUID = 1;
    
	/* Begin <xs:choice> */

	private ReturnReason5Choice_C1 choice1; // mandatory
	
	public ReturnReason5Choice_C1 getChoice1() { return choice1; }
	
    public static class ReturnReason5Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1;
        
        protected ReturnReason5Choice_C1( String elementName, EbicsElement element ) {
        	super( elementName, element );
        }
        
        /**
         * Looks up the held element by the name Cd and the type ExternalReturnReason1Code through
         * the base class.
         */
        public ExternalReturnReason1Code getCd() { return get( ExternalReturnReason1Code.class, "Cd" ); }
        
        /**
         * Each factory passes the branch name with the element, and that name is what get and
         * printing go by later.
         */
        public static ReturnReason5Choice_C1 fromCd( ExternalReturnReason1Code cd ) { return new ReturnReason5Choice_C1( "Cd", cd );}
        
        public Max35Text getPrtry() { return get( Max35Text.class, "Prtry" ); }
        
        public static ReturnReason5Choice_C1 fromPrtry( Max35Text prtry ) { return new ReturnReason5Choice_C1( "Prtry", prtry ); }
    	
        public ReturnReason5Choice_C1() { }
        
    	/**
    	 * Tests only the namespace and the name, without creating anything, so the outer
    	 * createChild can decide whether to build the wrapper.
    	 */
    	static boolean matches( ElementParser parser, String uri, String localName ) {
    		if( parser.isParentUri( uri ) ) {
	    		if( "Cd".equals( localName ) ) { return true; }
	    		if( "Prtry".equals( localName ) ) { return true; }
    		}
    		return false;
    	}
    	
    	protected boolean isSubSequence() { return true; }
    	
    	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
    		if( parser.isParentUri( uri ) ) {
	            // Cd and Prtry both use position 0 because only one of them may be present.
	            // setElement stores whichever arrives under its local name.
	            if( "Cd".equals( localName ) && parser.allowChild( 0 ) ) {
	            	return setElement( localName, new ExternalReturnReason1Code() );
	            }
	            if( "Prtry".equals( localName ) && parser.allowChild( 0 ) ) {
	            	return setElement( localName, new Max35Text() );
	            }
    		}
    		return null;
    	}

        protected void endElement( ElementParser parser ) throws SAXException {
        	// Checks position 0, the only position in this choice, as the last mandatory one.
        	parser.checkLastMandatory( 0 );
        }
        
    }
	
	/* End <xs:choice> */
    
    public ReturnReason5Choice( ReturnReason5Choice_C1 choice1 ) {
    	this.choice1 = choice1;
    }
    
    public ReturnReason5Choice() { }
    
    protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
    	// The name test comes before the parser's position check, so allowChild is asked only for
    	// Cd or Prtry tags.
    	if( ReturnReason5Choice_C1.matches( parser, uri, localName ) && parser.allowChild( 0 ) ) {
            return choice1 = new ReturnReason5Choice_C1();
    	}
    	return null;
    }
    
    protected void endElement( ElementParser parser ) throws SAXException {
    	parser.checkLastMandatory( 0 );
    }
    
    /**
     * Delegates straight to the wrapper. choice1 stays null if the no-argument constructor was
     * used and no tag matched.
     */
    protected void printValue( EbicsPrintStream ps ) { choice1.printValue( ps ); }
    
}
