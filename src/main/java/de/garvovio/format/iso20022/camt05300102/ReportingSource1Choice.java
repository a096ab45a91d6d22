/*
 * Models the source of a report as a choice between a code (Cd) and a proprietary text (Prtry).
 * The outer element keeps one ReportingSource1Choice_C1 holder. Its createChild uses the static
 * matches test to recognise either tag and creates that holder. The holder's own createChild then
 * makes the actual child and records it under its tag name through setElement. For building
 * objects in code, fromCd and fromPrtry create a holder that already has the tag name and element.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Specifies the source of the report.
 */
public class ReportingSource1Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Wraps whichever of the two alternatives is present. The getters look the element up by its
     * tag name and expected class.
     */
    public static class ReportingSource1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected ReportingSource1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /** Code */
        public ExternalReportingSource1Code getCd() {
            return get(ExternalReportingSource1Code.class, "Cd");
        }

        /** Code */
        public static ReportingSource1Choice_C1 fromCd(ExternalReportingSource1Code cd) {
            return new ReportingSource1Choice_C1("Cd", cd);
        }

        /** Proprietary */
        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        /** Proprietary */
        public static ReportingSource1Choice_C1 fromPrtry(Max35Text prtry) {
            return new ReportingSource1Choice_C1("Prtry", prtry);
        }

        public ReportingSource1Choice_C1() {
            super();
        }

        /**
         * The outer element calls this static check before any holder exists. It accepts only Cd
         * or Prtry in the parent namespace and does not consult the parser's position rules.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) return true;
                if ("Prtry".equals(localName)) return true;
            }
            return false;
        }

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String raw) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives pass index 0 because they compete for the same single slot
                // instead of following one another.
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new ExternalReportingSource1Code());
                }
                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Passes slot 0, the holder's only slot, to the parser's mandatory-element check when
            // the holder's end tag is reached.
            parser.checkLastMandatory(0);
        }
    }


    /**
     * This field is set either by the one-argument constructor or during parsing. With the
     * no-argument constructor and no parsed child, it stays null.
     */
    private ReportingSource1Choice_C1 choice1;

    public ReportingSource1Choice_C1 getChoice1() {
        return choice1;
    }


    public ReportingSource1Choice(ReportingSource1Choice_C1 choice1) {
        super();
        this.choice1 = choice1;
    }

    public ReportingSource1Choice() {
        super();
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String raw) throws SAXException {
        // The outer element has exactly one slot, index 0. Any tag that matches does not recognise
        // yields null.
        if (ReportingSource1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return this.choice1 = new ReportingSource1Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }


    /**
     * Writes the holder's content directly, with no wrapping tag of its own. This requires choice1
     * to be non-null, because a null choice1 raises a NullPointerException here.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        //----- begin choice
        choice1.printValue(ps);
        //----- end choice
    }
}
