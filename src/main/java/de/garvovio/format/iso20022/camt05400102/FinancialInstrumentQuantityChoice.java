/*
 * Holds a quantity given as one of Unit, FaceAmt or AmtsdVal, read through ElementParser and
 * written through EbicsPrintStream. The outer createChild asks the static matches test whether an
 * incoming element belongs to the choice. If it does, createChild creates an empty nested choice
 * and stores it in choice1, and that choice builds the chosen value in its own createChild.
 * printValue hands writing over to the nested choice.
 */
package de.garvovio.format.iso20022.camt05400102;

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
		
		protected FinancialInstrumentQuantityChoice_C1(String element, EbicsElement value) { super(element, value); }
		
		public DecimalNumber getUnit() { return get(DecimalNumber.class, "Unit"); }
		public static FinancialInstrumentQuantityChoice_C1 fromUnit(DecimalNumber unit) { return new FinancialInstrumentQuantityChoice_C1("Unit", unit); }
		
		public ImpliedCurrencyAndAmount getFaceAmt() { return get(ImpliedCurrencyAndAmount.class, "FaceAmt"); }
		public static FinancialInstrumentQuantityChoice_C1 fromFaceAmt(ImpliedCurrencyAndAmount faceAmt) { return new FinancialInstrumentQuantityChoice_C1("FaceAmt", faceAmt); }
		
		/**
		 * FaceAmt and AmtsdVal share the type ImpliedCurrencyAndAmount, so only the element name
		 * tells them apart. For example, a value built with fromFaceAmt is stored under "FaceAmt",
		 * which is not the name getAmtsdVal passes to get.
		 */
		public ImpliedCurrencyAndAmount getAmtsdVal() { return get(ImpliedCurrencyAndAmount.class, "AmtsdVal"); }
		public static FinancialInstrumentQuantityChoice_C1 fromAmtsdVal(ImpliedCurrencyAndAmount amtsdVal) { return new FinancialInstrumentQuantityChoice_C1("AmtsdVal", amtsdVal); }
		
		public FinancialInstrumentQuantityChoice_C1() {}
		
		/**
		 * Must list the same three names that createChild accepts below. A name accepted only here
		 * would start a choice whose createChild then returns null for it.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("Unit".equals(localName)) return true;
				if ("FaceAmt".equals(localName)) return true;
				if ("AmtsdVal".equals(localName)) return true;
			}
			
			return false;
		}
		
		@Override
		protected boolean isSubSequence() { return true; }
		
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
			throws SAXException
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
				// Both amount branches create the same type, and setElement receives the local
				// name alongside the new object. That name is what keeps FaceAmt and AmtsdVal
				// distinct after parsing.
				if ("AmtsdVal".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new ImpliedCurrencyAndAmount());
				}
			}
			
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser)
			throws SAXException
		{
			parser.checkLastMandatory(0);
		}
	}
	
	private FinancialInstrumentQuantityChoice_C1 choice1;
	public FinancialInstrumentQuantityChoice_C1 getChoice1() { return choice1; }
	
	public FinancialInstrumentQuantityChoice(FinancialInstrumentQuantityChoice_C1 choice1) { this.choice1 = choice1; }
	public FinancialInstrumentQuantityChoice() {}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
		throws SAXException
	{
		if (FinancialInstrumentQuantityChoice_C1.matches(parser, uri, localName) && parser.allowChild(0))
		{
			return choice1 = new FinancialInstrumentQuantityChoice_C1();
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
	protected void printValue(EbicsPrintStream out)
	{
		// Writes no element name for choice1 itself. A wrapper built with the no-argument
		// constructor needs a parsed or supplied choice before printing.
		choice1.printValue(out);
	}
}
