/*
 * Financial institution element whose one child is a choice between a BIC and an Othr
 * identification. The nested choice class keeps whichever alternative was parsed or passed to a
 * factory method, under its element name. The outer createChild creates the choice object when the
 * incoming tag matches either alternative, and printing is handed to that choice object.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Financial institution identified either by BIC or by another identification.
 */
public class FinancialInstitutionIdentificationSEPA3 extends EbicsElement {
	
    private static final long serialVersionUID = 1L;

	/**
	 * Choice holder: each alternative is stored with setElement or the constructor under its tag
	 * name, and read with get using the same name and type.
	 */
	public static class FinancialInstitutionIdentificationSEPA3_C1 extends ChoiceElement {
		
	    private static final long serialVersionUID = 1L;

	    public BICIdentifier getBIC() {
	        return get(BICIdentifier.class, "BIC");
	    }
	    
	    /**
	     * fromBIC and fromOthr are the ways to build a filled choice; each stores its element
	     * under the name that the matching getter reads.
	     */
	    public static FinancialInstitutionIdentificationSEPA3_C1 fromBIC(BICIdentifier bIC) {
	        return new FinancialInstitutionIdentificationSEPA3_C1("BIC", bIC);
	    }
	    
	    public OthrIdentification getOthr() {
	        return get(OthrIdentification.class, "Othr");
	    }
	    
	    public static FinancialInstitutionIdentificationSEPA3_C1 fromOthr(OthrIdentification othr) {
	        return new FinancialInstitutionIdentificationSEPA3_C1("Othr", othr);
	    }
	    
	    protected FinancialInstitutionIdentificationSEPA3_C1(String elementName, EbicsElement element) {
	        super(elementName, element);
	    }

	    public FinancialInstitutionIdentificationSEPA3_C1() {
	    }


        /**
         * Checks only namespace and tag name, not position, so the outer element can decide
         * whether a tag starts this choice before calling allowChild.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if(parser.isParentUri(uri)){
                if("BIC".equals(localName)){
                    return true;
                }
                if("Othr".equals(localName)){
                    return true;
                }
            }
            return false;
        }

        protected boolean isSubSequence() {
            return true;
        }
        /**
         * Both alternatives use index 0 because they share the same single slot; whichever tag
         * arrives is stored under its own name.
         */
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if(parser.isParentUri(uri)){
                if("BIC".equals(localName) && parser.allowChild(0)){
                    return setElement(localName, new BICIdentifier());
                }
                if("Othr".equals(localName) && parser.allowChild(0)){
                    return setElement(localName, new OthrIdentification());
                }
            }
            return null;
        }
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
	    
	}

    /**
     * Null until set by the constructor or by parsing.
     */
    private FinancialInstitutionIdentificationSEPA3_C1 choice1;
    public FinancialInstitutionIdentificationSEPA3_C1 getChoice1() {
        return choice1;
    }

	public FinancialInstitutionIdentificationSEPA3(FinancialInstitutionIdentificationSEPA3_C1 choice1) {
	    this.choice1 = choice1;
	}
	
	public FinancialInstitutionIdentificationSEPA3() {
	}
	

    /**
     * A BIC or Othr tag creates the choice object at index 0; the choice then builds the concrete
     * child in its own createChild.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if(FinancialInstitutionIdentificationSEPA3_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new FinancialInstitutionIdentificationSEPA3_C1();
        }
        return null; 
    }
	
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * Prints only the chosen alternative, with no wrapping element of its own; choice1 must be
     * set, or this throws NullPointerException.
     */
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }

}
