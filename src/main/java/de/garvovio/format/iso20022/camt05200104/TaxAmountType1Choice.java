/*
 * Represents an either-or between an ExternalTaxAmountType1Code under Cd and a Max35Text under
 * Prtry. The outer element holds a nested ChoiceElement subclass; its static matches test lets the
 * outer createChild recognise Cd or Prtry and create the wrapper, whose own createChild stores
 * whichever alternative arrives under its element name via setElement. printValue on the outer
 * element hands printing to the wrapper.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountType1Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    public static class TaxAmountType1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;
        protected TaxAmountType1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }
        /**
         * Looks up the held element by the name Cd, the same name that fromCd and createChild
         * store it under.
         */
        public ExternalTaxAmountType1Code getCd() {
            return get(ExternalTaxAmountType1Code.class, "Cd");
        }
        /**
         * Builds a wrapper already holding a code under Cd; combined with the outer constructor it
         * gives a value without parsing, as in new
         * TaxAmountType1Choice(TaxAmountType1Choice_C1.fromCd(code)).
         */
        public static TaxAmountType1Choice_C1 fromCd(ExternalTaxAmountType1Code cd) {
            return new TaxAmountType1Choice_C1("Cd", cd);
        }
        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }
        public static TaxAmountType1Choice_C1 fromPrtry(Max35Text prtry) {
            return new TaxAmountType1Choice_C1("Prtry", prtry);
        }
        public TaxAmountType1Choice_C1() {
        }

        /**
         * Checks only the namespace and local name, without calling allowChild, so the outer
         * createChild can test it before it creates a wrapper.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) return true;
                if ("Prtry".equals(localName)) return true;
            }
            return false;
        }
        protected boolean isSubSequence() {
            return true;
        }
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws SAXException {
            if (parser.isParentUri(uri)) {
                // Cd and Prtry both ask for position 0 because they are alternatives for the same
                // slot, not consecutive elements.
                if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalTaxAmountType1Code());
                if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
            }
            return null;
        }

        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    private TaxAmountType1Choice_C1 choice1;
    public TaxAmountType1Choice_C1 getChoice1() {
        return choice1;
    }
    public TaxAmountType1Choice(TaxAmountType1Choice_C1 choice1) {
        this.choice1 = choice1;
    }
    public TaxAmountType1Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException {
        if (TaxAmountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new TaxAmountType1Choice_C1();
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }
}
