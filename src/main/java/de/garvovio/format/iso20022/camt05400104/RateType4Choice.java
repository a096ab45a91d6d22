/*
 * Represents a rate type given either as a percentage or as free text. The outer element keeps one
 * nested choice object, created when a Pctg or Othr tag in the parent namespace arrives. That
 * object then creates the real child and stores it with setElement under the tag name. fromPctg
 * and fromOthr build the choice directly for writing, and getPctg or getOthr read the stored child
 * back by name.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RateType4Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class RateType4Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected RateType4Choice_C1(String elementName, EbicsElement element) { super(elementName, element); }

		public PercentageRate getPctg() { return get(PercentageRate.class, "Pctg"); }

		/**
		 * The name given here is the same key that getPctg later passes to get.
		 */
		public static RateType4Choice_C1 fromPctg(PercentageRate pctg) {
			return new RateType4Choice_C1("Pctg", pctg);			
		}

		public Max35Text getOthr() { return get(Max35Text.class, "Othr"); }

		public static RateType4Choice_C1 fromOthr(Max35Text othr) {
			return new RateType4Choice_C1("Othr", othr);			
		}

		public RateType4Choice_C1() {}

		static boolean matches(ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if("Pctg".equals(localName))
					return true;
				else if("Othr".equals(localName))
					return true;
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() { return true; }

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException {
			if(parser.isParentUri(uri)) {
				// Pctg and Othr share slot 0, so there is a single position for whichever
				// alternative appears.
				if("Pctg".equals(localName) && parser.allowChild(0))
					return setElement(localName, new PercentageRate());
				else if("Othr".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private RateType4Choice_C1 choice1;

	public RateType4Choice_C1 getChoice1() { return choice1; }

	public RateType4Choice(RateType4Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	public RateType4Choice() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// matches tests only the namespace and name; allowChild(0) then limits the outer element
		// to its single choice slot.
		if(RateType4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new RateType4Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Printing is delegated to the choice object, and a null choice1 throws
		// NullPointerException.
		choice1.printValue(ps);
	}
}
