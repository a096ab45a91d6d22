/*
 * Holds a quantity given in one of three forms: a unit count (Unit), a face amount (FaceAmt) or an
 * amortised value (AmtsdVal). The form is kept in a nested choice holder. Callers build the holder
 * with one of the from factories and wrap it with the one-argument constructor. When reading, the
 * outer createChild makes an empty holder for any of the three names, and the holder's createChild
 * stores the typed value under the name it came with. Printing is handed entirely to the holder.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstrumentQuantityChoice extends EbicsElement
{
	private static final long serialVersionUID = 1;
	
	public static class FinancialInstrumentQuantityChoice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1;
		
		protected FinancialInstrumentQuantityChoice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}
		
		/**
		 * Reads through the base get with the class and the name Unit, the same name used by
		 * fromUnit and createChild.
		 */
		public DecimalNumber getUnit()
		{
			return get(DecimalNumber.class, "Unit");
		}
		
		public static FinancialInstrumentQuantityChoice_C1 fromUnit(DecimalNumber unit)
		{
			return new FinancialInstrumentQuantityChoice_C1("Unit", unit);
		}
		
		public ImpliedCurrencyAndAmount getFaceAmt()
		{
			return get(ImpliedCurrencyAndAmount.class, "FaceAmt");
		}
		
		public static FinancialInstrumentQuantityChoice_C1 fromFaceAmt(ImpliedCurrencyAndAmount faceAmt)
		{
			return new FinancialInstrumentQuantityChoice_C1("FaceAmt", faceAmt);
		}
		
		/**
		 * Shares its class with getFaceAmt, so only the name AmtsdVal passed to get tells the two
		 * amount branches apart.
		 */
		public ImpliedCurrencyAndAmount getAmtsdVal()
		{
			return get(ImpliedCurrencyAndAmount.class, "AmtsdVal");
		}
		
		/**
		 * Records the name AmtsdVal with the amount, which keeps it distinct from an equal FaceAmt
		 * value.
		 */
		public static FinancialInstrumentQuantityChoice_C1 fromAmtsdVal(ImpliedCurrencyAndAmount amtsdVal)
		{
			return new FinancialInstrumentQuantityChoice_C1("AmtsdVal", amtsdVal);
		}
		
		public FinancialInstrumentQuantityChoice_C1()
		{
			
		}
		
		/**
		 * Lists exactly the three names that createChild below handles, so the outer element only
		 * makes a holder it can fill.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if(parser.isParentUri(uri))
			{
				if("Unit".equals(localName)) return true;
				if("FaceAmt".equals(localName)) return true;
				if("AmtsdVal".equals(localName)) return true;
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
			if(parser.isParentUri(uri))
			{
				if("Unit".equals(localName) && parser.allowChild(0)) return setElement(localName, new DecimalNumber());
				if("FaceAmt".equals(localName) && parser.allowChild(0)) return setElement(localName, new ImpliedCurrencyAndAmount());
				// This branch has the same type as FaceAmt; setElement keeps localName with the
				// value, so the result reads back as AmtsdVal.
				if("AmtsdVal".equals(localName) && parser.allowChild(0)) return setElement(localName, new ImpliedCurrencyAndAmount());
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
			
		}
	}

	private FinancialInstrumentQuantityChoice_C1 choice1;

	public FinancialInstrumentQuantityChoice_C1 getChoice1()
	{
		return choice1;
	}
	
	public FinancialInstrumentQuantityChoice(FinancialInstrumentQuantityChoice_C1 choice1)
	{
		this.choice1 = choice1;
	}
	
	public FinancialInstrumentQuantityChoice()
	{
		
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// All three names lead to the same empty holder; which branch it becomes is settled when
		// the holder's createChild sees the name.
		if(FinancialInstrumentQuantityChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new FinancialInstrumentQuantityChoice_C1();
		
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
		// Delegates fully, so the output is whatever single branch the holder carries.
		choice1.printValue(ps);
	}
}
