/*
 * Models a clearing system identification given as one of two alternatives, a code (Cd) or a
 * proprietary text (Prtry). The outer element holds a single nested choice object. When parsing,
 * the outer createChild uses the static matches test to recognise either name, then creates the
 * nested object and returns it to the parser. The nested createChild stores the alternative under
 * its element name with setElement. A caller building a value uses fromCd or fromPrtry and passes
 * the result to the outer constructor. Printing is handed straight to the nested object.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
* Specifies the clearing system identification code.
*/
public class ClearingSystemIdentification2Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private ClearingSystemIdentification2Choice_C1 choice1;

    /**
     * Holds the chosen alternative keyed by its element name. getCd and getPrtry read it back
     * through get, giving the expected class and name.
     */
    public static class ClearingSystemIdentification2Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected ClearingSystemIdentification2Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
				* Specifies a short reference to a clearing system.
			*/
        public ExternalClearingSystemIdentification1Code getCd() {
            return get(ExternalClearingSystemIdentification1Code.class, "Cd");
        }

        /**
         * The static factories fix the element name to fit the value type, so Cd pairs with
         * ExternalClearingSystemIdentification1Code and Prtry with Max35Text.
         */
        public static ClearingSystemIdentification2Choice_C1 fromCd(ExternalClearingSystemIdentification1Code value) {
            return new ClearingSystemIdentification2Choice_C1("Cd", value);
        }

        /**
				* Specifies a proprietary reference to a clearing system.
			*/
        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static ClearingSystemIdentification2Choice_C1 fromPrtry(Max35Text value) {
            return new ClearingSystemIdentification2Choice_C1("Prtry", value);
        }

        public ClearingSystemIdentification2Choice_C1() {
        }

        /**
         * Checks only the namespace and the local name, without asking the parser about position,
         * so the outer createChild can add its own allowChild(0) test. For example, Prtry in the
         * parent namespace gives true, and Prtry in another namespace gives false.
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
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives pass the same position 0. setElement records the local name
                // with the new value and returns the value for the parser to fill.
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new ExternalClearingSystemIdentification1Code());
                }
                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    public ClearingSystemIdentification2Choice_C1 getChoice1() {
        return choice1;
    }

    public ClearingSystemIdentification2Choice(ClearingSystemIdentification2Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public ClearingSystemIdentification2Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // matches runs first, so allowChild is consulted only for a Cd or Prtry name in the parent
        // namespace.
        if (ClearingSystemIdentification2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new ClearingSystemIdentification2Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // choice1 is dereferenced without a check, so it must be set by the constructor or by
        // parsing before printing, or a NullPointerException is thrown.
        choice1.printValue(ps);
    }
}
