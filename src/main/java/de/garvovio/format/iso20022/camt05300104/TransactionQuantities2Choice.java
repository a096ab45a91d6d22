/*
 * Models a quantity that comes in exactly one of three forms: a plain quantity, original and
 * current face amounts, or a proprietary quantity. While parsing, the outer element asks the
 * nested choice class whether a child name is one of the three and, if so, creates an empty choice
 * object. That object then builds the typed child and stores it under the matched name. Printing
 * hands off to the stored choice, so one must be set before printValue runs.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice between different ways to indicate a quantity.
 * 
 * 
 */
public class TransactionQuantities2Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/*
	 * Choice between different ways to indicate a quantity.
	 * Quantity
	 *  The quantity of the financial instrument involved in the transaction.
	 * Quantity Original Current Face
	 *  The quantity (original, current or face) of the financial instrument 
	 * involved in the transaction.
	 * Proprietary Quantity
	 *  Specifies the quantity for a security using a proprietary format.
	 */
	public static class TransactionQuantities2Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		/**
		 * The name passed here is the key the getters below look up, so it must be exactly Qty,
		 * OrgnlAndCurFaceAmt or Prtry.
		 */
		protected TransactionQuantities2Choice_C1(String elementName,
				EbicsElement element) {
			super(elementName, element);
		}

		public FinancialInstrumentQuantityChoice getQty() {
			return get(FinancialInstrumentQuantityChoice.class, "Qty");
		}

		public static TransactionQuantities2Choice_C1 fromQty(
				FinancialInstrumentQuantityChoice qty) {
			return new TransactionQuantities2Choice_C1("Qty", qty);
		}

		public OriginalAndCurrentQuantities1 getOrgnlAndCurFaceAmt() {
			return get(OriginalAndCurrentQuantities1.class, "OrgnlAndCurFaceAmt");
		}

		public static TransactionQuantities2Choice_C1 fromOrgnlAndCurFaceAmt(
				OriginalAndCurrentQuantities1 orgnlAndCurFaceAmt) {
			return new TransactionQuantities2Choice_C1("OrgnlAndCurFaceAmt", orgnlAndCurFaceAmt);
		}

		public ProprietaryQuantity1 getPrtry() {
			return get(ProprietaryQuantity1.class, "Prtry");
		}

		public static TransactionQuantities2Choice_C1 fromPrtry(
				ProprietaryQuantity1 prtry) {
			return new TransactionQuantities2Choice_C1("Prtry", prtry);
		}

		public TransactionQuantities2Choice_C1() {
			super();
		}
		
		/**
		 * Used by the outer createChild before any wrapper exists. Keep these three names
		 * identical to those accepted in createChild below, or a matched element reaches a wrapper
		 * that returns null for it.
		 */
		static boolean matches(ElementParser parser, String uri,
				String localName) {
			if (parser.isParentUri(uri)) {
				if ("Qty".equals(localName)) return true;
				if ("OrgnlAndCurFaceAmt".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
			}
			return false;
		}
	
		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			// Each branch stores the new typed child through setElement under the incoming local
			// name, which is the name the matching getter later reads. Any other name or namespace
			// yields null.
			if (parser.isParentUri(uri)) {
				if ("Qty".equals(localName) && parser.allowChild(0))
					return setElement(localName, new FinancialInstrumentQuantityChoice());
				if ("OrgnlAndCurFaceAmt".equals(localName) && parser.allowChild(0))
					return setElement(localName, new OriginalAndCurrentQuantities1());
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ProprietaryQuantity1());
			}
			return null;
		}
	
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private TransactionQuantities2Choice_C1 choice1;

	public TransactionQuantities2Choice_C1 getChoice1() {
		return choice1;
	}

	public TransactionQuantities2Choice(
			TransactionQuantities2Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public TransactionQuantities2Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// A fresh wrapper replaces choice1 only when the name test and allowChild(0) both pass.
		// Otherwise null is returned and choice1 is left as it was.
		if (TransactionQuantities2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new TransactionQuantities2Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
