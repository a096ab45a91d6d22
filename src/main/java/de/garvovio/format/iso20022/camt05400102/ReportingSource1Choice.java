/*
 * Represents a mandatory choice between a Cd child and a Prtry child, held in an inner
 * ChoiceElement built from the chosen element and its name. During parsing, the outer createChild
 * creates an empty wrapper as soon as either name appears, and the wrapper's own createChild
 * records the real child with setElement. When building in code, fromCd or fromPrtry chooses the
 * branch. Printing is handed wholly to the wrapper, so choice1 must be set before printValue runs.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReportingSource1Choice extends EbicsElement {

    private static final long serialVersionUID = 1;
    
	/* Begin <xs:choice> */

	private ReportingSource1Choice_C1 choice1; // mandatory
	
	public ReportingSource1Choice_C1 getChoice1() { return choice1; }
	
    public static class ReportingSource1Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1;
        
        protected ReportingSource1Choice_C1( String elementName, EbicsElement element ) {
        	super( elementName, element );
        }
        
        /**
         * Asks the base class for the held element under the name Cd, typed as
         * ExternalReportingSource1Code.
         */
        public ExternalReportingSource1Code getCd() { return get( ExternalReportingSource1Code.class, "Cd" ); }
        
        /**
         * Outside the package and subclasses, the protected constructor can't be reached, so these
         * factories are how code picks a branch.
         */
        public static ReportingSource1Choice_C1 fromCd( ExternalReportingSource1Code cd ) { return new ReportingSource1Choice_C1( "Cd", cd );}
        
        public Max35Text getPrtry() { return get( Max35Text.class, "Prtry" ); }
        
        public static ReportingSource1Choice_C1 fromPrtry( Max35Text prtry ) { return new ReportingSource1Choice_C1( "Prtry", prtry ); }
    	
        public ReportingSource1Choice_C1() { }
        
    	/**
    	 * Lets the outer element test whether a tag belongs to this choice. It checks only the
    	 * namespace and the name and leaves the position check to allowChild.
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
	            // Both branches ask for position 0 because the choice holds a single child.
	            // setElement records the element under its local name.
	            if( "Cd".equals( localName ) && parser.allowChild( 0 ) ) {
	            	return setElement( localName, new ExternalReportingSource1Code() );
	            }
	            if( "Prtry".equals( localName ) && parser.allowChild( 0 ) ) {
	            	return setElement( localName, new Max35Text() );
	            }
    		}
    		return null;
    	}

        protected void endElement( ElementParser parser ) throws SAXException {
        	// Position 0 is the one both branches share, so it is the mandatory position checked
        	// when the wrapper ends.
        	parser.checkLastMandatory( 0 );
        }
        
    }
	
	/* End <xs:choice> */
    
    public ReportingSource1Choice( ReportingSource1Choice_C1 choice1 ) {
    	this.choice1 = choice1;
    }
    
    public ReportingSource1Choice() { }
    
    protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
    	// matches is tested first, so the parser is asked about position 0 only for Cd or Prtry
    	// tags. The wrapper comes back with no branch set, and its own createChild fills it.
    	if( ReportingSource1Choice_C1.matches( parser, uri, localName ) && parser.allowChild( 0 ) ) {
            return choice1 = new ReportingSource1Choice_C1();
    	}
    	return null;
    }
    
    protected void endElement( ElementParser parser ) throws SAXException {
    	parser.checkLastMandatory( 0 );
    }
    
    /**
     * Writes only what the wrapper prints and adds no tag here. A null choice1, as left by the
     * no-argument constructor when nothing was parsed, fails at this call.
     */
    protected void printValue( EbicsPrintStream ps ) { choice1.printValue( ps ); }
    
}
