/*
 * Represents a purpose given either as a code or as proprietary text. The outer element holds a
 * single nested choice object. When parsing meets a Cd or Prtry tag, the outer createChild makes
 * that nested object, and the nested createChild stores the concrete element under its tag name.
 * At the end of each level the parser checks that the mandatory slot at position 0 was filled.
 * Printing simply delegates to the nested choice.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Purpose2Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    public static class Purpose2Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected Purpose2Choice_C1(final String elementName, final EbicsElement element) { super(elementName, element); }

        /**
         * Both getters read the one stored element, keyed by tag name and class. The from
         * factories build a choice that already holds a single alternative.
         */
        public ExternalPurpose1Code getCd() { return get(ExternalPurpose1Code.class, "Cd"); }
        public static Purpose2Choice_C1 fromCd(final ExternalPurpose1Code cd) { return new Purpose2Choice_C1("Cd", cd); }

        public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }
        public static Purpose2Choice_C1 fromPrtry(final Max35Text prtry) { return new Purpose2Choice_C1("Prtry", prtry); }

        public Purpose2Choice_C1() { super(); }

        /**
         * Lets the outer element test a tag before it creates the nested choice. It checks
         * namespace and name only, not position.
         */
        static boolean matches(final ElementParser parser, final String uri, final String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) return true;
                if ("Prtry".equals(localName)) return true;
            }
            return false;
        }

        @Override protected boolean isSubSequence() { return true; }

        @Override
        protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives use position 0, since they fill the same single slot.
                if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalPurpose1Code());
                if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
            }
            return null;
        }
        @Override protected void endElement(final ElementParser parser) throws SAXException { parser.checkLastMandatory(0); }
    }

    private Purpose2Choice_C1 choice1;

    public Purpose2Choice_C1 getChoice1() { return choice1; }
    public Purpose2Choice(final Purpose2Choice_C1 choice1) { this.choice1 = choice1; }

    public Purpose2Choice() { super(); }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
        if (Purpose2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new Purpose2Choice_C1();
        return null;
    }
    @Override protected void endElement(final ElementParser parser) throws SAXException { parser.checkLastMandatory(0); }

    @Override
    protected void printValue(final EbicsPrintStream ps) { this.choice1.printValue(ps); }

}
