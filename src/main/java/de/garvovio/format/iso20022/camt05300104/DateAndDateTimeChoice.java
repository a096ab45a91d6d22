/*
 * Wraps a choice between a date (Dt) and a date-time (DtTm) in one nested DateAndDateTimeChoice_C1
 * holder. During parsing, the outer createChild asks the holder's static matches whether the
 * incoming element is Dt or DtTm, then creates an empty holder and returns it. The holder's
 * createChild then stores the ISODate or ISODateTime through setElement under the element name.
 * Printing delegates straight to the holder's printValue.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndDateTimeChoice extends EbicsElement {

    private static final long serialVersionUID = 1L;


    /**
     * ISO 20022
     */
    public static class DateAndDateTimeChoice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        /**
         * Builds a holder already set to one alternative. fromDt and fromDtTm pass the matching
         * element name together with the value.
         */
        protected DateAndDateTimeChoice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public ISODate getDt() {
            return get(ISODate.class, "Dt");
        }

        public static DateAndDateTimeChoice_C1 fromDt(ISODate value) {
            return new DateAndDateTimeChoice_C1("Dt", value);
        }

        public ISODateTime getDtTm() {
            return get(ISODateTime.class, "DtTm");
        }

        public static DateAndDateTimeChoice_C1 fromDtTm(ISODateTime value) {
            return new DateAndDateTimeChoice_C1("DtTm", value);
        }

        public DateAndDateTimeChoice_C1() {
        }

        /**
         * The outer class calls this before any holder exists, so it only tests the namespace and
         * local name and creates nothing.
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
                // Both alternatives share position 0, since only one of Dt and DtTm may appear.
                if ("Dt".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new ISODate());
                if ("DtTm".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new ISODateTime());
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
     * dereferences it without a null check.
     */
    private DateAndDateTimeChoice_C1 choice1;

    public DateAndDateTimeChoice_C1 getChoice1() {
        return choice1;
    }

    public DateAndDateTimeChoice(DateAndDateTimeChoice_C1 choice1) {
        this.choice1 = choice1;
    }

    public DateAndDateTimeChoice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (DateAndDateTimeChoice_C1.matches(parser, uri, localName) &&
            parser.allowChild(0))
            return choice1 = new DateAndDateTimeChoice_C1();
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
