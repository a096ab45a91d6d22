/*
 * Describes a creditor reference type as one of two alternatives, a code Cd or a proprietary text
 * Prtry, held in the nested choice class, plus an issuer text Issr. Parsing routes Issr to its own
 * field and any Cd or Prtry element to a new choice wrapper, whose createChild builds the concrete
 * element; endElement then runs the parser's mandatory check for slot 0. Output writes the chosen
 * alternative first, then Issr.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType1 extends EbicsRootElement {
    @Override
    public String name() {
        return "CreditorReferenceType1";
    }

    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
    }

    public static class CreditorReferenceType1_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected CreditorReferenceType1_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public DocumentType3Code getCd() {
            return get(DocumentType3Code.class, "Cd");
        }

        /**
         * Builds a choice already holding a Cd code, ready to pass to the one-argument outer
         * constructor.
         */
        public static CreditorReferenceType1_C1 fromCd(DocumentType3Code cd) {
            return new CreditorReferenceType1_C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static CreditorReferenceType1_C1 fromPrtry(Max35Text prtry) {
            return new CreditorReferenceType1_C1("Prtry", prtry);
        }

        public CreditorReferenceType1_C1() {
        }

        /**
         * Used by the outer createChild to recognise either alternative name in the parent's
         * namespace without consulting the parser's ordering.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) {
                    return true;
                }
                if ("Prtry".equals(localName)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Cd and Prtry share slot 0 because only one of them may appear.
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new DocumentType3Code());
                }
                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    private CreditorReferenceType1_C1 choice1;
    private Max35Text issr;
    private static final long serialVersionUID = 1L;

    public CreditorReferenceType1_C1 getChoice1() {
        return choice1;
    }

    public Max35Text getIssr() {
        return issr;
    }

    public void setIssr(Max35Text issr) {
        this.issr = issr;
    }

    public CreditorReferenceType1(CreditorReferenceType1_C1 choice1) {
        this.choice1 = choice1;
    }

    public CreditorReferenceType1() {
    }

    /**
     * Issr is tested first, but its name is disjoint from Cd and Prtry, so the order of the two
     * tests changes no result; Issr takes slot 1, after the choice at slot 0.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri) && "Issr".equals(localName) && parser.allowChild(1)) {
            return issr = new Max35Text();
        }
        if (CreditorReferenceType1_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new CreditorReferenceType1_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * choice1 must be non-null, set by the constructor or by parsing, or a NullPointerException is
     * thrown before Issr is written.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
        ps.printElement(null, "Issr", issr);
    }
}
