/*
 * Wraps an either-or element whose content is a Cd code or a Prtry text. The outer class keeps one
 * CreditLineType1Choice_C1 holder. Its createChild uses the static matches test to spot either
 * name and then creates that holder. The holder's own createChild stores the alternative through
 * setElement under its local name. Printing goes straight to the holder.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditLineType1Choice extends EbicsElement {
    
    private static final long serialVersionUID = 1L;
    
    private CreditLineType1Choice_C1 choice1;

    /**
     * Records which alternative is present by its element name. fromCd and fromPrtry build a
     * filled holder in code, and getCd or getPrtry read the value back through the base lookup by
     * class and name.
     */
    public static class CreditLineType1Choice_C1 extends ChoiceElement {
        
        private static final long serialVersionUID = 1L;
        
        protected CreditLineType1Choice_C1(final String elementName, final EbicsElement element) {
            super(elementName, element);
        }
        public ExternalCreditLineType1Code getCd() {
            return get(ExternalCreditLineType1Code.class, "Cd");
        }
        public static CreditLineType1Choice_C1 fromCd(final ExternalCreditLineType1Code cd) {
            return new CreditLineType1Choice_C1("Cd", cd);
        }
        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }
        public static CreditLineType1Choice_C1 fromPrtry(final Max35Text prtry) {
            return new CreditLineType1Choice_C1("Prtry", prtry);
        }
        public CreditLineType1Choice_C1() {
        }
        /**
         * Tests only the namespace and the name, without asking the parser about position, so the
         * outer element decides whether to start a holder.
         */
        static boolean matches(final ElementParser parser, final String uri, final String localName) {
            if (parser.isParentUri(uri)) {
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
        protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
                final String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives take slot 0 because only one of them stands in the holder.
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new ExternalCreditLineType1Code());
                }
                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }

        @Override
        protected void endElement(final ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);;
        }
    }

    public CreditLineType1Choice_C1 getChoice1() {
        return choice1;
    }

    public CreditLineType1Choice(CreditLineType1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public CreditLineType1Choice() {
    }
    
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
            final String name) throws SAXException {
        // choice1 has no setter, so outside parsing it is set only through the constructor.
        if (CreditLineType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new CreditLineType1Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        // choice1 is dereferenced without a null check, so it must be present before printing. An
        // instance from the no-argument constructor that never parsed anything throws
        // NullPointerException here.
        choice1.printValue(ps);
    }
}
