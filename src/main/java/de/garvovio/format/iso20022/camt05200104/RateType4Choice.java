/*
 * Wraps an either-or choice between a percentage rate and free text. When a child named Pctg or
 * Othr arrives, the outer element creates one nested choice object, which then stores the chosen
 * child under its name through setElement. The nested getters read the value by name, and
 * printValue delegates to the nested object. Static factories produce a filled choice for either
 * alternative.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RateType4Choice extends EbicsElement {
    private static final long serialVersionUID = 1;

    public static class RateType4Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1;

        protected RateType4Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public PercentageRate getPctg() {
            return get(PercentageRate.class, "Pctg");
        }

        public static RateType4Choice_C1 fromPctg(PercentageRate pctg) {
            return new RateType4Choice_C1("Pctg", pctg);
        }

        public Max35Text getOthr() {
            return get(Max35Text.class, "Othr");
        }

        public static RateType4Choice_C1 fromOthr(Max35Text othr) {
            return new RateType4Choice_C1("Othr", othr);
        }

        public RateType4Choice_C1() {
        }

        /**
         * Lets the outer element decide whether to open the choice before any nested object
         * exists. allowChild is not consulted here, only in the outer and nested createChild.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if(parser.isParentUri(uri))
            {
                if("Pctg".equals(localName))
                    return true;
                if("Othr".equals(localName))
                    return true;
            }
            return false;
        }

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
                throws SAXException {
            if(parser.isParentUri(uri))
            {
                // Either alternative uses slot 0, so the choice holds one child; the element
                // returned is whatever setElement gives back.
                if("Pctg".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new PercentageRate());
                if("Othr".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new Max35Text());
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }

    }

    private RateType4Choice_C1 choice1;

    public RateType4Choice_C1 getChoice1() {
        return choice1;
    }

    public RateType4Choice(RateType4Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public RateType4Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // matches runs first, so allowChild is asked only about names that belong to the choice;
        // any other name returns null.
        if(RateType4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
            return choice1 = new RateType4Choice_C1();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // choice1 must be non-null here; an instance built with the no-argument constructor and
        // never parsed throws NullPointerException.
        choice1.printValue(ps);
    }

}
