/*
 * Parses and prints a quantity given as exactly one of three alternatives: Unit as a decimal
 * number, or FaceAmt or AmtsdVal as an amount. The outer createChild applies the nested class's
 * static matches test to each child tag, opens an empty choice wrapper on a hit and returns it.
 * The wrapper's createChild then stores the concrete child under its tag name through setElement.
 * Getters read a branch back by that name, the from factories build a wrapper for writing, and
 * printValue delegates to the wrapper.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstrumentQuantityChoice
        extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    public static class FinancialInstrumentQuantityChoice_C1
            extends ChoiceElement
    {
        private static final long serialVersionUID = 1L;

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
         * get tells these two branches apart.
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
         * The name given here, not the argument type, records which of the two amount branches
         * this wrapper holds.
         */
        public static FinancialInstrumentQuantityChoice_C1 fromAmtsdVal(ImpliedCurrencyAndAmount amtsdVal) {
            return new FinancialInstrumentQuantityChoice_C1("AmtsdVal", amtsdVal);
        }


        public FinancialInstrumentQuantityChoice_C1() {
        }


        /**
         * Checks only the namespace and tag name. The outer createChild adds allowChild(0) before
         * it commits to a wrapper.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Unit".equals(localName))
                    return true;
                if ("FaceAmt".equals(localName))
                    return true;
                if ("AmtsdVal".equals(localName))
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
                throws SAXException
        {
            if (parser.isParentUri(uri)) {
                // All three alternatives are offered to allowChild under the same index 0, the one
                // slot they compete for. Unknown tags return null.
                if ("Unit".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new DecimalNumber());
                if ("FaceAmt".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new ImpliedCurrencyAndAmount());
                if ("AmtsdVal".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new ImpliedCurrencyAndAmount());
            }
            return null;
        }


        @Override
        protected void endElement(ElementParser parser)
                throws SAXException
        {
            // Index 0 is the only child position declared here, so the final check covers that
            // slot.
            parser.checkLastMandatory(0);
        }
    }


    private FinancialInstrumentQuantityChoice_C1 choice1;


    public FinancialInstrumentQuantityChoice_C1 getChoice1() {
        return choice1;
    }


    public FinancialInstrumentQuantityChoice(FinancialInstrumentQuantityChoice_C1 choice1) {
        this.choice1 = choice1;
    }


    public FinancialInstrumentQuantityChoice() {
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        if (FinancialInstrumentQuantityChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            choice1 = new FinancialInstrumentQuantityChoice_C1();
            return choice1;
        }
        return null;
    }


    @Override
    protected void endElement(ElementParser parser)
            throws SAXException
    {
        parser.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Printing requires choice1, which is set only by a matching tag during parsing or by the
        // one-argument constructor.
        choice1.printValue(ps);
    }
}
