package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for BalanceSubType1Choice complex type.
 * 
 */
public class BalanceSubType1Choice extends EbicsElement {
    private final static long serialVersionUID = 1L;

    /**
     * <p>Holds exactly one of the alternatives Cd or Prtry.
     * 
     */
    public static class BalanceSubType1Choice_C1 extends ChoiceElement {
		private final static long serialVersionUID = 1L;
		
        /**
         * <p>The cd property.
         * @return <code>null</code> unless Cd is the chosen alternative
         */
        public ExternalBalanceSubType1Code getCd() {
			return get(ExternalBalanceSubType1Code.class, "Cd");
        }
        
        /**
         * <p>Creates a choice holding the Cd alternative.</p>
         * @return a new instance of BalanceSubType1Choice_C1
         */
        public static BalanceSubType1Choice_C1 fromCd(ExternalBalanceSubType1Code value) {
        	return new BalanceSubType1Choice_C1("Cd", value);
        }

        /**
         * <p>The prtry property.
         * @return <code>null</code> unless Prtry is the chosen alternative
         */
        public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
        }
        
        /**
         * <p>Creates a choice holding the Prtry alternative.</p>
         * @return a new instance of BalanceSubType1Choice_C1
         */
        public static BalanceSubType1Choice_C1 fromPrtry(Max35Text value) {
        	return new BalanceSubType1Choice_C1("Prtry", value);
        }
        
        /**
         * <p>Creates a new instance.</p>
         */
        public BalanceSubType1Choice_C1() {
		}

        protected BalanceSubType1Choice_C1(String elementName, EbicsElement element) {
        	super(elementName, element);
        }

        /**
         * Tells whether the element starts one of the alternatives.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
    		// Only elements in the parent's namespace count, so an element with the same local
    		// name from another namespace does not start this choice.
    		if (parser.isParentUri(uri)) {
    			if ("Cd".equals(localName)) return true;
    			if ("Prtry".equals(localName)) return true;
    		}
	        return false;
        }

        @Override
        protected boolean isSubSequence() {
    		// Marks the alternatives as a nested group, so parsing runs into Cd or Prtry directly
    		// without a wrapping element of their own.
    		return true;
        }
        
        @Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    		if (parser.isParentUri(uri)) {
		        // Both alternatives ask for slot 0, so once one has been taken the parser can
		        // refuse the other and only one alternative is ever held.
		        if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalBalanceSubType1Code());
		        if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
    		}
	        return null;
		}

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Slot 0 is mandatory, so a choice that ends with neither Cd nor Prtry fails here.
            parser.checkLastMandatory(0);
		}
    };

	private BalanceSubType1Choice_C1 choice1;

    /**
     * <p>The choice1 property.
     */
    public BalanceSubType1Choice_C1 getChoice1() {
        return choice1;
    }
    
    /**
     * <p>Creates a new instance.</p>
     * @param choice1 sets the choice1 property
     */
    public BalanceSubType1Choice(BalanceSubType1Choice_C1 choice1) {
        this.choice1 = choice1;
    }
    
    public BalanceSubType1Choice() {
	}      

    @Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // The choice object is created and stored before its content is parsed; the alternative it
        // holds is filled in as Cd or Prtry is read.
        if (BalanceSubType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return (choice1 = new BalanceSubType1Choice_C1());
        
        return null;
	}

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Ending without the choice is rejected, so after a successful parse choice1 is not null.
        parser.checkLastMandatory(0);
	}

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // No wrapping element is printed for the choice, and choice1 must be set or this throws a
        // NullPointerException.
        choice1.printValue(ps);
    }
}
