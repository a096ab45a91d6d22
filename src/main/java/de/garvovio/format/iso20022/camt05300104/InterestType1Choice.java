/*
 * Models an element whose content is one of two alternatives, Cd or Prtry. The outer class keeps
 * an InterestType1Choice_C1 holder in choice1. While parsing, the outer createChild answers either
 * tag name in the parent namespace with a new empty holder. The holder's createChild then builds
 * the concrete child, an InterestType1Code for Cd or a Max35Text for Prtry, and stores it under
 * its tag name. For writing, fromCd or fromPrtry builds a filled holder for the outer constructor,
 * and printValue delegates to it.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class InterestType1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Holds one alternative as a tag name plus an element. getCd and getPrtry look it up under the
     * same names that createChild and the factories store.
     */
    public static class InterestType1Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected InterestType1Choice_C1(String elementName,
                                         EbicsElement element) {
            super(elementName, element);
        }

        // Cd
        public InterestType1Code getCd() {
            return get(InterestType1Code.class, "Cd");
        }

        public static InterestType1Choice_C1 fromCd(
                InterestType1Code cd) {
            return new InterestType1Choice_C1("Cd", cd);
        }

        // Prtry
        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static InterestType1Choice_C1 fromPrtry(
                Max35Text prtry) {
            return new InterestType1Choice_C1("Prtry", prtry);
        }

        public InterestType1Choice_C1() {

        }

        /**
         * Must list exactly the names that createChild accepts; a tag admitted here without a
         * branch there reaches createChild and gets null.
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

        protected boolean isSubSequence() {
            return true;
        }

        /**
         * Both branches use slot 0, so Cd and Prtry compete for one position. The created child
         * then applies its own checks when it ends: a fixed code list for Cd, and a length of 1 to
         * 35 for Prtry.
         */
        protected EbicsElement createChild(ElementParser parser,
                                           String uri, String localName, String name)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName,
                                      new InterestType1Code());
                }
                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }

        protected void endElement(ElementParser parser)
                throws SAXException {
            parser.checkLastMandatory(0);
        }

    }

    private InterestType1Choice_C1 choice1;

    // Choice 1
    public InterestType1Choice_C1 getChoice1() {
        return choice1;
    }

    public InterestType1Choice(
            InterestType1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public InterestType1Choice() {

    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
                                       String localName, String name) throws SAXException {

        // Uses matches so the accepted names are kept in the holder. On a match allowed under slot
        // 0, choice1 is replaced by a new empty holder.
        if (InterestType1Choice_C1.matches(parser, uri, localName)
                && parser.allowChild(0)) {
            return (choice1 = new InterestType1Choice_C1());
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Delegates output wholly to choice1, which must be set before printing.
        choice1.printValue(ps);
    }

}
