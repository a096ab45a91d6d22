/*
 * Models a quantity given as one of three alternatives: a Unit decimal number, or a FaceAmt or
 * AmtsdVal amount. These are held in a nested ChoiceElement stored in choice1. The outer
 * createChild creates an empty holder only when the holder's matches accepts the incoming name,
 * and the holder's createChild then records the concrete child under that name with setElement.
 * Writing goes the other way: a holder made by one of the from factories is passed to the
 * constructor, and printValue delegates to it.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstrumentQuantity1Choice extends EbicsElement {
	private static final long serialVersionUID = 1;

	public static class FinancialInstrumentQuantity1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1;

		protected FinancialInstrumentQuantity1Choice_C1(final String elementName, final EbicsElement element) {
			super(elementName, element);
		}

		public DecimalNumber getUnit() {
			return get(DecimalNumber.class, "Unit");
		}

		public static FinancialInstrumentQuantity1Choice_C1 fromUnit(final DecimalNumber unit) {
			return new FinancialInstrumentQuantity1Choice_C1("Unit", unit);
		}

		/**
		 * FaceAmt and AmtsdVal share the ImpliedCurrencyAndAmount type, so only the name passed to
		 * get tells these two getters apart.
		 */
		public ImpliedCurrencyAndAmount getFaceAmt() {
			return get(ImpliedCurrencyAndAmount.class, "FaceAmt");
		}

		public static FinancialInstrumentQuantity1Choice_C1 fromFaceAmt(final ImpliedCurrencyAndAmount faceAmt) {
			return new FinancialInstrumentQuantity1Choice_C1("FaceAmt", faceAmt);
		}

		public ImpliedCurrencyAndAmount getAmtsdVal() {
			return get(ImpliedCurrencyAndAmount.class, "AmtsdVal");
		}

		/**
		 * The element name given here is the only thing separating this holder from one made by
		 * fromFaceAmt with the same kind of amount.
		 */
		public static FinancialInstrumentQuantity1Choice_C1 fromAmtsdVal(
				final ImpliedCurrencyAndAmount amtsdVal) {
			return new FinancialInstrumentQuantity1Choice_C1("AmtsdVal", amtsdVal);
		}

		public FinancialInstrumentQuantity1Choice_C1() {
		}

		/**
		 * Mirrors the three names accepted by createChild below, so a new alternative has to be
		 * added in both places.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName) {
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
		protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
				final String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// All three alternatives use allowChild(0), the same position, and each returns
				// the result of setElement as the child to fill.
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
		protected void endElement(final ElementParser parser) throws SAXException {
			// Index 0 is the single position the alternatives share.
			parser.checkLastMandatory(0);
		}
	}

	private FinancialInstrumentQuantity1Choice_C1 choice1;

	public FinancialInstrumentQuantity1Choice_C1 getChoice1() {
		return this.choice1;
	}

	public FinancialInstrumentQuantity1Choice(final FinancialInstrumentQuantity1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public FinancialInstrumentQuantity1Choice() {
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {
		// matches looks only at the namespace and the name; the holder it creates is empty until
		// its own createChild runs.
		if (FinancialInstrumentQuantity1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return this.choice1 = new FinancialInstrumentQuantity1Choice_C1();
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// Throws NullPointerException when choice1 was never set by the constructor or by parsing.
		this.choice1.printValue(ps);
	}
}
