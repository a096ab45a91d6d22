/*
 * Holds one of two alternatives, a date (Dt as ISODate) or a date and time (DtTm as ISODateTime),
 * wrapped in the nested ChoiceElement subclass. Parsing takes two levels: the outer createChild
 * uses matches to test the tag name and creates an empty wrapper, and the wrapper's createChild
 * builds the concrete value and records it with setElement under its tag name. The typed getters
 * read the value back with that same name and class. For output, the static fromDt and fromDtTm
 * factories build a wrapper directly.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice between a date expressed as a date code and a date expressed as a date and time code.
 */
public class DateAndDateTimeChoice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * isSubSequence returns true, and the outer printValue calls this wrapper's printValue with no
     * printElement of its own, so no extra tag surrounds Dt or DtTm in the output.
     */
    public static class DateAndDateTimeChoice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected DateAndDateTimeChoice_C1(final String elementName, final EbicsElement element) {
            super(elementName, element);
        }

        public ISODate getDt() {
            return get(ISODate.class, "Dt");
        }

        public static DateAndDateTimeChoice_C1 fromDt(final ISODate element) {
            return new DateAndDateTimeChoice_C1("Dt", element);
        }

        public ISODateTime getDtTm() {
            return get(ISODateTime.class, "DtTm");
        }

        public static DateAndDateTimeChoice_C1 fromDtTm(final ISODateTime element) {
            return new DateAndDateTimeChoice_C1("DtTm", element);
        }

        public DateAndDateTimeChoice_C1() {
            super();
        }

        /**
         * Only tests the namespace and name and creates nothing, so the outer element can decide
         * whether to start a wrapper. It must accept exactly the names that createChild below
         * handles.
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
                // Both alternatives use position 0 because only one of them may appear. setElement
                // records the new child under its tag name, which is the key that getDt and
                // getDtTm pass to get.
                if ("Dt".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new ISODate());
                }
                if ("DtTm".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new ISODateTime());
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

    private DateAndDateTimeChoice_C1 choice1;
    public DateAndDateTimeChoice(final DateAndDateTimeChoice_C1 choice1) {
        super();
        this.choice1 = choice1;
    }

    public DateAndDateTimeChoice() {
        super();
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)
    throws SAXException {
        // The wrapper takes position 0 of this element, the only child position it declares.
        if (DateAndDateTimeChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            choice1 = new DateAndDateTimeChoice_C1();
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
    public DateAndDateTimeChoice_C1 getChoice1() {
        return choice1;
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        // choice1 must be set, by the constructor or by parsing, before printing. If it is null,
        // this call throws NullPointerException.
        choice1.printValue(ps);
    }
}
