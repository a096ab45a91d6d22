/*
 * Models an element holding exactly one of two alternatives: a Yldd indicator or a ValTp code. It
 * uses the same two-level scheme as the other choice types. The outer createChild opens a nested
 * holder when either name appears, and the holder's createChild builds the concrete child and
 * stores it by name through setElement. In code, a value is wrapped with fromYldd or fromValTp and
 * passed to the outer constructor, and printing defers to that holder.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class YieldedOrValueType1Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    public static class YieldedOrValueType1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected YieldedOrValueType1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public YesNoIndicator getYldd() {
            return get(YesNoIndicator.class, "Yldd");
        }

        /**
         * The name passed here is the key getYldd reads back, so the two literals must match.
         */
        public static YieldedOrValueType1Choice_C1 fromYldd(YesNoIndicator yldd) {
            return new YieldedOrValueType1Choice_C1("Yldd", yldd);
        }

        public PriceValueType1Code getValTp() {
            return get(PriceValueType1Code.class, "ValTp");
        }

        public static YieldedOrValueType1Choice_C1 fromValTp(PriceValueType1Code valTp) {
            return new YieldedOrValueType1Choice_C1("ValTp", valTp);
        }

        public YieldedOrValueType1Choice_C1() {
        }

        /**
         * Checks only the name and namespace so the outer class can decide whether to open the
         * holder. It must list the same two names that createChild handles.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Yldd".equals(localName)) {
                    return true;
                }
                if ("ValTp".equals(localName)) {
                    return true;
                }
            }
            return false;
        }

        protected boolean isSubSequence() {
            return true;
        }

        /**
         * Both alternatives use slot 0, so they exclude each other. An unknown name returns null.
         */
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("Yldd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new YesNoIndicator());
                }
                if ("ValTp".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new PriceValueType1Code());
                }
            }
            return null;
        }

        /**
         * Requires that one alternative was filled before the holder closes.
         */
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    private YieldedOrValueType1Choice_C1 choice1;

    public YieldedOrValueType1Choice_C1 getChoice1() {
        return choice1;
    }

    public YieldedOrValueType1Choice(YieldedOrValueType1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public YieldedOrValueType1Choice() {
    }

    /**
     * Creates only the empty holder; the concrete YesNoIndicator or PriceValueType1Code is built
     * by the holder itself.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (YieldedOrValueType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new YieldedOrValueType1Choice_C1();
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * Relies on choice1 having been set by the constructor or by parsing.
     */
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }
}
