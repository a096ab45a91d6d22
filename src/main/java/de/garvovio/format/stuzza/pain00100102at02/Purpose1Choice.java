/*
 * Wraps a purpose given as a choice whose only alternative is the code Cd. When a Cd tag appears
 * during parsing, an empty Purpose1Choice_C1 is created, and the choice's own createChild then
 * builds the ExternalPurposeCode and stores it with setElement. Printing hands off to the choice.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Purpose1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Choice holder with a single alternative; fromCd is how one is built by hand.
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
		
		public Purpose1Choice_C1() {
		}
		
		/**
		 * True only for Cd in the parent's namespace; the outer createChild uses this to decide
		 * whether to open the choice.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName))
					return true;
			}
			return false;
		}

		/**
		 * Returns true; matches tests the Cd name that the parent sees, so Cd sits directly inside
		 * the parent element.
		 */
		protected boolean isSubSequence() {
			return true;
		}
		
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalPurposeCode());
				}
			}
			return null;
		}

		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}

	}

	private Purpose1Choice_C1 choice1;

	public Purpose1Choice_C1 getChoice1() {
		return choice1;
	}

	public Purpose1Choice(Purpose1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public Purpose1Choice() {
	}

	/**
	 * Opens the choice at child index 0 only when matches accepts the tag; every other tag returns
	 * null.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (Purpose1Choice_C1.matches(parser, uri, localName)) {
			if (parser.allowChild(0))
				return choice1 = new Purpose1Choice_C1();
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * choice1 must not be null here, because it is dereferenced without a check.
	 */
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}

}
