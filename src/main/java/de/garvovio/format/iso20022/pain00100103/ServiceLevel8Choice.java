/*
 * Represents a service level given either as a code or as a proprietary text. The outer element
 * owns one ServiceLevel8Choice_C1 wrapper: when a Cd or Prtry tag arrives, the outer createChild
 * creates the wrapper, and the wrapper's own createChild stores the concrete value through
 * setElement under the tag name. Printing calls the wrapper's printValue directly rather than
 * printElement with a name.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ServiceLevel8Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;
    
    /**
     * The wrapper holds one named element. fromCd and fromPrtry build it with that name when a
     * message is constructed in code rather than parsed.
     */
    public static class ServiceLevel8Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected ServiceLevel8Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
         * Reads back the element stored under "Cd" as an ExternalServiceLevel1Code; getPrtry does
         * the same for "Prtry".
         */
        public ExternalServiceLevel1Code getCd() { return get(ExternalServiceLevel1Code.class, "Cd");
        }

        public static ServiceLevel8Choice_C1 fromCd(ExternalServiceLevel1Code cd)
        {
        return new ServiceLevel8Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry() { return get(Max35Text.class, "Prtry");
        }

        public static ServiceLevel8Choice_C1 fromPrtry(Max35Text prtry)
        {
        return new ServiceLevel8Choice_C1("Prtry", prtry);
        }

        public ServiceLevel8Choice_C1() {}

        /**
         * Checks only the namespace and the name, not the parser's position; the outer createChild
         * adds allowChild(0) before creating the wrapper.
         */
        static boolean matches(ElementParser parser, String uri,
		String localName) {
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
    
        /** {@inheritDoc} */
    @Override
    protected boolean isSubSequence() {
           return true;
    }

    /** {@inheritDoc} */
    @Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
           // Cd and Prtry both ask for slot 0, so they compete for the same position in the
           // wrapper.
           if ("Cd".equals(localName) && parser.allowChild(0)) {
                return setElement(localName, new ExternalServiceLevel1Code());
            }
           if ("Prtry".equals(localName) && parser.allowChild(0)) {
                return setElement(localName, new Max35Text());
            }
        }
        return null;
    }
    

    /** {@inheritDoc} */
    @Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Slot 0 is checked as mandatory when the wrapper ends, so a wrapper that ends with
		// neither Cd nor Prtry is caught here.
		parser.checkLastMandatory(0);
	}
}

    private ServiceLevel8Choice_C1 choice1;
	
	

   /**
     * Returns a {@link ServiceLevel8Choice_C1} object. 
     *
     * @return a {@link ServiceLevel8Choice_C1} object. 
     */
    public ServiceLevel8Choice_C1 getChoice1() {
        return choice1;
    }
    
    /**
     * Creates a new {@link ServiceLevel8Choice} object.
     *
     * @param choice1 a {@link ServiceLevel8Choice_C1} object.
     */
    public ServiceLevel8Choice(ServiceLevel8Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    /**
     * Creates a new {@link ServiceLevel8Choice} object.
     */
    public ServiceLevel8Choice() {}
    
    /** {@inheritDoc} */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        // The name test runs first, so allowChild(0) is consulted only for Cd or Prtry tags; any
        // other tag returns null.
        if (ServiceLevel8Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new ServiceLevel8Choice_C1();
        }
        return null;
    }
    
    /** {@inheritDoc} */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Check all mandatory children
        parser.checkLastMandatory(0);
    }
    
	@Override
	protected void printValue(EbicsPrintStream ps) {
        // Requires choice1 to be set, either by the constructor or by parsing. A
        // default-constructed instance printed before any child is parsed throws
        // NullPointerException.
        choice1.printValue(ps);
	}


    
}
