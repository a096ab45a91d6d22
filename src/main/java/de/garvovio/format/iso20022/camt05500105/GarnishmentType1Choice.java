/*
 * Parses and prints a garnishment type given either as a code ("Cd") or as a proprietary text of
 * up to 35 characters ("Prtry"). The outer element holds one GarnishmentType1Choice_C1. It creates
 * that holder when matches accepts the incoming element name, and it hands printing to the holder.
 * The holder stores the chosen element under its name: fromCd and fromPrtry build it directly, and
 * getCd and getPrtry look it up by the same names.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GarnishmentType1Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private GarnishmentType1Choice_C1 choice1;

    public static class GarnishmentType1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        /**
         * Pairs an element with the branch name that getCd or getPrtry later uses for lookup.
         */
        protected GarnishmentType1Choice_C1(String elem_name, EbicsElement element) {
            super(elem_name, element);
        }
		/* Cd -> ExternalGarnishmentType1Code [1..1] */

        public ExternalGarnishmentType1Code getCd() {
            return get(ExternalGarnishmentType1Code.class, "Cd");
        }

        public static GarnishmentType1Choice_C1 fromCd(ExternalGarnishmentType1Code v) {
            return new GarnishmentType1Choice_C1("Cd", v);
        }
		/* Prtry -> Max35Text [1..1] */

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static GarnishmentType1Choice_C1 fromPrtry(Max35Text v) {
            return new GarnishmentType1Choice_C1("Prtry", v);
        }

        public GarnishmentType1Choice_C1() {
        }

        /**
         * Accepts "Cd" or "Prtry" only when the namespace is the parent's. Any other name, such as
         * "Issr", gives false.
         */
        static boolean matches(ElementParser p, String nsUri, String localName) {
            if (p.isParentUri(nsUri)) {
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
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser p, String nsUri, String localName, String qName) throws SAXException {
            if (p.isParentUri(nsUri)) {
                // Both alternatives pass slot 0 because the schema lets only one of them take that
                // position.
                if ("Cd".equals(localName) && p.allowChild(0)) {
                    // setElement keys the new element by its local name, which links parsing to
                    // the getters.
                    return setElement(localName, new ExternalGarnishmentType1Code());
                } else if ("Prtry".equals(localName) && p.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser p) throws SAXException {
            p.checkLastMandatory(0);
        }
    }

    public GarnishmentType1Choice_C1 getChoice1() {
        return choice1;
    }


    public GarnishmentType1Choice(GarnishmentType1Choice_C1 choice1) {
        this.choice1 = choice1;
    }


    public GarnishmentType1Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser p, String nsUri, String localName, String qName) throws SAXException {
        // Creates an empty holder, whose own createChild then builds the concrete Cd or Prtry
        // element.
        if (GarnishmentType1Choice_C1.matches(p, nsUri, localName) && p.allowChild(0)) {
            return choice1 = new GarnishmentType1Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser p) throws SAXException {
        p.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Needs choice1 to be non-null: an instance built with the no-argument constructor and
        // never parsed throws NullPointerException here.
        choice1.printValue(ps);
    }
}
