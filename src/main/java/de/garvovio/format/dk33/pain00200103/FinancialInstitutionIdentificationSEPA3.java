/*
 * Models an institution identification that holds one of two children, a BIC or an Othr element,
 * through the nested choice class. When parsing, the outer createChild asks the static matches
 * test whether the incoming name is BIC or Othr in the parent namespace. If it is, it creates an
 * empty choice and keeps it in choice1, and the choice's own createChild stores the concrete child
 * under its element name. When building in code, the fromBIC and fromOthr factories produce a
 * filled choice to pass to the constructor, and printValue writes only that choice.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentificationSEPA3 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    public static class FinancialInstitutionIdentificationSEPA3_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected FinancialInstitutionIdentificationSEPA3_C1(String elementName, EbicsElement child) {
            super(elementName, child);
        }

        public BICIdentifier getBIC() {
            return get(BICIdentifier.class, "BIC");
        }

        /**
         * The element name given here is the same string that getBIC passes to get and that
         * createChild uses when parsing.
         */
        public static FinancialInstitutionIdentificationSEPA3_C1 fromBIC(BICIdentifier child) {
            return new FinancialInstitutionIdentificationSEPA3_C1("BIC", child);
        }

        public OthrIdentification getOthr() {
            return get(OthrIdentification.class, "Othr");
        }

        public static FinancialInstitutionIdentificationSEPA3_C1 fromOthr(OthrIdentification child) {
            return new FinancialInstitutionIdentificationSEPA3_C1("Othr", child);
        }

        public FinancialInstitutionIdentificationSEPA3_C1() {
        }

        /**
         * Static so the enclosing element can test the name before any choice instance exists; it
         * accepts the same two names as createChild but checks no child position.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("BIC".equals(localName)) {
                    return true;
                } else if ("Othr".equals(localName)) {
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
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives share position 0 in the choice, and a name outside the parent
                // namespace yields null.
                if ("BIC".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new BICIdentifier());
                } else if ("Othr".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new OthrIdentification());
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Passes position 0, the only position this choice uses.
            parser.checkLastMandatory(0);
        }

    }

    private FinancialInstitutionIdentificationSEPA3_C1 choice1;

    public FinancialInstitutionIdentificationSEPA3_C1 getChoice1() {
        return choice1;
    }

    public FinancialInstitutionIdentificationSEPA3(FinancialInstitutionIdentificationSEPA3_C1 choice1) {
        this.choice1 = choice1;
    }

    public FinancialInstitutionIdentificationSEPA3() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // A match fills the single position 0 of this element, and the returned empty choice then
        // receives the BIC or Othr element itself.
        if (FinancialInstitutionIdentificationSEPA3_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new FinancialInstitutionIdentificationSEPA3_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // choice1 must be set before printing; after the no-argument constructor with no parse it
        // is null, and this call throws NullPointerException.
        choice1.printValue(ps);
    }

}
