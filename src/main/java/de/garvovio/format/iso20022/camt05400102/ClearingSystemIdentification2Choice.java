/*
 * Models a clearing system identifier given either as a code (Cd) or as proprietary text (Prtry),
 * held in one nested choice object. The outer createChild uses the nested class's static matches
 * test to create the choice object for either tag. That object's own createChild builds the
 * concrete element and records it under its tag name with setElement. Hand-built values come from
 * fromCd or fromPrtry passed to the constructor, and printValue delegates all output to the stored
 * choice.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemIdentification2Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Keeps a chosen alternative as a tag name and element pair in the ChoiceElement base; the
     * getters read it back by name and type rather than from fields.
     */
    public static class ClearingSystemIdentification2Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected ClearingSystemIdentification2Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
         * Asks the base for the element stored under "Cd", typed as the external code class; what
         * comes back when Prtry was chosen is decided by ChoiceElement.get.
         */
        public ExternalClearingSystemIdentification1Code getCd() {
            return get(ExternalClearingSystemIdentification1Code.class, "Cd");
        }

        /**
         * Factory for the code alternative; the name "Cd" given here is the key getCd looks up.
         */
        public static ClearingSystemIdentification2Choice_C1 fromCd(ExternalClearingSystemIdentification1Code cd) {
            return new ClearingSystemIdentification2Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static ClearingSystemIdentification2Choice_C1 fromPrtry(Max35Text prtry) {
            return new ClearingSystemIdentification2Choice_C1("Prtry", prtry);
        }

        public ClearingSystemIdentification2Choice_C1() {
        }

        /**
         * Static so the outer class can test a tag before any choice object exists; it accepts the
         * same two names that createChild below handles.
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

        /**
         * Returns true for this choice; how a sub-sequence is treated is up to ChoiceElement.
         */
        protected boolean isSubSequence() {
            return true;
        }

        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives pass position 0, so they occupy the same slot in the parser's
                // order check.
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new ExternalClearingSystemIdentification1Code());
                }

                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }

            return null;
        }

        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }
    
    private ClearingSystemIdentification2Choice_C1 choice1;

    public ClearingSystemIdentification2Choice_C1 getChoice1() {
        return choice1;
    }

    public ClearingSystemIdentification2Choice(ClearingSystemIdentification2Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public ClearingSystemIdentification2Choice() {
    }

    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // matches runs first, so the wrapper is created only for Cd or Prtry in the parent's
        // namespace; allowChild(0) then applies the position check.
        if (ClearingSystemIdentification2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new ClearingSystemIdentification2Choice_C1();
        }

        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * choice1 has to be set, by the constructor or by parsing, before printing, since output comes
     * entirely from it.
     */
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }
}
