/*
 * Models a choice between an unstructured text under "Ustrd" and a structured block under "Strd",
 * held in an outer element through one nested wrapper in choice1. On parsing, the outer
 * createChild asks the static matches test whether the incoming name belongs to the choice,
 * creates an empty wrapper and keeps it; the wrapper's createChild then builds the actual child
 * with setElement. Code that builds a message instead uses fromUstrd or fromStrd and hands the
 * wrapper to the one-argument constructor. Printing is delegated to the wrapper.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceInformationSEPA1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * The element name passed at construction is the key the getters hand to get, so fromUstrd
     * pairs with getUstrd only while both use the literal "Ustrd", and likewise for "Strd".
     */
    public static class RemittanceInformationSEPA1Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected RemittanceInformationSEPA1Choice_C1(String elementName,
                de.garvovio.ebics.schema.EbicsElement element) {
            super(elementName, element);
        }

        public Max140Text getUstrd() {
            return get(Max140Text.class, "Ustrd");
        }

        public static RemittanceInformationSEPA1Choice_C1 fromUstrd(Max140Text ustrd) {
            return new RemittanceInformationSEPA1Choice_C1("Ustrd", ustrd);
        }

        public StructuredRemittanceInformationSEPA1 getStrd() {
            return get(StructuredRemittanceInformationSEPA1.class, "Strd");
        }

        public static RemittanceInformationSEPA1Choice_C1 fromStrd(StructuredRemittanceInformationSEPA1 strd) {
            return new RemittanceInformationSEPA1Choice_C1("Strd", strd);
        }

        public RemittanceInformationSEPA1Choice_C1() {
        }

        /**
         * Mirrors the names and namespace test in createChild but skips allowChild, so the outer
         * element can decide whether to open the wrapper before a child is built; the two lists of
         * names must stay in step.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Ustrd".equals(localName)) {
                    return true;
                }
                if ("Strd".equals(localName)) {
                    return true;
                }
            }
            return false;
        }

        protected boolean isSubSequence() {
            return true;
        }

        /**
         * The two alternatives share index 0 in allowChild, since only one of them fills the slot;
         * an unknown name or foreign namespace gives null.
         */
        protected EbicsElement createChild(ElementParser parser, String uri,
                String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("Ustrd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName,new Max140Text());
                }
                if ("Strd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName,new StructuredRemittanceInformationSEPA1());
                }
            }
            return null;
        }

        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    private RemittanceInformationSEPA1Choice_C1 choice1;

    public RemittanceInformationSEPA1Choice_C1 getChoice1() {
        return choice1;
    }

    public RemittanceInformationSEPA1Choice(RemittanceInformationSEPA1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public RemittanceInformationSEPA1Choice() {
	}

    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (RemittanceInformationSEPA1Choice_C1.matches(parser, uri, localName)
                && parser.allowChild(0)) {
            return this.choice1 = new RemittanceInformationSEPA1Choice_C1();
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
	protected void printValue(EbicsPrintStream ps) {
    	// Needs choice1 to be present, whether from the constructor or from parsing, because it is
    	// called directly.
    	choice1.printValue(ps);
	}
}
