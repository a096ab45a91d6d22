/*
 * Holds one of five ways to state an amount range: a lower bound (FrAmt), an upper bound (ToAmt),
 * both bounds (FrToAmt), an amount it must equal (EQAmt), or one it must not equal (NEQAmt). The
 * outer createChild creates the nested wrapper when the first of these names appears, and the
 * wrapper's createChild builds the matching child type and stores it with setElement under its
 * element name. Two pairs share a type: FrAmt and ToAmt both carry AmountRangeBoundary1, and EQAmt
 * and NEQAmt both carry ImpliedCurrencyAndAmount. For each pair only the stored element name tells
 * the branches apart. Printing is handed on to the wrapper, so the wrapper must be set before
 * printValue is called.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ImpliedCurrencyAmountRange1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Wrapper for the chosen branch; each getter passes both the expected class and the element
	 * name to get, and the name is the only thing that tells apart branches of the same class.
	 */
	public static class ImpliedCurrencyAmountRange1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected ImpliedCurrencyAmountRange1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public AmountRangeBoundary1 getFrAmt() {
			return get(AmountRangeBoundary1.class, "FrAmt");
		}

		/**
		 * FrAmt and ToAmt take the same type, so calling the right factory is the only way to
		 * choose a lower bound rather than an upper bound.
		 */
		public static ImpliedCurrencyAmountRange1Choice_C1 fromFrAmt(AmountRangeBoundary1 frAmt) {
			return new ImpliedCurrencyAmountRange1Choice_C1("FrAmt", frAmt);
		}

		public AmountRangeBoundary1 getToAmt() {
			return get(AmountRangeBoundary1.class, "ToAmt");
		}

		public static ImpliedCurrencyAmountRange1Choice_C1 fromToAmt(AmountRangeBoundary1 toAmt) {
			return new ImpliedCurrencyAmountRange1Choice_C1("ToAmt", toAmt);
		}

		public FromToAmountRange1 getFrToAmt() {
			return get(FromToAmountRange1.class, "FrToAmt");
		}

		public static ImpliedCurrencyAmountRange1Choice_C1 fromFrToAmt(FromToAmountRange1 frToAmt) {
			return new ImpliedCurrencyAmountRange1Choice_C1("FrToAmt", frToAmt);
		}

		/**
		 * EQAmt and NEQAmt share ImpliedCurrencyAndAmount; a value built with fromEQAmt is stored
		 * under "EQAmt", and that name is what getEQAmt asks for.
		 */
		public ImpliedCurrencyAndAmount getEQAmt() {
			return get(ImpliedCurrencyAndAmount.class, "EQAmt");
		}

		public static ImpliedCurrencyAmountRange1Choice_C1 fromEQAmt(ImpliedCurrencyAndAmount eQAmt) {
			return new ImpliedCurrencyAmountRange1Choice_C1("EQAmt", eQAmt);
		}

		public ImpliedCurrencyAndAmount getNEQAmt() {
			return get(ImpliedCurrencyAndAmount.class, "NEQAmt");
		}

		public static ImpliedCurrencyAmountRange1Choice_C1 fromNEQAmt(ImpliedCurrencyAndAmount nEQAmt) {
			return new ImpliedCurrencyAmountRange1Choice_C1("NEQAmt", nEQAmt);
		}

		public ImpliedCurrencyAmountRange1Choice_C1() {
		}
		
		/**
		 * The outer class calls this before a wrapper exists. Its five names must stay in step
		 * with createChild below, or a matched name would yield a wrapper that returns null for
		 * that child.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("FrAmt".equals(localName))
					return true;
				if ("ToAmt".equals(localName))
					return true;
				if ("FrToAmt".equals(localName))
					return true;
				if ("EQAmt".equals(localName))
					return true;
				if ("NEQAmt".equals(localName))
					return true;
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() {
			// Tells the base class the wrapper is a sub-sequence; the outer createChild hands back
			// the wrapper empty, and the child is added here in the wrapper's own createChild.
			return true;
		}
		
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			// Each branch creates the child type for its name; for example, "NEQAmt" in the
			// parent's namespace gives a new ImpliedCurrencyAndAmount stored under "NEQAmt".
			if (parser.isParentUri(uri)) {
				if ("FrAmt".equals(localName) && parser.allowChild(0))
					return setElement(localName, new AmountRangeBoundary1());
				if ("ToAmt".equals(localName) && parser.allowChild(0))
					return setElement(localName, new AmountRangeBoundary1());
				if ("FrToAmt".equals(localName) && parser.allowChild(0))
					return setElement(localName, new FromToAmountRange1());
				if ("EQAmt".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ImpliedCurrencyAndAmount());
				if ("NEQAmt".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ImpliedCurrencyAndAmount());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// The choice has a single position, index 0, which is also the last mandatory one.
			parser.checkLastMandatory(0);
		}
		
	}

	// member variables

	private ImpliedCurrencyAmountRange1Choice_C1 choice1;

	// constructors

	/**
	 * Constructs a {@link ImpliedCurrencyAmountRange1Choice}.
	 * @param choice1 FrAmt (mandatory)
	 */
	public ImpliedCurrencyAmountRange1Choice(ImpliedCurrencyAmountRange1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	/**
	 * Constructs a {@link ImpliedCurrencyAmountRange1Choice}.
	 */
	public ImpliedCurrencyAmountRange1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// matches is checked first, so any other name or namespace returns null and leaves choice1
		// unchanged.
		if (ImpliedCurrencyAmountRange1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new ImpliedCurrencyAmountRange1Choice_C1();
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set by the constructor or by parsing; on a fresh no-argument instance
		// this call throws NullPointerException.
		choice1.printValue(ps);
	}

	public ImpliedCurrencyAmountRange1Choice_C1 getChoice1() {
		return choice1;
	}
	
}
