/*
 * Wraps an either-or between the code element Cd and the text Prtry, held in a nested
 * ChoiceElement subclass. During parsing, the outer createChild uses the static matches test on
 * the incoming name and, on a hit, creates the holder and keeps it in choice1. The holder's
 * createChild builds the chosen child and records it under its local name with setElement. Code
 * can also build the holder with fromCd or fromPrtry and pass it to the one-argument constructor.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <cd> ExternalClearingSystemIdentification1Code <br/>
 * <prtry> Max35Text
 * 
 */
public class ClearingSystemIdentification2Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Stores the chosen alternative with its element name; getCd and getPrtry read it back by
     * class and name.
     */
    public static class ClearingSystemIdentification2Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected ClearingSystemIdentification2Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }


        public ExternalClearingSystemIdentification1Code getCd() {
            return get(ExternalClearingSystemIdentification1Code.class, "Cd");
        }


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
         * Checks only the namespace and local name, without calling allowChild, so the parent can
         * decide that a choice starts before any holder exists.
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
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives ask allowChild for slot 0, because Cd and Prtry compete for
                // one position.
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
            // Passes 0, the single slot both alternatives share.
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


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Storing the holder in choice1 before returning it lets getChoice1 and printValue reach
        // it once parsing is done.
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
        // choice1 must be set by the constructor or by parsing first; a null choice1 throws
        // NullPointerException here.
        choice1.printValue(ps);
    }

}
