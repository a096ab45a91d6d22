/*
 * Models a choice between a Cd code and a Prtry text, kept in a nested group object. When parsing,
 * the outer createChild asks the group's static matches whether the start tag is Cd or Prtry in
 * the parent's namespace, then creates an empty group and stores it in choice1. The group's
 * createChild builds the leaf and records the chosen alternative through setElement. For building
 * by hand, fromCd and fromPrtry wrap a value and the outer constructor takes the group; printing
 * is handed to the group.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentLineType1Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;
    /**
     * Holds whichever alternative was parsed or passed in; the no-argument constructor leaves it
     * null until createChild runs.
     */
    private DocumentLineType1Choice_C1 choice1;

    public static class DocumentLineType1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;
        protected DocumentLineType1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public ExternalDocumentLineType1Code getCd() {
            return get(ExternalDocumentLineType1Code.class, "Cd");
        }

        /**
         * Builds a group whose only entry is the Cd alternative, stored under the same name getCd
         * reads; fromPrtry does the same for Prtry.
         */
        public static DocumentLineType1Choice_C1 fromCd(ExternalDocumentLineType1Code cd) {
            return new DocumentLineType1Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static DocumentLineType1Choice_C1 fromPrtry(Max35Text prtry) {
            return new DocumentLineType1Choice_C1("Prtry", prtry);
        }

        public DocumentLineType1Choice_C1() {
        }

        /**
         * Accepts only the two alternative names, and only in the parent's namespace; any other
         * tag gives false, so the outer createChild returns null for it.
         */
        static boolean matches(ElementParser parser, String uri, String local) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(local)) {
                    return true;
                } else if ("Prtry".equals(local)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        /**
         * Both branches ask allowChild for position 0 because the two alternatives share one slot;
         * setElement stores the new leaf under its local name and returns it.
         */
        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String local, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(local) && parser.allowChild(0)) {
                    return setElement(local, new ExternalDocumentLineType1Code());
                } else if ("Prtry".equals(local) && parser.allowChild(0)) {
                    return setElement(local, new Max35Text());
                }
            }
            return null;
        }

        /**
         * Checks mandatory slot 0 when the group closes, so a group holding neither Cd nor Prtry
         * can be reported here.
         */
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    public DocumentLineType1Choice_C1 getChoice1() {
        return choice1;
    }

    public DocumentLineType1Choice(DocumentLineType1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public DocumentLineType1Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String local, String name) throws SAXException {
        // The group starts empty; its content comes from the group's own createChild.
        if (DocumentLineType1Choice_C1.matches(parser, uri, local) && parser.allowChild(0)) {
            return choice1 = new DocumentLineType1Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Hands printing straight to the group, so this class writes no tag of its own around the
        // chosen leaf.
        choice1.printValue(ps);
    }
}
