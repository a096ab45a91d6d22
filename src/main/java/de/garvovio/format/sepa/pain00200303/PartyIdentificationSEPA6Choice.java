/*
 * Represents content that is one of two alternatives, a Nm text or an Id holding a PartySEPA1,
 * kept in a nested ChoiceElement holder. The outer createChild uses the static matches test to
 * spot either name and then creates the holder. The holder's createChild records the alternative
 * with setElement under its name. Code can also build a value with fromNm or fromId and pass it to
 * the constructor. Printing delegates to the holder.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA6Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Keeps the chosen alternative under its element name. getNm and getId pass the expected name
     * to get, and the from factories fix that name at construction.
     */
    public static class PartyIdentificationSEPA6Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected PartyIdentificationSEPA6Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public Max70Text getNm() {
            return get(Max70Text.class, "Nm");
        }

        public static PartyIdentificationSEPA6Choice_C1 fromNm(Max70Text nm) {
            return new PartyIdentificationSEPA6Choice_C1("Nm", nm);
        }

        public PartySEPA1 getId() {
            return get(PartySEPA1.class, "Id");
        }

        public static PartyIdentificationSEPA6Choice_C1 fromId(PartySEPA1 id) {
            return new PartyIdentificationSEPA6Choice_C1("Id", id);
        }

        public PartyIdentificationSEPA6Choice_C1() {
        }

        /**
         * Lists the same two names that createChild accepts, so the outer element only builds a
         * holder for a child the holder will recognize.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri))
                if ("Nm".equals(localName))
                    return true;
                else if ("Id".equals(localName))
                    return true;
            return false;
        }

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
                throws SAXException {
            // Both alternatives pass index 0 because either one fills the same single slot.
            if (parser.isParentUri(uri))
                if ("Nm".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new Max70Text());
                else if ("Id".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new PartySEPA1());
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Once the holder closes, index 0 is checked as mandatory, whichever alternative
            // filled it.
            parser.checkLastMandatory(0);
        }
    }

    private PartyIdentificationSEPA6Choice_C1 choice1;

    public PartyIdentificationSEPA6Choice_C1 getChoice1() {
        return choice1;
    }

    public PartyIdentificationSEPA6Choice(PartyIdentificationSEPA6Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public PartyIdentificationSEPA6Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // Only a matching name creates the holder; any other child gets null.
        if (PartyIdentificationSEPA6Choice_C1.matches(parser, uri, localName))
            if (parser.allowChild(0))
                return choice1 = new PartyIdentificationSEPA6Choice_C1();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // choice1 must be set before printing, either by the constructor or by parsing. A
        // default-constructed instance left unparsed throws NullPointerException here.
        choice1.printValue(ps);
    }
}
