package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for BalanceType10Choice complex type.
 * 
 */
public class BalanceType10Choice extends EbicsElement {
    private final static long serialVersionUID = 1L;

    /**
     * <p>Holds exactly one of the alternatives Cd or Prtry.
     * 
     */
    public static class BalanceType10Choice_C1 extends ChoiceElement {
		private final static long serialVersionUID = 1L;
		
        /**
         * <p>The cd property.
         * @return <code>null</code> unless Cd is the chosen alternative
         */
        public ExternalBalanceType1Code getCd() {
			return get(ExternalBalanceType1Code.class, "Cd");
        }
        
        /**
         * <p>Creates a choice holding the Cd alternative.</p>
         * @return a new instance of BalanceType10Choice_C1
         */
        public static BalanceType10Choice_C1 fromCd(ExternalBalanceType1Code value) {
        	return new BalanceType10Choice_C1("Cd", value);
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
         * @return a new instance of BalanceType10Choice_C1
         */
        public static BalanceType10Choice_C1 fromPrtry(Max35Text value) {
        	return new BalanceType10Choice_C1("Prtry", value);
        }
        
        /**
         * <p>Creates a new instance.</p>
         */
        public BalanceType10Choice_C1() {
		}

        protected BalanceType10Choice_C1(String elementName, EbicsElement element) {
        	super(elementName, element);
        }

        /**
         * Tells whether the element starts one of the alternatives.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
    		// The namespace check keeps a foreign Cd or Prtry from being taken as this choice.
    		if (parser.isParentUri(uri)) {
    			if ("Cd".equals(localName)) return true;
    			if ("Prtry".equals(localName)) return true;
    		}
	        return false;
        }

        @Override
        protected boolean isSubSequence() {
    		// The alternatives sit directly in the enclosing element, with no tag of their own for
    		// the choice.
    		return true;
        }
        
        @Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    		if (parser.isParentUri(uri)) {
		        // Cd and Prtry share slot 0, so once one is taken the other can be refused and
		        // only one of them is held.
		        if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalBalanceType1Code());
		        if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
    		}
	        return null;
		}

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Fails when neither alternative was present, because slot 0 is mandatory.
            parser.checkLastMandatory(0);
		}
    };

	private BalanceType10Choice_C1 choice1;

    /**
     * <p>The choice1 property.
     */
    public BalanceType10Choice_C1 getChoice1() {
        return choice1;
    }
    
    /**
     * <p>Creates a new instance.</p>
     * @param choice1 sets the choice1 property
     */
    public BalanceType10Choice(BalanceType10Choice_C1 choice1) {
        this.choice1 = choice1;
    }
    
    public BalanceType10Choice() {
	}      

    @Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // The choice is stored here, before Cd or Prtry is read, and is filled by its own
        // createChild.
        if (BalanceType10Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return (choice1 = new BalanceType10Choice_C1());
        
        return null;
	}

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Rejects an element that ended without its choice, so choice1 is set after a successful
        // parse.
        parser.checkLastMandatory(0);
	}

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Prints the chosen alternative inline; a choice1 left null by the no-argument constructor
        // throws here.
        choice1.printValue(ps);
    }
}
