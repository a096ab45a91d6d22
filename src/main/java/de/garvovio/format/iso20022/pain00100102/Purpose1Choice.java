/*
 * Models a purpose given either as a code or as proprietary text, held in a single choice holder.
 * createChild creates the holder only for a Cd or Prtry child in the parent namespace, and the
 * holder's createChild then builds the concrete alternative through setElement. Both levels run
 * checkLastMandatory(0) when they end, and printValue hands output to the holder.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Purpose1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * fromCd and fromPrtry build a filled holder, and the no-argument constructor builds an empty
	 * one for parsing. Each getter passes both the type and the element name to get.
	 */
	public static class Purpose1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected Purpose1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalPurposeCode getCd() {
			return get(ExternalPurposeCode.class, "Cd");
		}

		public static Purpose1Choice_C1 fromCd(ExternalPurposeCode cd) {
			return new Purpose1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static Purpose1Choice_C1 fromPrtry(Max35Text prtry) {
			return new Purpose1Choice_C1("Prtry", prtry);
		}

		public Purpose1Choice_C1() {
			super();
		}

		// true if the element is one of this choice's alternatives
		static boolean matches(ElementParser parser, String uri, String localName) {
			// Keep these names in step with createChild below, so that a matched child always has
			// a builder.
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) {
					return true;
				}
				if ("Prtry".equals(localName)) {
					return true;
				}
			}
			return false;
		}

		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)
				&& parser.allowChild(0)) {
					return setElement(localName, new ExternalPurposeCode());
				}
				if ("Prtry".equals(localName)
				&& parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private Purpose1Choice_C1 choice1 ;

	public Purpose1Choice_C1 getChoice1() {
		return choice1;
	}

	public Purpose1Choice(Purpose1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public Purpose1Choice() {
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// There are no other direct children, so any name other than Cd or Prtry returns null.
		if (Purpose1Choice_C1.matches(parser, uri, localName)
		&& parser.allowChild(0)) {
			return choice1 = new Purpose1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		// choice1 is read without a null check, so it must come from the one-argument constructor
		// or from parsing before printing.
		choice1.printValue(ps);
	}
}
