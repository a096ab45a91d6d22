package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Holds a single choice between three quantity forms: Unit as a DecimalNumber, and FaceAmt or
 * AmtsdVal, both as ImpliedCurrencyAndAmount. When parsing, the outer createChild opens the nested
 * choice only when matches accepts the child name. The nested createChild then stores the parsed
 * element under its local name through setElement. For building in code, the fromUnit, fromFaceAmt
 * and fromAmtsdVal factories create the nested choice, which is then passed to the outer
 * constructor. When writing, printValue delegates entirely to the nested choice.
 */
public class FinancialInstrumentQuantityChoice extends EbicsElement{
    private static final long serialVersionUID = 1L;

    // Complex Type Choice
    public static class FinancialInstrumentQuantityChoice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;
        /**
         * Binds the element name to its element, and callers outside the class reach it only
         * through the three from factories, which each supply the name that matches their
         * alternative.
         */
        protected FinancialInstrumentQuantityChoice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public DecimalNumber getUnit() {
            return get(DecimalNumber.class, "Unit");
        }
        public static FinancialInstrumentQuantityChoice_C1 fromUnit(DecimalNumber unit) {
            return new FinancialInstrumentQuantityChoice_C1("Unit", unit);
        }

        /**
         * FaceAmt and AmtsdVal share the type ImpliedCurrencyAndAmount, so only the name passed to
         * get tells them apart; asking for "FaceAmt" when the choice was built with fromAmtsdVal
         * uses a different name even though the class is the same.
         */
        public ImpliedCurrencyAndAmount getFaceAmt() {
            return get(ImpliedCurrencyAndAmount.class, "FaceAmt");
        }
        public static FinancialInstrumentQuantityChoice_C1 fromFaceAmt(ImpliedCurrencyAndAmount faceAmt) {
            return new FinancialInstrumentQuantityChoice_C1("FaceAmt", faceAmt);
        }

        public ImpliedCurrencyAndAmount getAmtsdVal() {
            return get(ImpliedCurrencyAndAmount.class, "AmtsdVal");
        }
        /**
         * Stores the amount under "AmtsdVal", the name that getAmtsdVal later looks up.
         */
        public static FinancialInstrumentQuantityChoice_C1 fromAmtsdVal(ImpliedCurrencyAndAmount amtsdVal) {
            return new FinancialInstrumentQuantityChoice_C1("AmtsdVal", amtsdVal);
        }

        public FinancialInstrumentQuantityChoice_C1() {
            super();
        }

        /**
         * Checks only the namespace and the local name, without allowChild, and returns true for
         * Unit, FaceAmt or AmtsdVal, which lets the outer element decide whether to open the
         * choice.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Unit".equals(localName)) {return true;}
                if ("FaceAmt".equals(localName)) {return true;}
                if ("AmtsdVal".equals(localName)) {return true;}
            }
            return false;
        }
        /**
         * Returns true for the base class's sub-sequence check; accordingly, the outer printValue
         * writes the choice's content with no wrapping element.
         */
        @Override
        protected boolean isSubSequence() {return true;}

        /**
         * All three alternatives request slot 0 because only one of them may fill it; FaceAmt and
         * AmtsdVal create the same class, and setElement keeps the local name so that later reads
         * can tell them apart.
         */
        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("Unit".equals(localName) && parser.allowChild(0)) {return this.setElement(localName, new DecimalNumber());}
                if ("FaceAmt".equals(localName) && parser.allowChild(0)) {return this.setElement(localName, new ImpliedCurrencyAndAmount());}
                if ("AmtsdVal".equals(localName) && parser.allowChild(0)) {return this.setElement(localName, new ImpliedCurrencyAndAmount());}
            }
            return null;
        }

        /**
         * Calls checkLastMandatory with slot 0, the single slot all three alternatives share.
         */
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    /**
     * Remains null after the no-argument constructor until parsing or the other constructor
     * supplies it, and printValue depends on it being set.
     */
    private FinancialInstrumentQuantityChoice_C1 choice1;
    public FinancialInstrumentQuantityChoice_C1 getChoice1() {return choice1;}

    public FinancialInstrumentQuantityChoice(FinancialInstrumentQuantityChoice_C1 choice1) {
        this.choice1 = choice1;
    }

    public FinancialInstrumentQuantityChoice() {
        super();
    }

    /**
     * Opens a new nested choice in slot 0 when the child name matches and the parser allows it;
     * any other name yields null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (FinancialInstrumentQuantityChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {return choice1 = new FinancialInstrumentQuantityChoice_C1();}
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
    
    /**
     * Passes the output straight to the nested choice.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }
}
