/*
 * Represents a mandatory choice between an ISIN child holding an ISINIdentifier and a Prtry child
 * holding an AlternateSecurityIdentification2. The choice is kept in an inner ChoiceElement that
 * stores the chosen element under its name. During parsing, the outer createChild builds an empty
 * wrapper once matches accepts the tag, and the wrapper's createChild fills it with setElement. In
 * code, fromISIN or fromPrtry builds a filled wrapper. printValue hands off to the wrapper, so
 * choice1 must not be null at that point.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SecurityIdentification4Choice extends EbicsElement {

    private static final long serialVersionUID = 1;
    
	/* Begin <xs:choice> */

	private SecurityIdentification4Choice_C1 choice1; // mandatory
	
	public SecurityIdentification4Choice_C1 getChoice1() { return choice1; }
	
    public static class SecurityIdentification4Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1;
        
        protected SecurityIdentification4Choice_C1( String elementName, EbicsElement element ) {
        	super( elementName, element );
        }
        
        /**
         * Reads the held element through the base class by the name ISIN, typed as ISINIdentifier.
         */
        public ISINIdentifier getISIN() { return get( ISINIdentifier.class, "ISIN" ); }
        
        public static SecurityIdentification4Choice_C1 fromISIN( ISINIdentifier iSIN ) { return new SecurityIdentification4Choice_C1( "ISIN", iSIN );}
        
        /**
         * Here Prtry is a structured AlternateSecurityIdentification2 rather than a text, so this
         * branch carries its own child elements.
         */
        public AlternateSecurityIdentification2 getPrtry() { return get( AlternateSecurityIdentification2.class, "Prtry" ); }
        
        /**
         * The name string given here has to match the one the getters use, or get will not find
         * the element under that name.
         */
        public static SecurityIdentification4Choice_C1 fromPrtry( AlternateSecurityIdentification2 prtry ) { return new SecurityIdentification4Choice_C1( "Prtry", prtry ); }
    	
        public SecurityIdentification4Choice_C1() { }
        
    	/**
    	 * Checks only the namespace and the local name. The position check stays with allowChild
    	 * in the outer createChild.
    	 */
    	static boolean matches( ElementParser parser, String uri, String localName ) {
    		if( parser.isParentUri( uri ) ) {
	    		if( "ISIN".equals( localName ) ) { return true; }
	    		if( "Prtry".equals( localName ) ) { return true; }
    		}
    		return false;
    	}
    	
    	protected boolean isSubSequence() { return true; }
    	
    	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
    		if( parser.isParentUri( uri ) ) {
	            // Both names take position 0 because only one branch is kept. setElement records
	            // the element together with its local name.
	            if( "ISIN".equals( localName ) && parser.allowChild( 0 ) ) {
	            	return setElement( localName, new ISINIdentifier() );
	            }
	            if( "Prtry".equals( localName ) && parser.allowChild( 0 ) ) {
	            	return setElement( localName, new AlternateSecurityIdentification2() );
	            }
    		}
    		return null;
    	}

        protected void endElement( ElementParser parser ) throws SAXException {
        	// 0 is the single position both branches share, so it is the one checked as mandatory.
        	parser.checkLastMandatory( 0 );
        }
        
    }
	
	/* End <xs:choice> */
    
    public SecurityIdentification4Choice( SecurityIdentification4Choice_C1 choice1 ) {
    	this.choice1 = choice1;
    }
    
    public SecurityIdentification4Choice() { }
    
    protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
    	// Builds the wrapper only when matches accepts the tag and the parser allows position 0.
    	// Otherwise it returns null.
    	if( SecurityIdentification4Choice_C1.matches( parser, uri, localName ) && parser.allowChild( 0 ) ) {
            return choice1 = new SecurityIdentification4Choice_C1();
    	}
    	return null;
    }
    
    protected void endElement( ElementParser parser ) throws SAXException {
    	parser.checkLastMandatory( 0 );
    }
    
    /**
     * No tag of its own is printed here, only the wrapper's content. This needs choice1, which the
     * no-argument constructor leaves null until parsing sets it.
     */
    protected void printValue( EbicsPrintStream ps ) { choice1.printValue( ps ); }
    
}
