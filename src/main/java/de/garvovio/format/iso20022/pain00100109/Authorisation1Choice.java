package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Auswahl 1:
 * Authorisation1Choice requires exactly one of the following elements:
 * <ul>
 * <li>Cd (mandatory)</li>
 * <li>Prtry (mandatory)</li>
 * </ul>
 */
public class Authorisation1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;



    /**
     * <p>
     * Auswahl 1:
     * Authorisation1Choice_C1 requires exactly one of the following elements:
     * <ul>
     * <li>Cd (mandatory)</li>
     * <li>Prtry (mandatory)</li>
     * </ul>
     */
    public static class Authorisation1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        /**
         * Factory for choice from elementName and element object.
         *
         * @param elementName
         * @param element
         */
        protected Authorisation1Choice_C1(String elementName, EbicsElement element) { super(elementName, element); }

        /**
         * Get element Cd.
         *
         * @return Cd
         */
        public Authorisation1Code getCd() { return get(Authorisation1Code.class, "Cd"); }

        /**
         * Factory for choice from Cd.
         *
         * @param cd
         * @return
         */
        public static Authorisation1Choice_C1 fromCd(Authorisation1Code cd) {
            return new Authorisation1Choice_C1("Cd", cd);
        }

        /**
         * Get element Prtry.
         *
         * @return Prtry
         */
        public Max128Text getPrtry() { return get(Max128Text.class, "Prtry"); }

        /**
         * Factory for choice from Prtry.
         *
         * @param prtry
         * @return
         */
        public static Authorisation1Choice_C1 fromPrtry(Max128Text prtry) {
            return new Authorisation1Choice_C1("Prtry", prtry);
        }


        /**
         * Default constructor.
         */
        public Authorisation1Choice_C1() { }



        /**
         * Matches Cd or Prtry in the parent's namespace so the outer element can open the choice
         * wrapper.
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
         * Nested group: Cd or Prtry appears directly under Authorisation1Choice.
         */
        protected boolean isSubSequence() {
            return true;
        }

        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) {
                    // Slot 0 is shared by both alternatives, so only one is allowed.
                    if (parser.allowChild(0)) {
                        return setElement(localName, new Authorisation1Code());
                    }
                }
                if ("Prtry".equals(localName)) {
                    if (parser.allowChild(0)) {
                        return setElement(localName, new Max128Text());
                    }
                }
            }
            return null;
        }

        /**
         * Fails when neither Cd nor Prtry was present.
         */
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }

    }


    private Authorisation1Choice_C1 choice1;


    /**
     * Get choice1.
     *
     * @return {@link Authorisation1Choice_C1}
     */
    public Authorisation1Choice_C1 getChoice1() {
        return choice1;
    }


    /**
     * Constructor taking mandatory attributes and elements.
     */
    public Authorisation1Choice(Authorisation1Choice_C1 choice1) {
        this.choice1 = choice1;
    }


    /**
     * Default constructor.
     */
    public Authorisation1Choice() { }


    /**
     * choice1 is created on the first matching child and keeps the selected alternative.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (Authorisation1Choice_C1.matches(parser, uri, localName)) {
            if (parser.allowChild(0)) {
                return (choice1 = new Authorisation1Choice_C1());
            }
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * Requires choice1 to be set, or this throws a NullPointerException.
     */
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }

}
