package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** 
 * Choice of format for the creditor reference type.
 **/
public class CreditorReferenceType1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /** 
     * Choice of format for the creditor reference type.
     **/
    public static class CreditorReferenceType1Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        /**
         * Creates an instance of this subsequence.
         *
         * @param elementName
         *   Internal name of the element that defines this subsequence instance.
         * @param element
         *   Element that defines this subsequence instance.
         */
        protected CreditorReferenceType1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
         * Returns the value of {@code Cd}.
         *
         * @return
         *   The value of {@code Cd}, or {@code null} if not set or another
         *   property of this subsequence is set.
         */
        public DocumentType3Code getCd() {
            // Returns null unless this instance holds Cd.
            return get(DocumentType3Code.class, "Cd");
        }

        /**
         * Creates an instance with the property {@code Cd}.
         * 
         * @param cd
         *   Creditor reference type, in a coded form.
         */
        public static CreditorReferenceType1Choice_C1 fromCd(DocumentType3Code cd) {
            return new CreditorReferenceType1Choice_C1("Cd", cd);
        }

        /**
         * Returns the value of {@code Prtry}.
         *
         * @return
         *   The value of {@code Prtry}, or {@code null} if not set or another
         *   property of this subsequence is set.
         */
        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        /**
         * Creates an instance with the property {@code Prtry}.
         * 
         * @param prtry
         *   Creditor reference type, in an open form.
         */
        public static CreditorReferenceType1Choice_C1 fromPrtry(Max35Text prtry) {
            return new CreditorReferenceType1Choice_C1("Prtry", prtry);
        }

        /**
         * Creates an empty {@link CreditorReferenceType1Choice_C1}.
         */
        public CreditorReferenceType1Choice_C1() {
        }

        /**
         * Returns {@code true} if the given URI and local name are used for a
         * child element of this subsequence.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            // Tests namespace and name only; the outer class calls it before creating the
            // subsequence.
            if(parser.isParentUri(uri)) {
                if("Cd".equals(localName)) return true;
                if("Prtry".equals(localName)) return true;
            }
            return false;
        }

        /** {@inheritDoc} */
        @Override protected boolean isSubSequence() { return true; }

        /** {@inheritDoc} */
        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if(parser.isParentUri(uri)) {
                // Cd and Prtry share index 0 as alternatives, so only one of them is accepted.
                if("Cd".equals(localName) && parser.allowChild(0)) {
                    // Stores the child under its local name, the key read later by get.
                    return setElement(localName, new DocumentType3Code());
                }
                if("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }

        /** {@inheritDoc} */
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Fails if neither alternative was read.
            parser.checkLastMandatory(0);
        }

    }

    /**
     * Property of the {@link CreditorReferenceType1Choice} element.
     */
    private CreditorReferenceType1Choice_C1 choice1;

    /**
     * Subsequence {@code CreditorReferenceType1Choice_C1} of this {@link CreditorReferenceType1Choice} element.
     */
    public CreditorReferenceType1Choice_C1 getChoice1() {
        return choice1;
    }

    /**
     * Creates an instance with the sequence 
     * {@code CreditorReferenceType1Choice_C1} given as object.
     */
    public CreditorReferenceType1Choice(CreditorReferenceType1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    /**
     * Creates an empty {@link CreditorReferenceType1Choice}.
     */
    public CreditorReferenceType1Choice() {
    }

    /** {@inheritDoc} */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // The Cd or Prtry tag itself opens this subsequence; there is no wrapper tag for the
        // choice.
        if(CreditorReferenceType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new CreditorReferenceType1Choice_C1();
        }
        return null;
    }

    /** {@inheritDoc} */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Fails if the choice was never filled.
        parser.checkLastMandatory(0);
    }

    /** {@inheritDoc} */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Writes the chosen child without any enclosing tag; throws NullPointerException if
        // choice1 was never set.
        choice1.printValue(ps);
    }

}
