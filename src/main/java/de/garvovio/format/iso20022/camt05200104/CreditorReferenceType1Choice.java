/*
 * Models the type of a creditor reference as one of two alternatives, a document type code (Cd) or
 * a proprietary text (Prtry). The outer element keeps one nested choice object. During parsing,
 * the outer createChild checks the name with the static matches test and allowChild(0), then
 * creates the nested object and returns it to the parser. The nested createChild stores the
 * alternative with setElement under its local name. A caller building a value picks fromCd or
 * fromPrtry and passes the result to the outer constructor. printValue hands writing to the nested
 * object.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
* Specifies the type of creditor reference information, either as a code or as a proprietary identifier.
*/
public class CreditorReferenceType1Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private CreditorReferenceType1Choice_C1 choice1;

    /**
     * Keeps the chosen alternative together with its element name. getCd and getPrtry fetch it
     * through get, using the expected class and the name.
     */
    public static class CreditorReferenceType1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected CreditorReferenceType1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
				* Specifies the type of creditor reference information.
			*/
        public DocumentType3Code getCd() {
            return get(DocumentType3Code.class, "Cd");
        }

        /**
         * Each factory ties its element name to its value type, so Cd always carries a
         * DocumentType3Code and Prtry always carries a Max35Text.
         */
        public static CreditorReferenceType1Choice_C1 fromCd(DocumentType3Code value) {
            return new CreditorReferenceType1Choice_C1("Cd", value);
        }

        /**
				* Specifies the proprietary identifier of the creditor reference information.
			*/
        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static CreditorReferenceType1Choice_C1 fromPrtry(Max35Text value) {
            return new CreditorReferenceType1Choice_C1("Prtry", value);
        }

        public CreditorReferenceType1Choice_C1() {
        }

        /**
         * Tests only the namespace and the local name, leaving the position check to the caller.
         * For example, Cd in the parent namespace gives true, and Ref gives false.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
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
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives pass position 0. setElement records the name with the new
                // value and returns the value for the parser to fill.
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new DocumentType3Code());
                }
                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    public CreditorReferenceType1Choice_C1 getChoice1() {
        return choice1;
    }

    public CreditorReferenceType1Choice(CreditorReferenceType1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public CreditorReferenceType1Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // allowChild is reached only after matches has recognised Cd or Prtry in the parent
        // namespace. Any other child yields null.
        if (CreditorReferenceType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new CreditorReferenceType1Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // choice1 is dereferenced directly, so it must be set by the constructor or by parsing
        // first, or a NullPointerException is thrown.
        choice1.printValue(ps);
    }
}
