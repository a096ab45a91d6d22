/*
 * Wraps a choice between a code and a proprietary text for a proxy account type. The outer element
 * holds one choice1 holder. During parsing, its createChild asks matches whether the child is Cd
 * or Prtry before creating that holder. The Cd or Prtry value object itself is built in the
 * holder's own createChild and recorded with setElement under its element name. In code, fromCd or
 * fromPrtry build a holder already carrying its element, which is passed to the outer constructor.
 * Printing is delegated to the holder.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProxyAccountType1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	private ProxyAccountType1Choice_C1 choice1;

	public static class ProxyAccountType1Choice_C1 extends ChoiceElement {
	private static final long serialVersionUID = 1L;
		protected ProxyAccountType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public ExternalProxyAccountType1Code getCd() {
			// Looks the element up by the name "Cd" that fromCd or parsing recorded.
			return get(ExternalProxyAccountType1Code.class, "Cd");
		}
		/**
		 * Records the element under the name "Cd", which getCd uses for its lookup.
		 */
		public static ProxyAccountType1Choice_C1 fromCd(ExternalProxyAccountType1Code cd) {
			return new ProxyAccountType1Choice_C1("Cd", cd);
		}
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		public static ProxyAccountType1Choice_C1 fromPrtry(Max35Text prtry) {
			return new ProxyAccountType1Choice_C1("Prtry", prtry);
		}

		public ProxyAccountType1Choice_C1() {
			super();
		}

		/**
		 * Checks only namespace and name, not position, so the outer createChild can decide to
		 * open a holder before any value exists. Only Cd and Prtry match.
		 */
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
				// Both alternatives use position 0 because only one of them fills the choice.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalProxyAccountType1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Passes position 0, the slot the chosen alternative fills.
			parser.checkLastMandatory(0);
		}
	}

	public ProxyAccountType1Choice_C1 getChoice1() {
		return choice1;
	}

	public ProxyAccountType1Choice(ProxyAccountType1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public ProxyAccountType1Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only the holder is created here. For an element such as Cd, matches returns true, the
		// parser check passes, and the new holder is stored and returned.
		if (ProxyAccountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new ProxyAccountType1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * Prints no element of its own and delegates output to choice1.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
