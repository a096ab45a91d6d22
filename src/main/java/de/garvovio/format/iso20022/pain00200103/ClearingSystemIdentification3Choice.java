/*
 * Wraps an either-or between a cash clearing system code Cd and the text Prtry, held in a nested
 * ChoiceElement subclass. While parsing, the outer createChild runs the static matches test and,
 * if the name fits, creates the holder and keeps it in choice1. The holder's own createChild then
 * builds the chosen child and files it under its local name through setElement. Code can instead
 * build the holder with fromCd or fromPrtry and give it to the one-argument constructor.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <cd> ExternalCashClearingSystem1Code <br/>
 * <prtry> Max35Text
 * 
 */
public class ClearingSystemIdentification3Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Keeps the chosen alternative together with its element name; the typed getters fetch it by
     * class and name.
     */
    public static class ClearingSystemIdentification3Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected ClearingSystemIdentification3Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }


        public ExternalCashClearingSystem1Code getCd() {
            return get(ExternalCashClearingSystem1Code.class, "Cd");
        }


        public static ClearingSystemIdentification3Choice_C1 fromCd(ExternalCashClearingSystem1Code cd) {
            return new ClearingSystemIdentification3Choice_C1("Cd", cd);
        }


        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }


        public static ClearingSystemIdentification3Choice_C1 fromPrtry(Max35Text prtry) {
            return new ClearingSystemIdentification3Choice_C1("Prtry", prtry);
        }


        public ClearingSystemIdentification3Choice_C1() {
        }


        /**
         * Looks only at namespace and local name and skips allowChild, so the parent learns a
         * choice begins before creating any holder.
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
                // Cd and Prtry both request slot 0 from allowChild, since they fill the same
                // single position.
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new ExternalCashClearingSystem1Code());
                }
                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }


        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Passes 0, the one slot shared by both alternatives.
            parser.checkLastMandatory(0);
        }

    }

    private ClearingSystemIdentification3Choice_C1 choice1;


    public ClearingSystemIdentification3Choice_C1 getChoice1() {
        return choice1;
    }


    public ClearingSystemIdentification3Choice(ClearingSystemIdentification3Choice_C1 choice1) {
        this.choice1 = choice1;
    }


    public ClearingSystemIdentification3Choice() {
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // The holder goes into choice1 before being returned, so getChoice1 and printValue can use
        // it after parsing.
        if (ClearingSystemIdentification3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new ClearingSystemIdentification3Choice_C1();
        }
        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Needs choice1 set by the constructor or by parsing; with a null choice1 this line throws
        // NullPointerException.
        choice1.printValue(ps);
    }

}
