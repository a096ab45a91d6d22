/*
 * Models an account identification that is either an IBAN or an Othr element, with the selected
 * alternative kept in the nested AccountIdentificationSEPAMandate_C1 object. When the parser meets
 * a child element, the outer createChild asks the static matches test whether the name is IBAN or
 * Othr in the parent namespace. If so, it creates an empty choice object and returns it. The
 * choice's own createChild then builds the concrete IBAN2007Identifier or
 * GenericAccountIdentificationSEPA and registers it under its local name through setElement.
 * Printing hands straight over to the choice object.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <ul>
 * <li>SEPA XSD source: {@code pain.002.001.03.xsd}</li>
 * </ul>
 */
public class AccountIdentificationSEPAMandate extends EbicsElement {

    private static final long serialVersionUID = 1;





    /**
     * Stores the selected alternative under a string key, "IBAN" or "Othr". The key is set either
     * by the fromIBAN and fromOthr factories or by setElement during parsing, and getIBAN and
     * getOthr look it up with the matching key and class.
     */
    public static class AccountIdentificationSEPAMandate_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1;




        /**
         * IBAN                  Typ: IBAN2007Identifier
         *
         */
        public IBAN2007Identifier getIBAN() {
            // The key "IBAN" has to match the string used in fromIBAN and the localName checked in
            // createChild, otherwise the getter looks under a different key than the one stored.
            return get(IBAN2007Identifier.class, "IBAN");
        }


        /**
         * @param iBAN {@link #getIBAN}
         */
        public static AccountIdentificationSEPAMandate_C1 fromIBAN(IBAN2007Identifier iBAN) {
            return new AccountIdentificationSEPAMandate_C1("IBAN", iBAN);
        }




        /**
         * Othr                  Typ: GenericAccountIdentificationSEPA
         *
         */
        public GenericAccountIdentificationSEPA getOthr() {
            return get(GenericAccountIdentificationSEPA.class, "Othr");
        }


        /**
         * @param othr {@link #getOthr}
         */
        public static AccountIdentificationSEPAMandate_C1 fromOthr(GenericAccountIdentificationSEPA othr) {
            return new AccountIdentificationSEPAMandate_C1("Othr", othr);
        }





        /**
         * Leerer Constructor für den Parser
         */
        public AccountIdentificationSEPAMandate_C1() {
            super();
        }


        protected AccountIdentificationSEPAMandate_C1(String type, EbicsElement choice) {
            super(type, choice);
        }


        /**
         * Runs in the outer class before any choice object exists, so it checks only the namespace
         * and the two names and does not call allowChild. createChild below repeats the same name
         * checks when it actually builds the child.
         */
        static boolean matches(ElementParser parser, String namespaceUri, String localName) {
            if (parser.isParentUri(namespaceUri)) {
                if ("IBAN".equals(localName)) {
                    return true;
                }
                if ("Othr".equals(localName)) {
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
        protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
            if (parser.isParentUri(namespaceUri)) {
                if ("IBAN".equals(localName) && parser.allowChild(0)) {
                    // setElement receives the real localName, so the stored key is "IBAN" here and
                    // "Othr" in the next branch, the same keys the getters read.
                    return setElement(localName,new IBAN2007Identifier());
                }
                if ("Othr".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName,new GenericAccountIdentificationSEPA());
                }
            }
            return null;
        }


        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Both alternatives are admitted through allowChild index 0, which is the index
            // checked here.
            parser.checkLastMandatory(0);
        }



    }



    /**
     * Choice
     */
    private AccountIdentificationSEPAMandate_C1 choice1;






    /**
     * Choice
     */
    public AccountIdentificationSEPAMandate_C1 getChoice1() {
        return this.choice1;
    }




    /**
     * @param choice1 {@link #getChoice1}
     */
    public AccountIdentificationSEPAMandate(AccountIdentificationSEPAMandate_C1 choice1) {
        super();
        this.choice1 = choice1;
    }





    /**
     * Leerer Constructor für den Parser
     */
    public AccountIdentificationSEPAMandate() {
        super();
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
        // matches only tests the element name and namespace. allowChild(0) is then consulted once
        // for the choice as a whole. The new choice object is kept in choice1, so getChoice1
        // returns the instance the parser fills.
        if (AccountIdentificationSEPAMandate_C1.matches(parser, namespaceUri, localName) && parser.allowChild(0)) {
            this.choice1 = new AccountIdentificationSEPAMandate_C1();
            return this.choice1;
        }
        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream out) {
        // Calls the choice's printValue directly instead of out.printElement with a tag name,
        // which is how the other elements in this package write their children.
        this.choice1.printValue(out);
    }


}
