/*
 * Holds one of two period alternatives, a date range (Dt as DatePeriodDetails) or a date-time
 * range (DtTm as DateTimePeriodDetails), inside the nested ChoiceElement subclass. The outer
 * createChild asks matches whether the tag names an alternative and, if so, creates an empty
 * wrapper in choice1. The wrapper's createChild then builds the chosen details object and records
 * it with setElement under its tag name, where getDt and getDtTm find it again through get. The
 * static fromDt and fromDtTm factories build a wrapper for output without parsing.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice between a date range (from - to) and a date and time (from - to) range.
 */
public class DateOrDateTimePeriodChoice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Because isSubSequence returns true and the outer printValue delegates to this wrapper
     * directly, the Dt or DtTm tag is written with no enclosing tag of its own.
     */
    public static class DateOrDateTimePeriodChoice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected DateOrDateTimePeriodChoice_C1(final String elementName, final EbicsElement element) {
            super(elementName, element);
        }

        /**
         * get is given both the class and the tag name, matching the name stored by setElement or
         * by the factory below.
         */
        public DatePeriodDetails getDt() {
            return get(DatePeriodDetails.class, "Dt");
        }

        public static DateOrDateTimePeriodChoice_C1 fromDt(final DatePeriodDetails element) {
            return new DateOrDateTimePeriodChoice_C1("Dt", element);
        }

        public DateTimePeriodDetails getDtTm() {
            return get(DateTimePeriodDetails.class, "DtTm");
        }

        public static DateOrDateTimePeriodChoice_C1 fromDtTm(final DateTimePeriodDetails element) {
            return new DateOrDateTimePeriodChoice_C1("DtTm", element);
        }

        public DateOrDateTimePeriodChoice_C1() {
            super();
        }

        /**
         * A pure name check used before any object is created. Its accepted names must stay the
         * same as those handled in createChild below, or a matched tag would find no child to
         * build.
         */
        static boolean matches(final ElementParser parser, final String uri, final String localName) {
            if (parser.isParentUri(uri)) {
                if ("Dt".equals(localName)) {
                    return true;
                }
                if ("DtTm".equals(localName)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)
        throws SAXException {
            if (parser.isParentUri(uri)) {
                // Dt and DtTm share position 0 because they exclude each other. The object passed
                // to setElement starts empty and is filled by the parser as a date-period or
                // date-time-period details element.
                if ("Dt".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new DatePeriodDetails());
                }
                if ("DtTm".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new DateTimePeriodDetails());
                }
            }
            return null;
        }

        @Override
        protected void endElement(final ElementParser parser)
        throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    private DateOrDateTimePeriodChoice_C1 choice1;
    public DateOrDateTimePeriodChoice(final DateOrDateTimePeriodChoice_C1 choice1) {
        super();
        this.choice1 = choice1;
    }

    public DateOrDateTimePeriodChoice() {
        super();
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)
    throws SAXException {
        // Creating the wrapper uses position 0, the single child position of this element.
        if (DateOrDateTimePeriodChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            choice1 = new DateOrDateTimePeriodChoice_C1();
            return choice1;
        }
        return null;
    }

    @Override
    protected void endElement(final ElementParser parser)
    throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * Go to choice element. Note: This is a subsequence of elements.
     *
     * @return choice element if set or null otherwise
     */
    public DateOrDateTimePeriodChoice_C1 getChoice1() {
        return choice1;
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        // A null choice1 throws NullPointerException here, so the constructor or parsing must have
        // set it first.
        choice1.printValue(ps);
    }
}
