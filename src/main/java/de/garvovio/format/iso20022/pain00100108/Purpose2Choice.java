/*
 * Holds one of two alternatives, a code (Cd) or a proprietary text (Prtry), inside a nested choice
 * container. When parsing meets a Cd or Prtry tag, the outer createChild creates an empty
 * container, and the container's createChild builds the concrete value and records its tag name
 * through setElement. For output, the outer element hands printing to the container, and the
 * static from* factories build a filled container for use in code.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Specifies the underlying reason for the payment transaction.
 */
public class Purpose2Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Choice element container
     */
    public static class Purpose2Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;
        protected Purpose2Choice_C1(String elementName, EbicsElement element) { super(elementName, element); }
        /**
         * Looks up the held value as the Cd alternative through the superclass, keyed by element
         * name.
         */
        public ExternalPurpose1Code getCd() { return get(ExternalPurpose1Code.class, "Cd"); }
        public static Purpose2Choice_C1 fromCd(ExternalPurpose1Code cd) { return new Purpose2Choice_C1("Cd", cd); }
        public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }
        public static Purpose2Choice_C1 fromPrtry(Max35Text prtry) { return new Purpose2Choice_C1("Prtry", prtry); }
        public Purpose2Choice_C1() { super(); }
        /**
         * Checks only the namespace and tag name, not parser state. This lets the outer element
         * decide whether to open a container before any child exists.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) { return true;}
                if ("Prtry".equals(localName)) { return true; }
            }
            return false;
        }
        protected boolean isSubSequence() { return true; } // parts of extra sequence
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives ask allowChild for position 0, because either one fills the
                // same single slot.
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new ExternalPurpose1Code());
                } else
                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                } else
                return null;
            }
            return null;
        }
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    /**
     * choice
     */
    private Purpose2Choice_C1 choice1;
    /**
     * Null on an element built with the no-argument constructor until a Cd or Prtry child has been
     * parsed.
     */
    public Purpose2Choice_C1 getChoice1() { return choice1; }
    /**
     * Only the first of the choice elements must be set; the other following
     * elements of the choice are NULL.
     */
    public Purpose2Choice(Purpose2Choice_C1 choice1) { this.choice1 = choice1; }

    public Purpose2Choice() { super(); }

    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Because && short-circuits, allowChild(0) is consulted only for tags that belong to the
        // choice.
        if (Purpose2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new Purpose2Choice_C1();
        } else
        // This element was not handled by this method
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        // Runs at the closing tag to check the mandatory entry at position 0, which is the choice
        // container.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Writes the container's content with no wrapper tag of its own. choice1 must be set
        // first, or this call throws a NullPointerException.
        choice1.printValue(ps);
    }

}
