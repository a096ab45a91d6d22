/*
 * Represents a communication channel as either a CommunicationMethod3Code under Cd or free text
 * under Prtry, held in a nested C1. The outer createChild opens C1 only for those two names, C1
 * then records the alternative it receives, and printing delegates to C1.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Channel2Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		/**
		 * Reads the stored element through get, passing the class and the name Cd. The matching
		 * factory fromCd stores an element under that same name.
		 */
		public CommunicationMethod3Code getCd() {
			return get(CommunicationMethod3Code.class, "Cd");
		}

		public static C1 fromCd(CommunicationMethod3Code cd) {
			return new C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		/**
		 * Builds the Prtry alternative directly, so a caller can construct the choice without
		 * parsing and pass it to the one-argument outer constructor.
		 */
		public static C1 fromPrtry(Max35Text prtry) {
			return new C1("Prtry", prtry);
		}

		public C1() {
		}

		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName))
					return true;
				if ("Prtry".equals(localName))
					return true;
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		/**
		 * The two names never both apply: each branch checks a different local name, and both ask
		 * the parser for position 0.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new CommunicationMethod3Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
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

	private C1 choice1;

	public C1 getChoice1() {
		return choice1;
	}

	public Channel2Choice(C1 choice1) {
		this.choice1 = choice1;
	}

	public Channel2Choice() {
	}

	/**
	 * Because && short-circuits, allowChild runs only after matches succeeds, so names other than
	 * Cd or Prtry never reach the parser call.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Nothing is printed for this wrapper itself; only C1's content is written, which fails
		// with NullPointerException if choice1 was never set.
		choice1.printValue(ps);
	}
}
