/*
 * Models a pricing basis given in exactly one of two forms: a yes/no flag saying the price is on a
 * yielded basis, or a price value type code. The outer element uses the nested choice class to
 * recognise either child name and creates an empty choice object for it. That object builds the
 * typed child and stores it under the matched name. Printing hands off to the stored choice, which
 * must therefore be set first.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice between different ways to express the basis to report either yield or 
 * price type.
 * 
 * 
 */
public class YieldedOrValueType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/*
	 * Choice between different ways to express the basis to report either yield or 
	 * price type.
	 * Yielded
	 *  Indicates whether price information is reported on a yielded basis.
	 * Value Type
	 *  Indicates on which basis the value/price is given.
	 */
	public static class YieldedOrValueType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		/**
		 * The element name is the key that getYldd and getValTp look up, so callers must pass
		 * exactly Yldd or ValTp.
		 */
		protected YieldedOrValueType1Choice_C1(String elementName,
				EbicsElement element) {
			super(elementName, element);
		}

		public YesNoIndicator getYldd() {
			return get(YesNoIndicator.class, "Yldd");
		}

		public static YieldedOrValueType1Choice_C1 fromYldd(
				YesNoIndicator yldd) {
			return new YieldedOrValueType1Choice_C1("Yldd", yldd);
		}

		public PriceValueType1Code getValTp() {
			return get(PriceValueType1Code.class, "ValTp");
		}

		public static YieldedOrValueType1Choice_C1 fromValTp(
				PriceValueType1Code valTp) {
			return new YieldedOrValueType1Choice_C1("ValTp", valTp);
		}

		public YieldedOrValueType1Choice_C1() {
			super();
		}
		
		/**
		 * Keep these two names in step with createChild below, because the outer element creates a
		 * wrapper for whatever this method accepts.
		 */
		static boolean matches(ElementParser parser, String uri,
				String localName) {
			if (parser.isParentUri(uri)) {
				if ("Yldd".equals(localName)) return true;
				if ("ValTp".equals(localName)) return true;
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
			// Yldd gets a YesNoIndicator and ValTp a PriceValueType1Code, each stored through
			// setElement under its local name. A foreign namespace or any other name returns null.
			if (parser.isParentUri(uri)) {
				if ("Yldd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new YesNoIndicator());
				if ("ValTp".equals(localName) && parser.allowChild(0))
					return setElement(localName, new PriceValueType1Code());
			}
			return null;
		}
	
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private YieldedOrValueType1Choice_C1 choice1;

	public YieldedOrValueType1Choice_C1 getChoice1() {
		return choice1;
	}

	public YieldedOrValueType1Choice(
			YieldedOrValueType1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public YieldedOrValueType1Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Replaces choice1 only when the name matches and allowChild(0) passes. Otherwise no child
		// is created and null is returned.
		if (YieldedOrValueType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new YieldedOrValueType1Choice_C1();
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
