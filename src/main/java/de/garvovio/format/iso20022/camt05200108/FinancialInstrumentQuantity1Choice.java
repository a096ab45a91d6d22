/*
 * Models a quantity given as exactly one of three alternatives: Unit as a DecimalNumber, or
 * FaceAmt or AmtsdVal as an ImpliedCurrencyAndAmount. The class reads the quantity from XML and
 * writes it back. The outer class owns a single FinancialInstrumentQuantity1Choice_C1 held in
 * choice1. Its createChild asks the nested class's matches whether the element's URI and local
 * name belong to the choice, and only then builds an empty holder. The nested class, a
 * ChoiceElement, recognizes the same three names in its own createChild and stores the parsed
 * child through setElement under that name, while printing in the outer class hands straight to
 * the holder.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstrumentQuantity1Choice extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private FinancialInstrumentQuantity1Choice_C1 choice1;

    public FinancialInstrumentQuantity1Choice_C1 getChoice1()
    {
        return choice1;
    }

    public FinancialInstrumentQuantity1Choice(FinancialInstrumentQuantity1Choice_C1 choice1)
    {
        this.choice1 = choice1;
    }

    public FinancialInstrumentQuantity1Choice()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        // Both conditions must hold: matches filters by parent URI and the three alternative
        // names, and because && short-circuits, allowChild(0) is asked only after a match.
        if (FinancialInstrumentQuantity1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
        {
            return choice1 = new FinancialInstrumentQuantity1Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        parser.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        // choice1 is dereferenced without a check, so an instance built with the no-argument
        // constructor must be parsed or given a holder before it is printed.
        choice1.printValue(ps);
    }
    
    public static class FinancialInstrumentQuantity1Choice_C1 extends ChoiceElement
    {
        private static final long serialVersionUID = 1L;

        public DecimalNumber getUnit()
        {
            return get(DecimalNumber.class, "Unit");
        }

        public static FinancialInstrumentQuantity1Choice_C1 fromUnit(DecimalNumber unit)
        {
            return new FinancialInstrumentQuantity1Choice_C1("Unit", unit);
        }

        /**
         * FaceAmt and AmtsdVal share the type ImpliedCurrencyAndAmount, so the name passed to get,
         * not the class, tells them apart.
         */
        public ImpliedCurrencyAndAmount getFaceAmt()
        {
            return get(ImpliedCurrencyAndAmount.class, "FaceAmt");
        }

        public static FinancialInstrumentQuantity1Choice_C1 fromFaceAmt(ImpliedCurrencyAndAmount faceAmt)
        {
            return new FinancialInstrumentQuantity1Choice_C1("FaceAmt", faceAmt);
        }

        public ImpliedCurrencyAndAmount getAmtsdVal()
        {
            return get(ImpliedCurrencyAndAmount.class, "AmtsdVal");
        }

        public static FinancialInstrumentQuantity1Choice_C1 fromAmtsdVal(ImpliedCurrencyAndAmount amtsdVal)
        {
            return new FinancialInstrumentQuantity1Choice_C1("AmtsdVal", amtsdVal);
        }

        
        
        protected FinancialInstrumentQuantity1Choice_C1(String elementName, EbicsElement child)
        {
            super(elementName, child);
        }

        public FinancialInstrumentQuantity1Choice_C1()
        {
        }

        /**
         * Lists the same three names that createChild below builds; a new alternative has to be
         * added to both places and given a getter and a from factory.
         */
        static boolean matches(ElementParser parser, String uri, String localName)
        {
            if (parser.isParentUri(uri))
            {
                if ("Unit".equals(localName))
                {
                    return true;
                }
                if ("FaceAmt".equals(localName))
                {
                    return true;
                }
                if ("AmtsdVal".equals(localName))
                {
                    return true;
                }
            }
            return false;
        }

        @Override
        protected boolean isSubSequence()
        {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
        {
            if (parser.isParentUri(uri))
            {
                if ("Unit".equals(localName) && parser.allowChild(0))
                {
                    return setElement(localName, new DecimalNumber());
                }
                if ("FaceAmt".equals(localName) && parser.allowChild(0))
                {
                    return setElement(localName, new ImpliedCurrencyAndAmount());
                }
                if ("AmtsdVal".equals(localName) && parser.allowChild(0))
                {
                    return setElement(localName, new ImpliedCurrencyAndAmount());
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException
        {
            parser.checkLastMandatory(0);
        }

    }

}
