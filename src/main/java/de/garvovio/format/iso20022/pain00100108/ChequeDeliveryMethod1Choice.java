/*
 * Models a cheque delivery method that is either a code (Cd) or free text (Prtry). An outer
 * element holds one inner choice object. During parsing, the outer createChild checks that the
 * child name is Cd or Prtry and creates an empty inner choice. The inner choice then creates the
 * code or text element and stores it under its name through setElement. Printing hands over to the
 * inner choice. Values can also be built in code through fromCd or fromPrtry and the one-argument
 * constructor.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ChequeDeliveryMethod1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Set either by the constructor or by createChild. printValue calls it without a null test, so
     * it must be set before printing.
     */
    private ChequeDeliveryMethod1Choice_C1 choice1;

    /**
     * Keeps the one chosen alternative, an element name with its element, in the ChoiceElement
     * base. Each getter passes the expected class and name to get.
     */
    public static class ChequeDeliveryMethod1Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected ChequeDeliveryMethod1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public ChequeDelivery1Code getCd() {
            return get(ChequeDelivery1Code.class, "Cd");
        }

        /**
         * Builds a choice that already holds the given code under the name Cd, for making a
         * message in code instead of parsing one.
         */
        public static ChequeDeliveryMethod1Choice_C1 fromCd(ChequeDelivery1Code cd) {
            return new ChequeDeliveryMethod1Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static ChequeDeliveryMethod1Choice_C1 fromPrtry(Max35Text prtry) {
            return new ChequeDeliveryMethod1Choice_C1("Prtry", prtry);
        }

        public ChequeDeliveryMethod1Choice_C1() {}

        /**
         * Static and name-only: it checks just the namespace and local name, without slot state,
         * so the outer element can test a child before any inner choice exists.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName))
                    return true;

                if ("Prtry".equals(localName))
                    return true;

            }
            return false;
        }

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives pass slot 0 to allowChild, so Cd and Prtry share a single
                // position instead of following one another.
                if ("Cd".equals(localName) && parser.allowChild( 0 ))
                    return setElement(localName, new ChequeDelivery1Code());

                if ("Prtry".equals(localName) && parser.allowChild( 0 ))
                    return setElement(localName, new Max35Text());

            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Ties the end check to slot 0, the one slot both alternatives use.
            parser.checkLastMandatory( 0);
        }
    }

    public ChequeDeliveryMethod1Choice_C1 getChoice1() {
        return choice1;
    }

    public ChequeDeliveryMethod1Choice(ChequeDeliveryMethod1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public ChequeDeliveryMethod1Choice() {}

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException {
        // A Cd or Prtry name, once slot 0 is allowed, opens a new inner choice and replaces any
        // earlier one in choice1.
        if (ChequeDeliveryMethod1Choice_C1.matches(parser, uri, localName) && parser.allowChild( 0 ))
            return choice1 = new ChequeDeliveryMethod1Choice_C1();

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory( 0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Prints only what the inner choice prints; this element adds no child of its own.
        choice1.printValue( ps);
    }

}
