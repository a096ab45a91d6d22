package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Auswahl 1:
 * AmountType4Choice requires exactly one of the following elements:
 * <ul>
 * <li>InstdAmt (mandatory)</li>
 * <li>EqvtAmt (mandatory)</li>
 * </ul>
 */
public class AmountType4Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;



    /**
     * <p>
     * Auswahl 1:
     * AmountType4Choice_C1 requires exactly one of the following elements:
     * <ul>
     * <li>InstdAmt (mandatory)</li>
     * <li>EqvtAmt (mandatory)</li>
     * </ul>
     */
    public static class AmountType4Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        /**
         * Factory for choice from elementName and element object.
         *
         * @param elementName
         * @param element
         */
        protected AmountType4Choice_C1(String elementName, EbicsElement element) { super(elementName, element); }

        /**
         * Get element InstdAmt.
         *
         * @return InstdAmt
         */
        public ActiveOrHistoricCurrencyAndAmount getInstdAmt() { return get(ActiveOrHistoricCurrencyAndAmount.class, "InstdAmt"); }

        /**
         * Factory for choice from InstdAmt.
         *
         * @param instdAmt
         * @return
         */
        public static AmountType4Choice_C1 fromInstdAmt(ActiveOrHistoricCurrencyAndAmount instdAmt) {
            return new AmountType4Choice_C1("InstdAmt", instdAmt);
        }

        /**
         * Get element EqvtAmt.
         *
         * @return EqvtAmt
         */
        public EquivalentAmount2 getEqvtAmt() { return get(EquivalentAmount2.class, "EqvtAmt"); }

        /**
         * Factory for choice from EqvtAmt.
         *
         * @param eqvtAmt
         * @return
         */
        public static AmountType4Choice_C1 fromEqvtAmt(EquivalentAmount2 eqvtAmt) {
            return new AmountType4Choice_C1("EqvtAmt", eqvtAmt);
        }


        /**
         * Default constructor.
         */
        public AmountType4Choice_C1() { }



        /**
         * InstdAmt and EqvtAmt count as this choice only in the parent's namespace.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("InstdAmt".equals(localName)) {
                    return true;
                }
                if ("EqvtAmt".equals(localName)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * The chosen amount element is written directly inside AmountType4Choice, with no tag for
         * the choice itself.
         */
        protected boolean isSubSequence() {
            return true;
        }

        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("InstdAmt".equals(localName)) {
                    // InstdAmt and EqvtAmt share slot 0, so exactly one amount form is allowed.
                    if (parser.allowChild(0)) {
                        return setElement(localName, new ActiveOrHistoricCurrencyAndAmount());
                    }
                }
                if ("EqvtAmt".equals(localName)) {
                    if (parser.allowChild(0)) {
                        return setElement(localName, new EquivalentAmount2());
                    }
                }
            }
            return null;
        }

        /**
         * An AmountType4Choice without either InstdAmt or EqvtAmt is rejected here.
         */
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }

    }


    private AmountType4Choice_C1 choice1;


    /**
     * Get choice1.
     *
     * @return {@link AmountType4Choice_C1}
     */
    public AmountType4Choice_C1 getChoice1() {
        return choice1;
    }


    /**
     * Constructor taking mandatory attributes and elements.
     */
    public AmountType4Choice(AmountType4Choice_C1 choice1) {
        this.choice1 = choice1;
    }


    /**
     * Default constructor.
     */
    public AmountType4Choice() { }


    /**
     * The wrapper is created only once a matching amount child arrives, and kept in choice1.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (AmountType4Choice_C1.matches(parser, uri, localName)) {
            if (parser.allowChild(0)) {
                return (choice1 = new AmountType4Choice_C1());
            }
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * Prints just the selected amount. A null choice1 throws a NullPointerException.
     */
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }

}
