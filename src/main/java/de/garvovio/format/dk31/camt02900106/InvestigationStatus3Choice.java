/*
 * Models an investigation status given as one of four alternatives: a confirmation code, a list of
 * rejected modifications, a duplicate case reference or a yes/no flag. The outer element owns one
 * InvestigationStatus3Choice_C1, which stores the chosen alternative under its tag name. While
 * parsing, the outer createChild asks C1.matches whether the tag can start the choice and creates
 * the C1, whose own createChild then builds the chosen child. Printing goes straight to C1's
 * printValue, without a tag for C1 itself.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.ChoiceList;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class InvestigationStatus3Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Keeps the chosen alternative as a name/value pair in ChoiceElement. The static from*
     * factories pair each value with its tag name, and each getter passes the expected class and
     * that same name to get.
     */
    public static class InvestigationStatus3Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected InvestigationStatus3Choice_C1(String name, EbicsElement value) {
            super(name, value);
        }

        public InvestigationExecutionConfirmation3Code getConf() {
            return get(InvestigationExecutionConfirmation3Code.class, "Conf");
        }

        public static InvestigationStatus3Choice_C1 fromConf(InvestigationExecutionConfirmation3Code conf) {
            return new InvestigationStatus3Choice_C1("Conf", conf);
        }

        /**
         * get is called with the raw ChoiceList class, hence the unchecked suppression for the
         * generic return type.
         */
        @SuppressWarnings("unchecked")
        public ChoiceList<ModificationRejection2Code> getRjctdMods() {
            return get(ChoiceList.class, "RjctdMod");
        }

        /**
         * The method name is plural, but the stored name is the singular "RjctdMod", the same
         * string that matches and createChild compare against.
         */
        public static InvestigationStatus3Choice_C1 fromRjctdMods(ChoiceList<ModificationRejection2Code> rjctdMods) {
            return new InvestigationStatus3Choice_C1("RjctdMod", rjctdMods);
        }

        public Case3 getDplctOf() {
            return get(Case3.class, "DplctOf");
        }

        public static InvestigationStatus3Choice_C1 fromDplctOf(Case3 dplctOf) {
            return new InvestigationStatus3Choice_C1("DplctOf", dplctOf);
        }

        public YesNoIndicator getAssgnmtCxlConf() {
            return get(YesNoIndicator.class, "AssgnmtCxlConf");
        }

        public static InvestigationStatus3Choice_C1 fromAssgnmtCxlConf(YesNoIndicator assgnmtCxlConf) {
            return new InvestigationStatus3Choice_C1("AssgnmtCxlConf", assgnmtCxlConf);
        }

        public InvestigationStatus3Choice_C1() {
        }

        /**
         * Checks only the namespace and tag name and does not consult allowChild, so the outer
         * createChild makes that call before creating a C1.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Conf".equals(localName))
                    return true;
                if ("RjctdMod".equals(localName))
                    return true;
                if ("DplctOf".equals(localName))
                    return true;
                if ("AssgnmtCxlConf".equals(localName))
                    return true;
            }
            return false;
        }

        protected boolean isSubSequence() {
            return true;
        }

        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("Conf".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new InvestigationExecutionConfirmation3Code());
                // RjctdMod is the only alternative that uses allowOrIsChild and builds a
                // ChoiceList typed with ModificationRejection2Code and the tag name, instead of a
                // single element.
                if ("RjctdMod".equals(localName) && parser.allowOrIsChild(0))
                    return setElement(localName, new ChoiceList<>(ModificationRejection2Code.class, localName));
                if ("DplctOf".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new Case3());
                if ("AssgnmtCxlConf".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new YesNoIndicator());
            }
            return null;
        }

        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    private InvestigationStatus3Choice_C1 choice1;

    public InvestigationStatus3Choice_C1 getChoice1() {
        return this.choice1;
    }

    public InvestigationStatus3Choice(InvestigationStatus3Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public InvestigationStatus3Choice() {
    }

    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
        if (InvestigationStatus3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
            return this.choice1 = new InvestigationStatus3Choice_C1();
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * Requires choice1 to be set by the constructor or by parsing; a no-arg instance that was
     * never parsed throws NullPointerException here.
     */
    protected void printValue(EbicsPrintStream printStream) {
        this.choice1.printValue(printStream);
    }
}
