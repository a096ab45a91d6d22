/*
 * Holds a rate that is either a percentage (Pctg) or a free text (Othr), as an outer element that
 * wraps one nested choice object. During parsing, the outer createChild tests each start tag with
 * the static matches check, then stores and returns an empty choice object. That choice object's
 * own createChild builds the PercentageRate or Max35Text and records it under its tag name. To
 * build one by hand, create a filled choice with fromPctg or fromOthr and pass it to the
 * one-argument constructor. Printing hands everything to the stored choice.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

// Schema Type
public class RateType4Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Set only by the one-argument constructor or by createChild during parsing; there is no
     * setter.
     */
    private RateType4Choice_C1 choice1;

    /**
     * @return the choice1
     */
    public RateType4Choice_C1 getChoice1() {
        return choice1;
    }


	/**
	 * Holds exactly one of the two alternatives, keyed by its element name, so a Pctg and an Othr
	 * cannot both be stored through the shown factories.
	 */
	public static class RateType4Choice_C1 extends ChoiceElement {
		
	    private static final long serialVersionUID = 1L;

	    
	    protected RateType4Choice_C1(String elementName, EbicsElement element) {
	        super(elementName, element);
	    }

	    // Schema Element
	    
	    public PercentageRate getPctg() {
	        // Asks the ChoiceElement base for the stored element under the name "Pctg" with the
	        // PercentageRate type.
	        return get(PercentageRate.class, "Pctg");
	    }
	    
	    /**
	     * Wraps an existing PercentageRate under the tag name "Pctg"; the name string must match
	     * the one that getPctg and createChild use.
	     */
	    public static RateType4Choice_C1 fromPctg(PercentageRate pctg) {
	        return new RateType4Choice_C1("Pctg", pctg);
	    }
	    
	    // Schema Element
	    
	    public Max35Text getOthr() {
	        return get(Max35Text.class, "Othr");
	    }
	    
	    public static RateType4Choice_C1 fromOthr(Max35Text othr) {
	        return new RateType4Choice_C1("Othr", othr);
	    }
	    
	    /**
	     * Constructor for the subSequence: choice1
	     */
	    public RateType4Choice_C1() {
	        super();
	    }
	    
	    /**
	     * This is only a namespace and name test with no position check, so the outer createChild
	     * still has to call allowChild itself.
	     */
	    static boolean matches(ElementParser parser, String uri, String localName) {
	        if (parser.isParentUri(uri)) {
	            if ("Pctg".equals(localName)) {
	                return true;
	            }
	            if ("Othr".equals(localName)) {
	                return true;
	            }
	        }
	        return false;
	    }
	    
	    @Override
	    protected boolean isSubSequence() {
	        return true;
	    }
	    
	    @Override
	    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
	        if (parser.isParentUri(uri)) {
	            // Both alternatives ask allowChild for position 0, because whichever one appears
	            // fills the single slot of this choice.
	            if ("Pctg".equals(localName) && parser.allowChild(0)) {
	                return setElement(localName, new PercentageRate());
	            }
	            if ("Othr".equals(localName) && parser.allowChild(0)) {
	                return setElement(localName, new Max35Text());
	            }
	        }
	        return null;
	    }
	    
	    
	    @Override
	    protected void endElement(ElementParser parser) throws SAXException {
	        // When the choice ends, the parser checks the mandatory child at position 0, which
	        // either Pctg or Othr fills.
	        parser.checkLastMandatory(0);
	    }
		
	}


    /**
     * Allocate a RateType4Choice
     */
    public RateType4Choice(RateType4Choice_C1 choice1) {
        super();
        this.choice1 = choice1;
    }

    /**
     * Instance empty constructor
     */
    public RateType4Choice() {
        super();
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    	// Returns an empty choice for the same tag names that the choice's own createChild turns
    	// into leaf elements, so the outer element never builds a PercentageRate or Max35Text
    	// itself.
    	if (RateType4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
    		return choice1 = new RateType4Choice_C1();
    	}
        return null;
    }
        
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
    
    protected void printValue(EbicsPrintStream ps) {
    	// Requires choice1 to be non-null: set through the constructor or by a parsed Pctg or
    	// Othr.
    	choice1.printValue(ps);
    }

}
