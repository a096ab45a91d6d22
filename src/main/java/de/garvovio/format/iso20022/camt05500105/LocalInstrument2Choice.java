/*
 * Models a local instrument given either as an ExternalLocalInstrument1Code (Cd) or as a Max35Text
 * (Prtry). The outer element keeps one LocalInstrument2Choice_C1 holder, and the holder keeps the
 * chosen alternative under its element name via setElement. Parsing runs the outer createChild,
 * which recognises Cd or Prtry through matches and creates an empty holder, then the holder's
 * createChild builds the typed value; printValue delegates entirely to the holder.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class LocalInstrument2Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    public static class LocalInstrument2Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected LocalInstrument2Choice_C1(String name, EbicsElement value) {
            super(name, value);
        }

        public ExternalLocalInstrument1Code getCd() {
            return get(ExternalLocalInstrument1Code.class, "Cd");
        }

        /**
         * Stores the code under the name Cd, the same name getCd reads, so a value built here is
         * found by getCd.
         */
        public static LocalInstrument2Choice_C1 fromCd(ExternalLocalInstrument1Code cd) {
            return new LocalInstrument2Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static LocalInstrument2Choice_C1 fromPrtry(Max35Text prtry) {
            return new LocalInstrument2Choice_C1("Prtry", prtry);
        }

        public LocalInstrument2Choice_C1() {
        }

        /**
         * Lets the outer createChild recognise the alternatives before the holder exists; its
         * names must stay in step with the holder's createChild.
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

        protected boolean isSubSequence() {
            return true;
        }

        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives pass index 0 to allowChild; a name in another namespace or any
                // other name yields null.
                if ("Cd".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new ExternalLocalInstrument1Code());
                if ("Prtry".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new Max35Text());
            }
            return null;
        }

        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    private LocalInstrument2Choice_C1 choice1;

    public LocalInstrument2Choice_C1 getChoice1() {
        return this.choice1;
    }

    public LocalInstrument2Choice(LocalInstrument2Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public LocalInstrument2Choice() {
    }

    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
        // The holder is both stored in choice1 and returned, so the parser fills the same object
        // later printed.
        if (LocalInstrument2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
            return this.choice1 = new LocalInstrument2Choice_C1();
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    protected void printValue(EbicsPrintStream printStream) {
        this.choice1.printValue(printStream);
    }
}
