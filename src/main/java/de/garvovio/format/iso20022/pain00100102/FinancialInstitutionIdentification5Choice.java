/*
 * Identifies a financial institution by exactly one of five alternatives: BIC, clearing system
 * member id, name and address, proprietary id, or combined identification. The outer element owns
 * one mandatory ChoiceElement wrapper, choice1, which stores the chosen element together with its
 * XML name. While parsing, the outer element creates the wrapper when an alternative's name
 * appears, and the wrapper's createChild builds the concrete child for those same names. Both
 * elements close with a last-mandatory check at position 0, and printing is delegated to the
 * wrapper.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification5Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

    public static class FinancialInstitutionIdentification5Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

        /**
         * Each fromX factory pairs the matching XML name with its element type, so fromBIC stores
         * the name "BIC".
         */
        protected FinancialInstitutionIdentification5Choice_C1(String elementName, EbicsElement element) {

            super(elementName, element);
        }

        public BICIdentifier getBIC() {
            
            return get(BICIdentifier.class, "BIC");
        }

        public static FinancialInstitutionIdentification5Choice_C1 fromBIC(BICIdentifier bIC) {

            return new FinancialInstitutionIdentification5Choice_C1("BIC", bIC);
        }
        
        public ClearingSystemMemberIdentification3Choice getClrSysMmbId() {
            
            return get(ClearingSystemMemberIdentification3Choice.class, "ClrSysMmbId");
        }

        public static FinancialInstitutionIdentification5Choice_C1 fromClrSysMmbId(ClearingSystemMemberIdentification3Choice clrSysMmbId) {

            return new FinancialInstitutionIdentification5Choice_C1("ClrSysMmbId", clrSysMmbId);
        }

        public NameAndAddress7 getNmAndAdr() {
            
            return get(NameAndAddress7.class, "NmAndAdr");
        }

        public static FinancialInstitutionIdentification5Choice_C1 fromNmAndAdr(NameAndAddress7 nmAndAdr) {

            return new FinancialInstitutionIdentification5Choice_C1("NmAndAdr", nmAndAdr);
        }
        
        
        public GenericIdentification3 getPrtryId() {
            
            return get(GenericIdentification3.class, "PrtryId");
        }

        public static FinancialInstitutionIdentification5Choice_C1 fromPrtryId(GenericIdentification3 prtryId) {

            return new FinancialInstitutionIdentification5Choice_C1("PrtryId", prtryId);
        }


        public FinancialInstitutionIdentification3 getCmbndId() {
            
            return get(FinancialInstitutionIdentification3.class, "CmbndId");
        }

        public static FinancialInstitutionIdentification5Choice_C1 fromCmbndId(FinancialInstitutionIdentification3 cmbndId) {

            return new FinancialInstitutionIdentification5Choice_C1("CmbndId", cmbndId);
        }

        public FinancialInstitutionIdentification5Choice_C1() {
        }

        /**
         * Tests names before the outer element creates a wrapper. It is true only for the five
         * alternative names in the parent's namespace, so "NmAndAdr" matches and "Nm" does not.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {

            // Each else binds to the inner if, so a foreign namespace falls through to false.
            if (parser.isParentUri(uri))
                if ("BIC".equals(localName))
                    return true;
                else if ("ClrSysMmbId".equals(localName))
                    return true;
                else if ("NmAndAdr".equals(localName))
                    return true;
                else if ("PrtryId".equals(localName))
                    return true;
                else if ("CmbndId".equals(localName))
                    return true;
            return false;
        }

        /**
         * The outer element creates this wrapper for alternative names such as "BIC", never for a
         * tag of its own.
         */
        @Override
        protected boolean isSubSequence() {
            
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {

            // All five alternatives share position 0 because only one may appear. setElement
            // records the local name with the new element, and its result is returned.
            if (parser.isParentUri(uri)) {
                if ("BIC".equals(localName)) {
                    if (parser.allowChild(0))
                        return setElement(localName, new BICIdentifier());
                } else if ("ClrSysMmbId".equals(localName)) {
                    if (parser.allowChild(0))
                        return setElement(localName, new ClearingSystemMemberIdentification3Choice());
                } else if ("NmAndAdr".equals(localName)) {
                    if (parser.allowChild(0))
                        return setElement(localName, new NameAndAddress7());
                } else if ("PrtryId".equals(localName)) {
                    if (parser.allowChild(0))
                        return setElement(localName, new GenericIdentification3());
                } else if ("CmbndId".equals(localName)) {
                    if (parser.allowChild(0))
                        return setElement(localName, new FinancialInstitutionIdentification3());
                }
            }
            // Null for an unmatched name or a child refused at position 0.
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {

            parser.checkLastMandatory(0);
        }
    }

    /**
     * Choice<br>
     * Mandatory: yes<br>
     */
    private FinancialInstitutionIdentification5Choice_C1 choice1;

    public FinancialInstitutionIdentification5Choice_C1 getChoice1() {
        return choice1;
    }

    /**
     * For output, pass a wrapper from one of the fromX factories, for example fromBIC(bic).
     */
    public FinancialInstitutionIdentification5Choice(FinancialInstitutionIdentification5Choice_C1 choice1) {

        this.choice1 = choice1;
    }

    public FinancialInstitutionIdentification5Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {

        // Creates the wrapper only when matches accepts the name and the parser admits position 0.
        // The wrapper is then stored in choice1 and returned.
        if (FinancialInstitutionIdentification5Choice_C1.matches(parser, uri, localName))
            if (parser.allowChild(0))
                return choice1 = new FinancialInstitutionIdentification5Choice_C1();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {

        // check last mandatory
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {

        // choice1 must be set before printing, or this call throws NullPointerException. No
        // element name is written here, because the wrapper prints the chosen alternative itself.
        choice1.printValue(ps);
    }
}
