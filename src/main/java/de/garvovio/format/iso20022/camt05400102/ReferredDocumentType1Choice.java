/*
 * Models a document type given either as a code (Cd) or as proprietary text (Prtry), using an
 * outer element that wraps a single nested choice object. When parsing, the outer createChild uses
 * the static matches test and then hands the parser an empty choice. The choice's createChild then
 * builds a DocumentType5Code or Max35Text and stores it under its tag name. Callers who build one
 * directly use fromCd or fromPrtry and pass the result to the one-argument constructor. printValue
 * only forwards to the choice.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

// Schema Type
public class ReferredDocumentType1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Only the one-argument constructor or createChild assigns this field.
     */
    private ReferredDocumentType1Choice_C1 choice1;

    /**
     * @return the choice1
     */
    public ReferredDocumentType1Choice_C1 getChoice1() {
        return choice1;
    }


	public static class ReferredDocumentType1Choice_C1 extends ChoiceElement {
		
	    private static final long serialVersionUID = 1L;

	    
	    protected ReferredDocumentType1Choice_C1(String elementName, EbicsElement element) {
	        super(elementName, element);
	    }

	    // Schema Element
	    
	    public DocumentType5Code getCd() {
	        // Looks up the stored element named "Cd" as a DocumentType5Code through the
	        // ChoiceElement base.
	        return get(DocumentType5Code.class, "Cd");
	    }
	    
	    public static ReferredDocumentType1Choice_C1 fromCd(DocumentType5Code cd) {
	        return new ReferredDocumentType1Choice_C1("Cd", cd);
	    }
	    
	    // Schema Element
	    
	    public Max35Text getPrtry() {
	        return get(Max35Text.class, "Prtry");
	    }
	    
	    /**
	     * The tag name "Prtry" given here must be the same string that getPrtry and createChild
	     * use, or the value could not be found again.
	     */
	    public static ReferredDocumentType1Choice_C1 fromPrtry(Max35Text prtry) {
	        return new ReferredDocumentType1Choice_C1("Prtry", prtry);
	    }
	    
	    /**
	     * Constructor for the subSequence: choice1
	     */
	    public ReferredDocumentType1Choice_C1() {
	        super();
	    }
	    
	    /**
	     * Tests only the namespace and the two tag names. The positional allowChild check is left
	     * to the caller.
	     */
	    static boolean matches(ElementParser parser, String uri, String localName) {
	        if (parser.isParentUri(uri)) {
	            if ("Cd".equals(localName)) {
	                return true;
	            }
	            if ("Prtry".equals(localName)) {
	                return true;
	            }
	        }
	        return false;
	    }
	    
	    @Override
	    protected boolean isSubSequence() {
	        // Marks this object as a sub-sequence for the parser, unlike the outer wrapper class,
	        // which does not override this method.
	        return true;
	    }
	    
	    @Override
	    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
	        if (parser.isParentUri(uri)) {
	            // Cd and Prtry both claim position 0, since either one is the whole content of the
	            // choice.
	            if ("Cd".equals(localName) && parser.allowChild(0)) {
	                return setElement(localName, new DocumentType5Code());
	            }
	            if ("Prtry".equals(localName) && parser.allowChild(0)) {
	                return setElement(localName, new Max35Text());
	            }
	        }
	        return null;
	    }
	    
	    
	    @Override
	    protected void endElement(ElementParser parser) throws SAXException {
	        // The parser checks position 0 at the end, so an element that contains neither Cd nor
	        // Prtry should fail this check.
	        parser.checkLastMandatory(0);
	    }
		
	}


    /**
     * Allocate a ReferredDocumentType1Choice
     */
    public ReferredDocumentType1Choice(ReferredDocumentType1Choice_C1 choice1) {
        super();
        this.choice1 = choice1;
    }

    /**
     * Instance empty constructor
     */
    public ReferredDocumentType1Choice() {
        super();
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    	// Matching Cd or Prtry yields a fresh empty choice, and only the choice's own createChild
    	// builds the leaf value.
    	if (ReferredDocumentType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
    		return choice1 = new ReferredDocumentType1Choice_C1();
    	}
        return null;
    }
        
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
    
    protected void printValue(EbicsPrintStream ps) {
    	// choice1 must be non-null here: either passed in through the constructor or filled by a
    	// parsed Cd or Prtry.
    	choice1.printValue(ps);
    }

}
