/*
 * Models a remittance-information element that holds exactly one of two alternatives: an
 * unstructured Ustrd text or a structured Strd block. The outer element never stores Ustrd or Strd
 * directly; it keeps one RemittanceInformationSEPA1Choice_C1 holder, and the holder records which
 * alternative was chosen. When parsing, the outer createChild first asks the holder's static
 * matches method whether the tag is one of the two alternatives, and only then creates the holder.
 * The holder's own createChild builds the concrete child. Printing passes straight through to the
 * holder.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceInformationSEPA1Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Holder for the two alternatives, storing the chosen element under its tag name through
     * ChoiceElement.
     */
    public static class RemittanceInformationSEPA1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        public Max140Text getUstrd() {
            return get(Max140Text.class, "Ustrd");
        }

        /**
         * Builds a holder for the Ustrd branch, for use when writing rather than parsing.
         */
        public static RemittanceInformationSEPA1Choice_C1 fromUstrd(Max140Text ustrd) {
            return new RemittanceInformationSEPA1Choice_C1("Ustrd", ustrd);
        }

        public StructuredRemittanceInformationSEPA1 getStrd() {
            return get(StructuredRemittanceInformationSEPA1.class, "Strd");
        }

        public static RemittanceInformationSEPA1Choice_C1 fromStrd(StructuredRemittanceInformationSEPA1 strd) {
            return new RemittanceInformationSEPA1Choice_C1("Strd", strd);
        }

        public RemittanceInformationSEPA1Choice_C1() {
        }

        protected RemittanceInformationSEPA1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
         * Static check used by the outer element before creating a holder. A tag outside the
         * parent namespace, or any name other than Ustrd or Strd, gives false.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Ustrd".equals(localName)) {
                    return true;
                }
                if ("Strd".equals(localName)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns true, the flag the parser reads to treat this holder as a sub-sequence of the
         * enclosing element.
         */
        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both branches pass the same child index 0, so Ustrd and Strd compete for one
                // position.
                if ("Ustrd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max140Text());
                }
                else if ("Strd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new StructuredRemittanceInformationSEPA1());
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    private RemittanceInformationSEPA1Choice_C1 choice1;
    public RemittanceInformationSEPA1Choice_C1 getChoice1() {
        return choice1;
    }

    public RemittanceInformationSEPA1Choice(RemittanceInformationSEPA1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public RemittanceInformationSEPA1Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // An unknown tag leaves choice1 unchanged and returns null.
        if (RemittanceInformationSEPA1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            // Returns the empty holder so the parser can fill it with the concrete alternative.
            return choice1 = new RemittanceInformationSEPA1Choice_C1();
        }
        else {
            return null;
        }
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // choice1 must be set, either by the constructor or by parsing. The no-argument
        // constructor leaves it null until a child is parsed.
        choice1.printValue(ps);
    }
}
