/*
 * Wraps a choice between a plain date, Dt as ISODate, and a date with time, DtTm as ISODateTime.
 * The outer createChild uses the static matches test to detect either name and starts a
 * DateAndDateTime2Choice_C1 holder. The holder's own createChild then stores the actual value with
 * setElement under the element name. printValue hands straight to that holder.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndDateTime2Choice extends EbicsElement {
    
    private static final long serialVersionUID = 1L;
    
    private DateAndDateTime2Choice_C1 choice1;

    /**
     * fromDt and fromDtTm give a holder built in code, and getDt or getDtTm fetch the value back
     * through the base lookup by class and name.
     */
    public static class DateAndDateTime2Choice_C1 extends ChoiceElement {
        
        private static final long serialVersionUID = 1L;
        
        protected DateAndDateTime2Choice_C1(final String elementName, final EbicsElement element) {
            super(elementName, element);
        }
        public ISODate getDt() {
            return get(ISODate.class, "Dt");
        }
        public static DateAndDateTime2Choice_C1 fromDt(final ISODate dt) {
            return new DateAndDateTime2Choice_C1("Dt", dt);
        }
        public ISODateTime getDtTm() {
            return get(ISODateTime.class, "DtTm");
        }
        public static DateAndDateTime2Choice_C1 fromDtTm(final ISODateTime dtTm) {
            return new DateAndDateTime2Choice_C1("DtTm", dtTm);
        }
        public DateAndDateTime2Choice_C1() {
        }
        /**
         * Looks only at the namespace and the name, so it accepts Dt or DtTm and nothing else, and
         * ordering is decided afterwards by allowChild.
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
        protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
                final String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Dt and DtTm both claim slot 0, and the holder keeps just one of them.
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
        protected void endElement(final ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);;
        }
    }

    public DateAndDateTime2Choice_C1 getChoice1() {
        return choice1;
    }

    public DateAndDateTime2Choice(DateAndDateTime2Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public DateAndDateTime2Choice() {
    }
    
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
            final String name) throws SAXException {
        // On a match accepted at slot 0, a fresh, empty holder replaces any earlier choice1.
        if (DateAndDateTime2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new DateAndDateTime2Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        // There is no null check, so an instance from the empty constructor that was never parsed
        // throws NullPointerException here.
        choice1.printValue(ps);
    }
}
