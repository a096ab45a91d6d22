package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice between a code and a proprietary format for the
 * identification of the technical input channel of the message.
 */
public class TechnicalInputChannel1Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Holds exactly one of Cd or Prtry, keyed by element name, so only the getter matching the
     * stored name returns a value.
     */
    public static class TechnicalInputChannel1Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected TechnicalInputChannel1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
         * Technical channel used to send the message, in a coded form.
         * 
         */
        public ExternalTechnicalInputChannel1Code getCd() { return get(ExternalTechnicalInputChannel1Code.class, "Cd"); }

        /**
         * Technical channel used to send the message, in a coded form.
         * 
         */
        public static TechnicalInputChannel1Choice_C1 fromCd(ExternalTechnicalInputChannel1Code cd) { return new TechnicalInputChannel1Choice_C1("Cd", cd); }

        /**
         * Technical channel used to send the message, in a free text form.
         */
        public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }

        /**
         * Technical channel used to send the message, in a free text form.
         */
        public static TechnicalInputChannel1Choice_C1 fromPrtry(Max35Text prtry) { return new TechnicalInputChannel1Choice_C1("Prtry", prtry); }

        /** Creates an instance of the <code>TechnicalInputChannel1Choice_C1</code> class. */
        public TechnicalInputChannel1Choice_C1() {}

        /**
         * Used by the outer element to decide, before creating the holder, whether a child name
         * begins this choice.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) return true;
                if ("Prtry".equals(localName)) return true;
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
                // Both branches use position 0 because they are alternatives for the same slot, so
                // a second Cd or Prtry in the same choice is not accepted.
                if ("Cd".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new ExternalTechnicalInputChannel1Code());
                if ("Prtry".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new Max35Text());
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // One of the two alternatives must have been seen before the choice may close.
            parser.checkLastMandatory(0);
        }
    }

    private TechnicalInputChannel1Choice_C1 choice1;
    public TechnicalInputChannel1Choice_C1 getChoice1() { return choice1; }

    /** Creates an instance of the <code>TechnicalInputChannel1Choice</code> class. */
    public TechnicalInputChannel1Choice(TechnicalInputChannel1Choice_C1 choice1) { this.choice1 = choice1; }

    /** Creates an instance of the <code>TechnicalInputChannel1Choice</code> class. */
    public TechnicalInputChannel1Choice() {}

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Creates the holder only when the element name matches an alternative; the parser then
        // passes that same element to the holder's createChild.
        if (TechnicalInputChannel1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new TechnicalInputChannel1Choice_C1();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Prints the chosen alternative inline; choice1 must be set before printing, otherwise
        // this throws a NullPointerException.
        choice1.printValue(ps);
    }
}
