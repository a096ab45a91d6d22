/*
 * Models a choice element whose single slot holds either a Cd code or a Prtry text. The outer
 * class only wraps one LocalInstrument2Choice_C1. During parsing, the static matches test decides
 * whether a tag belongs to the choice, and the inner class then stores the chosen child under its
 * tag name through setElement. Printing delegates entirely to the inner object, so no extra
 * wrapper tag comes from the outer class.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class LocalInstrument2Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Holds one of the two alternatives, remembered together with its element name; getCd and
     * getPrtry ask the base class for the value by that name and type.
     */
    public static class LocalInstrument2Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        /**
         * Protected so that outside code builds instances through fromCd or fromPrtry, which pair
         * each value with its matching tag name.
         */
        protected LocalInstrument2Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public ExternalLocalInstrument1Code getCd() {
            return super.get(ExternalLocalInstrument1Code.class, "Cd");
        }

        public static LocalInstrument2Choice_C1 fromCd(ExternalLocalInstrument1Code cd) {
            return new LocalInstrument2Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return super.get(Max35Text.class, "Prtry");
        }

        public static LocalInstrument2Choice_C1 fromPrtry(Max35Text prtry) {
            return new LocalInstrument2Choice_C1("Prtry", prtry);
        }

        public LocalInstrument2Choice_C1() {

        }

        /**
         * Lets the outer class test a tag before any child object exists; only Cd or Prtry in the
         * parent namespace qualify.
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
                // Both alternatives use index 0 because they compete for the same single slot.
                if ("Cd".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new ExternalLocalInstrument1Code());
                if ("Prtry".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new Max35Text());
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    /**
     * Set by the constructor or by parsing the first matching tag; printValue dereferences it
     * directly, so it must be set before printing.
     */
    private LocalInstrument2Choice_C1 choice1;

    public LocalInstrument2Choice_C1 getChoice1() {
        return choice1;
    }

    public LocalInstrument2Choice(LocalInstrument2Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public LocalInstrument2Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // The namespace test lives inside matches, so this method needs no separate isParentUri
        // check.
        if (LocalInstrument2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
            return this.choice1 = new LocalInstrument2Choice_C1();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 is the choice slot, so a closing element with neither Cd nor Prtry is reported
        // through this check.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }

}
