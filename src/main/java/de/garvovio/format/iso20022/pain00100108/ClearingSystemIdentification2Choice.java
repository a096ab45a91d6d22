/*
 * Models an element whose content is one of two alternatives, a code "Cd" or a free text "Prtry",
 * held in a nested choice object. During parsing, the outer createChild asks the nested class's
 * static matches whether a child name is one of the two. If it is, createChild opens an empty
 * choice, and the choice's own createChild then builds the typed child and records it under that
 * name. Printing is delegated to the stored choice.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemIdentification2Choice extends EbicsElement {
    private static final long serialVersionUID = 1;

    /**
     * Holds whichever alternative was set, keyed by its element name. getCd and getPrtry look the
     * value up by that name and type.
     */
    public static class ClearingSystemIdentification2Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1;

        protected ClearingSystemIdentification2Choice_C1(String name, EbicsElement element) {
            super(name, element);
        }

        public ExternalClearingSystemIdentification1Code getCd() {
            return get(ExternalClearingSystemIdentification1Code.class, "Cd");
        }

        /**
         * Factory for building an instance in code. The name passed here must equal the one getCd
         * looks up, or the stored value cannot be read back.
         */
        public static ClearingSystemIdentification2Choice_C1 fromCd(ExternalClearingSystemIdentification1Code cd) {
            return new ClearingSystemIdentification2Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static ClearingSystemIdentification2Choice_C1 fromPrtry(Max35Text prtry) {
            return new ClearingSystemIdentification2Choice_C1("Prtry", prtry);
        }

        public ClearingSystemIdentification2Choice_C1() {
        }

        /**
         * Only a child in the parent's namespace named Cd or Prtry matches. This lets the outer
         * element decide to open the choice before the child itself is created.
         */
        static boolean matches(ElementParser parser, String namespaceUri, String localName) {
            if (parser.isParentUri(namespaceUri)) {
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
        protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {

            if (parser.isParentUri(namespaceUri)) {
                // Both alternatives pass position 0 to allowChild, because they compete for the
                // same single slot.
                if ("Cd".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new ExternalClearingSystemIdentification1Code());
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

    private ClearingSystemIdentification2Choice_C1 choice1;

    public ClearingSystemIdentification2Choice_C1 getChoice1() {
        return choice1;
    }

    public ClearingSystemIdentification2Choice(ClearingSystemIdentification2Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public ClearingSystemIdentification2Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {

        // The new choice is kept in choice1 and returned, so the Cd or Prtry element that follows
        // is handled by the choice's createChild.
        if (ClearingSystemIdentification2Choice_C1.matches(parser, namespaceUri, localName) && parser.allowChild(0))
            return choice1 = new ClearingSystemIdentification2Choice_C1();

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }

}
