/*
 * Wraps a choice between an external cash account type code (Cd) and proprietary text (Prtry)
 * inside a nested C1. Parsing first checks that the incoming name is one of the two alternatives
 * and creates an empty C1. C1 then stores whichever alternative arrives, together with its name.
 * Printing hands everything to the stored C1.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountType2Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalCashAccountType1Code getCd() {
			return get(ExternalCashAccountType1Code.class, "Cd");
		}

		/**
		 * Builds a choice in code by recording the element under the name Cd, the same name getCd
		 * passes to get.
		 */
		public static C1 fromCd(ExternalCashAccountType1Code cd) {
			return new C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static C1 fromPrtry(Max35Text prtry) {
			return new C1("Prtry", prtry);
		}

		public C1() {
		}

		/**
		 * Checks only the namespace and the name, without calling allowChild. This lets the outer
		 * element test a name before it opens C1.
		 */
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

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
				throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives use position 0 and share that slot. setElement keeps the
				// element name alongside the element.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalCashAccountType1Code());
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

	public CashAccountType2Choice(C1 choice1) {
		this.choice1 = choice1;
	}

	public CashAccountType2Choice() {
	}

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
		// choice1 must be set first. An instance made with the no-argument constructor and never
		// parsed throws NullPointerException here.
		choice1.printValue(ps);
	}
}
