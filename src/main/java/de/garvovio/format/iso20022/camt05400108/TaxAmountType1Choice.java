/*
 * Holds a tax amount type as one of two alternatives: a code or a proprietary text. The outer
 * element owns one choice holder. Its createChild builds that holder when matches accepts the tag
 * name, the holder's createChild builds the Cd or Prtry value, and printing is delegated to the
 * holder.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	public TaxAmountType1Choice(TaxAmountType1Choice_C1 choice1) {
		this.choice1=choice1;
	}
	public TaxAmountType1Choice() {
	}
	/**
	 * Each factory and getter pair shares an element name. The factory stores the value under that
	 * name, and the getter asks the base class for it by the same name.
	 */
	public static class TaxAmountType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		public static TaxAmountType1Choice_C1 fromCd(ExternalTaxAmountType1Code element) {
		return new TaxAmountType1Choice_C1("Cd", element);
		}
		public ExternalTaxAmountType1Code getCd() {
			return get(ExternalTaxAmountType1Code.class, "Cd");
		}
	
		public static TaxAmountType1Choice_C1 fromPrtry(Max35Text element) {
		return new TaxAmountType1Choice_C1("Prtry", element);
		}
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
	
		/**
		 * Must list the same names as createChild below, because the outer element decides from
		 * this check alone whether to create the holder.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if("Cd".equals(localName))return true;
				if("Prtry".equals(localName))return true;
			}
			return false;
		}
		protected TaxAmountType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public TaxAmountType1Choice_C1() {
		}
		@Override
		protected boolean isSubSequence() {
			return true;
		}
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if(parser.isParentUri(uri)) {
				// Both alternatives claim position 0, since only one of them is held.
				if("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalTaxAmountType1Code());
				if("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	private TaxAmountType1Choice_C1 choice1;
	public TaxAmountType1Choice_C1 getChoice1() {
		return choice1;
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(TaxAmountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new TaxAmountType1Choice_C1();
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 is dereferenced without a check, so it must come from the constructor or from
		// parsing before printing.
		choice1.printValue(ps);
	}
}
