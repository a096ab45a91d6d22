/*
 * Models a quantity given as one of Unit, FaceAmt or AmtsdVal, held in a nested choice object.
 * Parsing goes from the outer createChild, which creates the nested choice when one of those names
 * appears, to the nested createChild, which stores the actual child through setElement. Printing
 * is handed to that choice. Writers build it with fromUnit, fromFaceAmt or fromAmtsdVal and pass
 * it to the constructor.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstrumentQuantityChoice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * FaceAmt and AmtsdVal share the type ImpliedCurrencyAndAmount, so the stored element name,
	 * not the class, tells these branches apart in get and in the factories.
	 */
	public static class FinancialInstrumentQuantityChoice_C1 extends ChoiceElement {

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

		public FinancialInstrumentQuantityChoice_C1() {
			super();
		}

		/**
		 * A name check with no side effects; it must list the same three names that createChild
		 * accepts.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Unit".equals(localName)) return true;
				if ("FaceAmt".equals(localName)) return true;
				if ("AmtsdVal".equals(localName)) return true;
			}
			return false;
		}
		protected boolean isSubSequence() {
			return true;
		}

		/**
		 * All three branches pass allowChild(0) because they compete for the single slot at
		 * position 0.
		 */
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
						if ("Unit".equals(localName) && parser.allowChild(0)) return setElement(localName, new DecimalNumber());
			if ("FaceAmt".equals(localName) && parser.allowChild(0)) return setElement(localName, new ImpliedCurrencyAndAmount());
			if ("AmtsdVal".equals(localName) && parser.allowChild(0)) return setElement(localName, new ImpliedCurrencyAndAmount());
			}
			return null;
		}

		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	/**
	 * Null after the no-argument constructor until parsing sets it; printValue calls through it,
	 * so it must be set before output.
	 */
	private FinancialInstrumentQuantityChoice_C1 choice1;

	public FinancialInstrumentQuantityChoice_C1 getChoice1() {
		return choice1;
	}

	public FinancialInstrumentQuantityChoice(FinancialInstrumentQuantityChoice_C1 choice1) {
		this.choice1 = choice1;
	}

	public FinancialInstrumentQuantityChoice() {
		super();
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (FinancialInstrumentQuantityChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new FinancialInstrumentQuantityChoice_C1();
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
