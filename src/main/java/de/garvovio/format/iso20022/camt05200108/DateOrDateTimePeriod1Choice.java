/*
 * Holds a period given as one of two alternatives, either a pair of dates or a pair of date-times,
 * kept in a single inner choice object. During parsing, the outer createChild asks the nested
 * class's matches whether the incoming local name is Dt or DtTm in the parent namespace. If it is,
 * createChild opens a fresh inner object, whose own createChild builds the DatePeriod2 or
 * DateTimePeriod1 and records it under its element name through setElement. When writing, the
 * outer printValue hands straight to the inner object, so the wrapper writes nothing of its own.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateOrDateTimePeriod1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    public static class DateOrDateTimePeriod1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected DateOrDateTimePeriod1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
         * Reads the Dt branch by passing its class and element name to get, the same name fromDt
         * stores.
         */
        public DatePeriod2 getDt() {
            return get(DatePeriod2.class, "Dt");
        }

        /**
         * Factory for the date branch: the element name "Dt" is stored with the value, and it is
         * the key getDt later looks up.
         */
        public static DateOrDateTimePeriod1Choice_C1 fromDt(DatePeriod2 dt) {
            return new DateOrDateTimePeriod1Choice_C1("Dt", dt);
        }

        public DateTimePeriod1 getDtTm() {
            return get(DateTimePeriod1.class, "DtTm");
        }

        public static DateOrDateTimePeriod1Choice_C1 fromDtTm(DateTimePeriod1 dtTm) {
            return new DateOrDateTimePeriod1Choice_C1("DtTm", dtTm);
        }
        public DateOrDateTimePeriod1Choice_C1() {
        }
        /**
         * Called by the outer createChild before it opens an inner object, so these two names must
         * stay in step with the two names this class's createChild accepts.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Dt".equals(localName)) return true;
                if ("DtTm".equals(localName)) return true;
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
                // Both alternatives use slot 0, since whichever one arrives fills the single
                // position of the choice.
                if ("Dt".equals(localName) && parser.allowChild(0)) return setElement(localName, new DatePeriod2());
                if ("DtTm".equals(localName) && parser.allowChild(0)) return setElement(localName, new DateTimePeriod1());
            }
            return null;
        }
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    private DateOrDateTimePeriod1Choice_C1 choice1;

    public DateOrDateTimePeriod1Choice_C1 getChoice1() {
        return choice1;
    }

    public DateOrDateTimePeriod1Choice(DateOrDateTimePeriod1Choice_C1 choice1) {
        super();
        this.choice1 = choice1;
    }
    
    public DateOrDateTimePeriod1Choice() {
    }
    
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Assigns and returns the new inner object in one step, so a later accepted match would
        // overwrite choice1.
        if (DateOrDateTimePeriod1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new DateOrDateTimePeriod1Choice_C1();
        return null;
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // choice1 must be non-null here, set either by the one-argument constructor or by parsing,
        // or this line throws NullPointerException.
        choice1.printValue(ps);
    }
}
