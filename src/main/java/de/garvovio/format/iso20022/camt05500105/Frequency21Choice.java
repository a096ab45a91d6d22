/*
 * Parses and prints a frequency that is given either as a code under "Tp" or as a period under
 * "Prd". The outer element holds a single Frequency21Choice_C1. Its createChild uses the nested
 * class's matches test to decide when to create that holder. Printing is handed to the holder.
 * Callers build a holder with fromTp or fromPrd and read it back through the getter for the same
 * branch.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Frequency21Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;
    /**
     * Set by the one-argument constructor or by createChild during parsing, and null otherwise.
     */
    private Frequency21Choice_C1 choice1;

    public static class Frequency21Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        /**
         * Pairs the chosen element with its XML name, so the name decides which branch the holder
         * carries.
         */
        protected Frequency21Choice_C1(String elem_name, EbicsElement element) {
            super(elem_name, element);
        }
		/* Tp -> Frequency6Code [1..1] */

        public Frequency6Code getTp() {
            return get(Frequency6Code.class, "Tp");
        }

        public static Frequency21Choice_C1 fromTp(Frequency6Code v) {
            return new Frequency21Choice_C1("Tp", v);
        }
		/* Prd -> FrequencyPeriod1 [1..1] */

        public FrequencyPeriod1 getPrd() {
            return get(FrequencyPeriod1.class, "Prd");
        }

        public static Frequency21Choice_C1 fromPrd(FrequencyPeriod1 v) {
            return new Frequency21Choice_C1("Prd", v);
        }

        public Frequency21Choice_C1() {
        }

        /**
         * Returns true only for "Tp" or "Prd" in the parent's namespace, so a "Tp" element from
         * another namespace gives false.
         */
        static boolean matches(ElementParser p, String nsUri, String localName) {
            if (p.isParentUri(nsUri)) {
                if ("Tp".equals(localName)) {
                    return true;
                }
                if ("Prd".equals(localName)) {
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
        protected EbicsElement createChild(ElementParser p, String nsUri, String localName, String qName) throws SAXException {
            if (p.isParentUri(nsUri)) {
                // Both branches pass slot 0 because they are alternatives for one position rather
                // than successive children.
                if ("Tp".equals(localName) && p.allowChild(0)) {
                    // setElement records the element under its local name, which is the name the
                    // getters later look up.
                    return setElement(localName, new Frequency6Code());
                } else if ("Prd".equals(localName) && p.allowChild(0)) {
                    return setElement(localName, new FrequencyPeriod1());
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser p) throws SAXException {
            p.checkLastMandatory(0);
        }
    }

    public Frequency21Choice_C1 getChoice1() {
        return choice1;
    }


    public Frequency21Choice(Frequency21Choice_C1 choice1) {
        this.choice1 = choice1;
    }


    public Frequency21Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser p, String nsUri, String localName, String qName) throws SAXException {
        // The name test runs again inside the holder's own createChild, which then creates the
        // concrete branch element.
        if (Frequency21Choice_C1.matches(p, nsUri, localName) && p.allowChild(0)) {
            return choice1 = new Frequency21Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser p) throws SAXException {
        p.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Needs choice1 to be set: after the no-argument constructor with no parsing, this throws
        // NullPointerException.
        choice1.printValue(ps);
    }
}
