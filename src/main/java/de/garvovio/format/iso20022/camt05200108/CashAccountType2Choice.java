/*
 * Represents a two-way alternative between a coded account type (Cd) and a proprietary text
 * (Prtry). The outer element holds one inner CashAccountType2Choice_C1, which records which
 * alternative was seen together with its value. Parsing builds that inner object when the outer
 * createChild sees either name, and printing delegates to it. The static fromCd and fromPrtry
 * factories build the inner object with the matching element name already set.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountType2Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class CashAccountType2Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected CashAccountType2Choice_C1(String elementName,
				EbicsElement element) {
			super(elementName, element);
		}

		public ExternalCashAccountType1Code getCd() {
			return get(ExternalCashAccountType1Code.class, "Cd");
		}

		public static CashAccountType2Choice_C1 fromCd(
				ExternalCashAccountType1Code cd) {
			return new CashAccountType2Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static CashAccountType2Choice_C1 fromPrtry(Max35Text prtry) {
			return new CashAccountType2Choice_C1("Prtry", prtry);
		}

		public CashAccountType2Choice_C1() {
			super();
		}

		/**
		 * Recognizes the same two names the inner createChild accepts, so the outer class can
		 * decide before any inner object exists.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) {
					return true;
				} else if ("Prtry".equals(localName)) {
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
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives are checked against the same index 0, as they occupy one
				// position. The chosen name is passed to setElement along with its value.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName,
							new ExternalCashAccountType1Code());
				} else if ("Prtry".equals(localName) && parser.allowChild(0)) {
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

	private CashAccountType2Choice_C1 choice1;

	public CashAccountType2Choice_C1 getChoice1() {
		return choice1;
	}

	public CashAccountType2Choice(CashAccountType2Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public CashAccountType2Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (CashAccountType2Choice_C1.matches(parser, uri, localName)
				&& parser.allowChild(0)) {
			return choice1 = new CashAccountType2Choice_C1();
		} else {
			return null;
		}
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 is printed without a wrapping printElement call. An instance made with the
		// no-argument constructor needs choice1 set by parsing before it is printed.
		choice1.printValue(ps);
	}
}
