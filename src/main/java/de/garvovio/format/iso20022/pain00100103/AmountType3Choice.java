/*
 * Models an amount given either as InstdAmt or as EqvtAmt, through a nested ChoiceElement wrapper.
 * The outer createChild relies on the wrapper's static matches test to recognise either name in
 * the parent's namespace, then creates an empty wrapper. The wrapper's createChild builds the
 * concrete child and stores it under its name. Printing is passed through to the wrapper, and code
 * that builds messages uses fromInstdAmt or fromEqvtAmt.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountType3Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    public static class AmountType3Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        /**
         * Protected so callers elsewhere use the two factories, which keep the key and the element
         * type consistent.
         */
        protected AmountType3Choice_C1(String k, EbicsElement v) {
            super(k,v);
        }

        public ActiveOrHistoricCurrencyAndAmount getInstdAmt()   { 
            return get(ActiveOrHistoricCurrencyAndAmount.class, "InstdAmt"); 
        }
        public static AmountType3Choice_C1 fromInstdAmt(ActiveOrHistoricCurrencyAndAmount v) { 
            return new AmountType3Choice_C1("InstdAmt", v); 
        }

        public EquivalentAmount2 getEqvtAmt()   { 
            return get(EquivalentAmount2.class, "EqvtAmt"); 
        }
        public static AmountType3Choice_C1 fromEqvtAmt(EquivalentAmount2 v) { 
            return new AmountType3Choice_C1("EqvtAmt", v); 
        }

        public AmountType3Choice_C1() { super(); }

        static boolean matches(ElementParser p, String uri, String name) {
            if (p.isParentUri(uri)) {
              if ("InstdAmt".equals(name)) return true;
              if ("EqvtAmt".equals(name)) return true;
            }
            return false;
        }

        @Override
        protected boolean isSubSequence() { return true; }

        @Override
        protected EbicsElement createChild(ElementParser p, String uri, String name, String qName) throws SAXException {
            if (p.isParentUri(uri)) {
                // Slot 0 serves both alternatives, and setElement both stores the new child under
                // its name and returns it to the caller.
                if ("InstdAmt".equals(name) && p.allowChild(0)) {
                    return setElement(name, new ActiveOrHistoricCurrencyAndAmount());
                }
                if ("EqvtAmt".equals(name) && p.allowChild(0)) {
                    return setElement(name, new EquivalentAmount2());
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser p) throws SAXException {
            p.checkLastMandatory(0);
        }
    }

    private AmountType3Choice_C1 choice1;

    public AmountType3Choice_C1 getChoice1() { return choice1; }

    public AmountType3Choice(AmountType3Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public AmountType3Choice() { super(); }

    @Override
    protected EbicsElement createChild(ElementParser p, String uri, String name, String qName) throws SAXException {
        // Only names approved by matches lead to a wrapper; anything else returns null from here.
        if (AmountType3Choice_C1.matches(p, uri, name) && p.allowChild(0)) {
            return choice1 = new AmountType3Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser p) throws SAXException {
        // Checks slot 0, the single position the choice occupies, when the element closes.
        p.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }
}
