package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Auswahl 1:
 * AddressType3Choice requires exactly one of the following elements:
 * <ul>
 * <li>Cd (mandatory)</li>
 * <li>Prtry (mandatory)</li>
 * </ul>
 */
public class AddressType3Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;



    /**
     * <p>
     * Auswahl 1:
     * AddressType3Choice_C1 requires exactly one of the following elements:
     * <ul>
     * <li>Cd (mandatory)</li>
     * <li>Prtry (mandatory)</li>
     * </ul>
     */
    public static class AddressType3Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        /**
         * Factory for choice from elementName and element object.
         *
         * @param elementName
         * @param element
         */
        protected AddressType3Choice_C1(String elementName, EbicsElement element) { super(elementName, element); }

        /**
         * Get element Cd.
         *
         * @return Cd
         */
        public AddressType2Code getCd() { return get(AddressType2Code.class, "Cd"); }

        /**
         * Factory for choice from Cd.
         *
         * @param cd
         * @return
         */
        public static AddressType3Choice_C1 fromCd(AddressType2Code cd) {
            return new AddressType3Choice_C1("Cd", cd);
        }

        /**
         * Get element Prtry.
         *
         * @return Prtry
         */
        public GenericIdentification30 getPrtry() { return get(GenericIdentification30.class, "Prtry"); }

        /**
         * Factory for choice from Prtry.
         *
         * @param prtry
         * @return
         */
        public static AddressType3Choice_C1 fromPrtry(GenericIdentification30 prtry) {
            return new AddressType3Choice_C1("Prtry", prtry);
        }


        /**
         * Default constructor.
         */
        public AddressType3Choice_C1() { }



        /**
         * Returns true only for Cd or Prtry in the parent's namespace; that is what tells the
         * outer element to start the choice wrapper.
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

        /**
         * Nested group without its own tag: Cd or Prtry sits directly inside AddressType3Choice.
         */
        protected boolean isSubSequence() {
            return true;
        }

        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) {
                    // Both alternatives use slot 0, so only one of Cd or Prtry can be taken.
                    if (parser.allowChild(0)) {
                        return setElement(localName, new AddressType2Code());
                    }
                }
                if ("Prtry".equals(localName)) {
                    if (parser.allowChild(0)) {
                        return setElement(localName, new GenericIdentification30());
                    }
                }
            }
            return null;
        }

        /**
         * Fails when neither alternative was read.
         */
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }

    }


    private AddressType3Choice_C1 choice1;


    /**
     * Get choice1.
     *
     * @return {@link AddressType3Choice_C1}
     */
    public AddressType3Choice_C1 getChoice1() {
        return choice1;
    }


    /**
     * Constructor taking mandatory attributes and elements.
     */
    public AddressType3Choice(AddressType3Choice_C1 choice1) {
        this.choice1 = choice1;
    }


    /**
     * Default constructor.
     */
    public AddressType3Choice() { }


    /**
     * Creates choice1 when the first Cd or Prtry child appears; the wrapper then builds the
     * concrete child.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (AddressType3Choice_C1.matches(parser, uri, localName)) {
            if (parser.allowChild(0)) {
                return (choice1 = new AddressType3Choice_C1());
            }
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * choice1 must be non-null, either set in the constructor or produced by parsing.
     */
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }

}
