/*
 * Models a quantity given as exactly one of Unit (DecimalNumber), FaceAmt or AmtsdVal (both
 * ImpliedCurrencyAndAmount). The outer class holds one choice object. Its createChild makes an
 * empty choice when the incoming name is one of those three, and the choice's own createChild then
 * builds the typed child and records it by name. printValue forwards to the choice. In code, a
 * caller picks an alternative with fromUnit, fromFaceAmt or fromAmtsdVal and passes the result to
 * the one-argument constructor.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstrumentQuantityChoice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private FinancialInstrumentQuantityChoice_C1 choice1;

	/**
	 * Keeps the single chosen alternative with its element name. FaceAmt and AmtsdVal share the
	 * ImpliedCurrencyAndAmount type, so only the stored name tells them apart. getFaceAmt and
	 * getAmtsdVal each look up their own name.
	 */
	public static class FinancialInstrumentQuantityChoice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		/**
		 * Protected so that callers go through the from factories, which pair each value with the
		 * right element name. This matters most for the two amount alternatives, whose value type
		 * is the same.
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

		public ImpliedCurrencyAndAmount getFaceAmt() {
			return get(ImpliedCurrencyAndAmount.class, "FaceAmt");
		}

		public static FinancialInstrumentQuantityChoice_C1 fromFaceAmt(ImpliedCurrencyAndAmount faceAmt) {
			return new FinancialInstrumentQuantityChoice_C1("FaceAmt", faceAmt);
		}

		public ImpliedCurrencyAndAmount getAmtsdVal() {
			return get(ImpliedCurrencyAndAmount.class, "AmtsdVal");
		}

		public static FinancialInstrumentQuantityChoice_C1 fromAmtsdVal(ImpliedCurrencyAndAmount amtsdVal) {
			return new FinancialInstrumentQuantityChoice_C1("AmtsdVal", amtsdVal);
		}

		public FinancialInstrumentQuantityChoice_C1() {}

		/**
		 * True for Unit, FaceAmt or AmtsdVal in the parent's namespace, and false for everything
		 * else. The outer createChild uses this to decide whether to start the choice.
		 */
		static boolean matches(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if("Unit".equals(localName)) return true;
				if("FaceAmt".equals(localName)) return true;
				if("AmtsdVal".equals(localName)) return true;
			}
			return false; 
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws SAXException {
			if(parser.isParentUri(uri)) {
				// All three alternatives ask for position 0, so they share one slot. Each new
				// child is stored by setElement under its local name, so an AmtsdVal element is
				// later returned by getAmtsdVal, not by getFaceAmt.
				if("Unit".equals(localName) && parser.allowChild(0)) return setElement(localName, new DecimalNumber());
				if("FaceAmt".equals(localName) && parser.allowChild(0)) return setElement(localName, new ImpliedCurrencyAndAmount());
				if("AmtsdVal".equals(localName) && parser.allowChild(0)) return setElement(localName, new ImpliedCurrencyAndAmount());
			}
			return null;
		}

		/**
		 * Position 0 is the slot shared by all three alternatives.
		 */
		protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	public FinancialInstrumentQuantityChoice_C1 getChoice1() {
		return choice1;
	}

	public FinancialInstrumentQuantityChoice(FinancialInstrumentQuantityChoice_C1 choice1) {
		this.choice1 = choice1;
	}

	public FinancialInstrumentQuantityChoice() {}

	/**
	 * Returns a new empty choice when the name matches, and assigns it to choice1 first. The Unit,
	 * FaceAmt or AmtsdVal child is created afterward by the choice itself.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(FinancialInstrumentQuantityChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new FinancialInstrumentQuantityChoice_C1();
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * Produces output only through choice1, so the wrapper writes nothing of its own.
	 */
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
