/*
 * Models an element whose content is one of five named alternatives: FrAmt, ToAmt, FrToAmt, EQAmt
 * or NEQAmt. The outer class keeps a single ImpliedCurrencyAmountRangeChoice_C1 holder in choice1.
 * While parsing, the outer createChild answers any of the five tag names in the parent namespace
 * with a fresh empty holder. The holder's own createChild then builds the concrete child and
 * records it under its tag name with setElement. For writing, a holder comes from one of the
 * static from* factories and is passed to the outer constructor, and printValue hands all output
 * to it.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ImpliedCurrencyAmountRangeChoice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the chosen alternative as a tag name plus a child element. FrAmt and ToAmt share the
     * type AmountRangeBoundary1, and EQAmt and NEQAmt share ImpliedCurrencyAndAmount, so only the
     * stored name tells each pair apart.
     */
    public static class ImpliedCurrencyAmountRangeChoice_C1
            extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        /**
         * Protected, so outside code builds a filled holder through the from* factories, which
         * pass the same tag name that the matching getter later looks up.
         */
        protected ImpliedCurrencyAmountRangeChoice_C1(String elementName,
                                                      EbicsElement element) {
            super(elementName, element);
        }

        // FrAmt
        public AmountRangeBoundary1 getFrAmt() {
            // The name string here must be spelled exactly as in fromFrAmt and in createChild,
            // since get finds the child by this name and the expected class.
            return get(AmountRangeBoundary1.class, "FrAmt");
        }

        public static ImpliedCurrencyAmountRangeChoice_C1 fromFrAmt(
                AmountRangeBoundary1 frAmt) {
            return new ImpliedCurrencyAmountRangeChoice_C1("FrAmt", frAmt);
        }

        // ToAmt
        public AmountRangeBoundary1 getToAmt() {
            return get(AmountRangeBoundary1.class, "ToAmt");
        }

        public static ImpliedCurrencyAmountRangeChoice_C1 fromToAmt(
                AmountRangeBoundary1 toAmt) {
            return new ImpliedCurrencyAmountRangeChoice_C1("ToAmt", toAmt);
        }

        // FrToAmt
        public FromToAmountRange getFrToAmt() {
            return get(FromToAmountRange.class, "FrToAmt");
        }

        public static ImpliedCurrencyAmountRangeChoice_C1 fromFrToAmt(
                FromToAmountRange frToAmt) {
            return new ImpliedCurrencyAmountRangeChoice_C1("FrToAmt",
                                                           frToAmt);
        }

        // EQAmt
        public ImpliedCurrencyAndAmount getEQAmt() {
            return get(ImpliedCurrencyAndAmount.class, "EQAmt");
        }

        public static ImpliedCurrencyAmountRangeChoice_C1 fromEQAmt(
                ImpliedCurrencyAndAmount eQAmt) {
            return new ImpliedCurrencyAmountRangeChoice_C1("EQAmt", eQAmt);
        }

        // NEQAmt
        public ImpliedCurrencyAndAmount getNEQAmt() {
            return get(ImpliedCurrencyAndAmount.class, "NEQAmt");
        }

        public static ImpliedCurrencyAmountRangeChoice_C1 fromNEQAmt(
                ImpliedCurrencyAndAmount nEQAmt) {
            return new ImpliedCurrencyAmountRangeChoice_C1("NEQAmt",
                                                           nEQAmt);
        }

        /**
         * Public no-argument constructor used by the outer createChild while parsing; the holder
         * starts empty and is filled by its own createChild.
         */
        public ImpliedCurrencyAmountRangeChoice_C1() {

        }

        /**
         * Lists the same five names as createChild below, and the two must be kept in step. A name
         * added here but not there reaches createChild and gets null. A tag from any namespace
         * other than the parent's gives false, even if its name is FrAmt.
         */
        static boolean matches(ElementParser parser, String uri,
                               String localName) {
            if (parser.isParentUri(uri)) {
                if ("FrAmt".equals(localName)) {
                    return true;
                }
                if ("ToAmt".equals(localName)) {
                    return true;
                }
                if ("FrToAmt".equals(localName)) {
                    return true;
                }
                if ("EQAmt".equals(localName)) {
                    return true;
                }
                if ("NEQAmt".equals(localName)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * This holder answers true here; the outer class declares no such method and keeps the
         * inherited behaviour.
         */
        protected boolean isSubSequence() {
            return true;
        }

        /**
         * Every alternative is checked against slot 0 of allowChild, so all five compete for one
         * position. The first name that matches creates a fresh element of its type, and
         * setElement records it under localName before it is returned. A name outside the five, or
         * a foreign namespace, yields null.
         */
        protected EbicsElement createChild(ElementParser parser,
                                           String uri, String localName, String name)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("FrAmt".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName,
                                      new AmountRangeBoundary1());
                }
                if ("ToAmt".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName,
                                      new AmountRangeBoundary1());
                }
                if ("FrToAmt".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName,
                                      new FromToAmountRange());
                }
                if ("EQAmt".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName,
                                      new ImpliedCurrencyAndAmount());
                }
                if ("NEQAmt".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName,
                                      new ImpliedCurrencyAndAmount());
                }
            }
            return null;
        }

        protected void endElement(ElementParser parser)
                throws SAXException {
            // Passes 0, the only slot index this holder uses, to checkLastMandatory.
            parser.checkLastMandatory(0);
        }

    }

    /**
     * Null until it is set by the one-argument constructor or by createChild while parsing.
     */
    private ImpliedCurrencyAmountRangeChoice_C1 choice1;

    // Choice 1
    public ImpliedCurrencyAmountRangeChoice_C1 getChoice1() {
        return choice1;
    }

    public ImpliedCurrencyAmountRangeChoice(
            ImpliedCurrencyAmountRangeChoice_C1 choice1) {
        this.choice1 = choice1;
    }

    public ImpliedCurrencyAmountRangeChoice() {

    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
                                       String localName, String name) throws SAXException {

        // Checks the tag through the holder's matches rather than by name here, so the accepted
        // names are kept in one place. On a match that is allowed under slot 0, choice1 is
        // replaced by a new empty holder, which is returned.
        if (ImpliedCurrencyAmountRangeChoice_C1.matches(parser, uri,
                                                        localName)
                && parser.allowChild(0)) {
            return (choice1 = new ImpliedCurrencyAmountRangeChoice_C1());
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Writes nothing itself; all output comes from the holder in choice1, so choice1 has to be
        // set before printing.
        choice1.printValue(ps);
    }

}
