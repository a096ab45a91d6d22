/*
 * Models an element whose content is one of two alternatives: an Id holding a clearing system
 * member code, or a Prtry text. The outer class keeps a single ChoiceElement subclass instance.
 * While parsing, the outer createChild creates that holder when a tag matches, and the holder's
 * own createChild then stores the concrete element under its tag name via setElement. Code that
 * builds a message uses fromId or fromPrtry and hands the holder to the outer constructor.
 * Printing is delegated entirely to the holder.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemMemberIdentification3Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private ClearingSystemMemberIdentification3Choice_C1 choice1;

    public static class ClearingSystemMemberIdentification3Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected ClearingSystemMemberIdentification3Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public ExternalClearingSystemMemberCode getId() {
            // The alternative is fetched by its tag name and expected class, so these names must
            // match those used by setElement and the factories.
            return get(ExternalClearingSystemMemberCode.class, "Id");
        }

        /**
         * The factory records the tag name "Id" with the element, and getId later looks the
         * element up under that same name.
         */
        public static ClearingSystemMemberIdentification3Choice_C1 fromId(ExternalClearingSystemMemberCode id) {
            return new ClearingSystemMemberIdentification3Choice_C1("Id", id);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static ClearingSystemMemberIdentification3Choice_C1 fromPrtry(Max35Text prtry) {
            return new ClearingSystemMemberIdentification3Choice_C1("Prtry", prtry);
        }

        public ClearingSystemMemberIdentification3Choice_C1() {}

        /**
         * Tests only the namespace and the tag name, without calling allowChild, so the outer
         * class can decide whether the tag belongs to this choice before it runs its own
         * allowChild check.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Id".equals(localName))
                    return true;

                if ("Prtry".equals(localName))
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
            if (parser.isParentUri(uri)) {
                // Id and Prtry both use allowChild(0) because they are alternatives for one slot;
                // neither follows the other.
                if ("Id".equals(localName) && parser.allowChild( 0 ))
                    return setElement(localName, new ExternalClearingSystemMemberCode());

                if ("Prtry".equals(localName) && parser.allowChild( 0 ))
                    return setElement(localName, new Max35Text());

            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory( 0);
        }
    }

    public ClearingSystemMemberIdentification3Choice_C1 getChoice1() {
        return choice1;
    }

    public ClearingSystemMemberIdentification3Choice(ClearingSystemMemberIdentification3Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public ClearingSystemMemberIdentification3Choice() {}

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException {
        // Both conditions must hold: the tag has to be one of the choice's alternatives, and the
        // parser must allow a child at position 0.
        if (ClearingSystemMemberIdentification3Choice_C1.matches(parser, uri, localName) && parser.allowChild( 0 ))
            return choice1 = new ClearingSystemMemberIdentification3Choice_C1();

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory( 0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // No tag or text is added here; the holder prints whichever alternative it holds.
        choice1.printValue( ps);
    }

}
