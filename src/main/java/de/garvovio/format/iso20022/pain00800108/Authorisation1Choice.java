/*
 * Models an authorisation given either as an Authorisation1Code or as Max128Text free text. A
 * single Authorisation1Choice_C1 holds the chosen alternative and its name. The outer createChild
 * creates that holder when matches sees Cd or Prtry, and the holder's createChild then builds and
 * stores the value. The outer and the holder's endElement both check index 0, and printValue hands
 * output to the holder.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Authorisation1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class Authorisation1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		public Authorisation1Code getCd() {
			return get(Authorisation1Code.class, "Cd");
		}

		/**
		 * fromCd and fromPrtry each pair one value with its element name, ready for the
		 * one-argument Authorisation1Choice constructor.
		 */
		public static Authorisation1Choice_C1 fromCd(Authorisation1Code cd) {
			return new Authorisation1Choice_C1("Cd", cd);
		}

		public Max128Text getPrtry() {
			return get(Max128Text.class, "Prtry");
		}

		public static Authorisation1Choice_C1 fromPrtry(Max128Text prtry) {
			return new Authorisation1Choice_C1("Prtry", prtry);
		}

		protected Authorisation1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public Authorisation1Choice_C1() {
			super();
		}

		static boolean matches(ElementParser parser, String uri, String localName) {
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

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives use index 0, so they fill the same slot; setElement stores the
				// value under the element's local name and returns it for the parser.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Authorisation1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max128Text());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private Authorisation1Choice_C1 choice1;

	public Authorisation1Choice_C1 getChoice1() {
		return choice1;
	}

	public Authorisation1Choice (Authorisation1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public Authorisation1Choice () {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (Authorisation1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new Authorisation1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set before printing, through the constructor or by parsing; when it is
		// null this call throws NullPointerException.
		choice1.printValue(ps);
	}

}
