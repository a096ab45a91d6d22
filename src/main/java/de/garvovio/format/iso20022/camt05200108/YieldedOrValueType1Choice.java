/*
 * Models an element whose content is exactly one of two alternatives, Yldd or ValTp, held in a
 * single wrapper object choice1. When parsing, the outer createChild checks the child name with
 * the static matches test and creates the wrapper. The wrapper's own createChild stores the chosen
 * alternative through setElement. For building in code, fromYldd or fromValTp creates the wrapper,
 * which is then passed to the constructor.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class YieldedOrValueType1Choice extends EbicsElement
 {
	private static final long serialVersionUID = 1L;

	/**
	 * The wrapper keeps the alternative under its element name. getYldd and getValTp ask for it by
	 * class and name.
	 */
	public static class YieldedOrValueType1Choice_C1 extends ChoiceElement
	 {
		private static final long serialVersionUID = 1L;

		protected YieldedOrValueType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public YesNoIndicator getYldd() {
			return get(YesNoIndicator.class, "Yldd");
		}

		public static YieldedOrValueType1Choice_C1 fromYldd(YesNoIndicator yldd) {
			return new YieldedOrValueType1Choice_C1("Yldd", yldd);
		}

		public PriceValueType1Code getValTp() {
			return get(PriceValueType1Code.class, "ValTp");
		}

		public static YieldedOrValueType1Choice_C1 fromValTp(PriceValueType1Code valTp) {
			return new YieldedOrValueType1Choice_C1("ValTp", valTp);
		}

		public YieldedOrValueType1Choice_C1() {
			super();
		}

		/**
		 * Checks only the namespace and the element name, without asking the parser for
		 * permission. The outer createChild makes that permission check itself.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Yldd".equals(localName)) {
					return true;
				}
				else if ("ValTp".equals(localName)) {
					return true;
				}
				else {
					return false;
				}
			}
			else {
				return false;
			}
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		/**
		 * Both alternatives compete for slot 0, so the wrapper holds whichever of them the parser
		 * accepts there.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("Yldd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new YesNoIndicator());
				}
				else if ("ValTp".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new PriceValueType1Code());
				}
			}
			return null;
		}

		/**
		 * Asks the parser to confirm that the mandatory slot 0 was filled.
		 */
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private YieldedOrValueType1Choice_C1 choice1;

	public YieldedOrValueType1Choice_C1 getChoice1() {
		return choice1;
	}

	public YieldedOrValueType1Choice(YieldedOrValueType1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public YieldedOrValueType1Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (YieldedOrValueType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new YieldedOrValueType1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * choice1 must be set before printing, either by parsing or through the constructor that takes
	 * it, because printing goes straight to the wrapper's printValue.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)  {
		choice1.printValue(ps);
	}
}
