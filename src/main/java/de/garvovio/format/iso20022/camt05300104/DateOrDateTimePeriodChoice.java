/*
 * Holds either a date period (Dt, a DatePeriodDetails) or a date-time period (DtTm, a
 * DateTimePeriodDetails) inside one nested DateOrDateTimePeriodChoice_C1 holder. While parsing,
 * the outer createChild uses the holder's static matches to test for Dt or DtTm, then creates an
 * empty holder and returns it. The holder's createChild then stores the period object through
 * setElement, keyed by the element name. Printing goes straight to the holder's printValue.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateOrDateTimePeriodChoice extends EbicsElement {

    private static final long serialVersionUID = 1L;


    /**
     * ISO 20022
     */
    public static class DateOrDateTimePeriodChoice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        /**
         * Builds a holder already set to one alternative. fromDt and fromDtTm supply the matching
         * element name with the period object.
         */
        protected DateOrDateTimePeriodChoice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public DatePeriodDetails getDt() {
            return get(DatePeriodDetails.class, "Dt");
        }

        public static DateOrDateTimePeriodChoice_C1 fromDt(DatePeriodDetails value) {
            return new DateOrDateTimePeriodChoice_C1("Dt", value);
        }

        public DateTimePeriodDetails getDtTm() {
            return get(DateTimePeriodDetails.class, "DtTm");
        }

        public static DateOrDateTimePeriodChoice_C1 fromDtTm(DateTimePeriodDetails value) {
            return new DateOrDateTimePeriodChoice_C1("DtTm", value);
        }

        public DateOrDateTimePeriodChoice_C1() {
        }

        /**
         * Called by the outer createChild before a holder exists, so it checks only the namespace
         * and local name.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Dt".equals(localName) ||
                    "DtTm".equals(localName))
                    return true;
            }
            return false;
        }

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Dt and DtTm share position 0 because they are alternatives, and endElement
                // requires that one of them was seen.
                if ("Dt".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new DatePeriodDetails());
                if ("DtTm".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new DateTimePeriodDetails());
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    /**
     * Stays null until the one-argument constructor or parsing sets it, and printValue
     * dereferences it without a check.
     */
    private DateOrDateTimePeriodChoice_C1 choice1;

    public DateOrDateTimePeriodChoice_C1 getChoice1() {
        return choice1;
    }

    public DateOrDateTimePeriodChoice(DateOrDateTimePeriodChoice_C1 choice1) {
        this.choice1 = choice1;
    }

    public DateOrDateTimePeriodChoice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // The holder is the outer element's only child, at position 0, which endElement requires
        // through checkLastMandatory(0).
        if (DateOrDateTimePeriodChoice_C1.matches(parser, uri, localName) &&
            parser.allowChild(0))
            return choice1 = new DateOrDateTimePeriodChoice_C1();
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
