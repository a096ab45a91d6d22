/*
 * Names an account identification scheme either by a Cd code or by a Prtry text. The outer element
 * keeps one C1: on a Cd or Prtry tag, createChild opens the C1, whose own createChild then builds
 * the chosen child and stores it under that tag name. printValue hands output straight to the C1,
 * so no tag is written for the choice itself.
 */
package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountSchemeName1Choice extends EbicsElement {

	/**
	 * Carries one alternative keyed by tag name; fromCd and fromPrtry build one for writing, and
	 * getCd and getPrtry read it back through the base class lookup by class and name.
	 */
	public static class C1 extends ChoiceElement {
	
		private static final long serialVersionUID = 1L;
	
		protected C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
	
		public ExternalAccountIdentification1Code getCd() {
			return get(ExternalAccountIdentification1Code.class, "Cd");
		}
	
		public static C1 fromCd(ExternalAccountIdentification1Code cd) {
			return new C1("Cd", cd);
		}
	
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
	
		public static C1 fromPrtry(Max35Text prtry) {
			return new C1("Prtry", prtry);
		}
	
		public C1() {
			super();
		}
	
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (!parser.isParentUri(uri)) {
				return false;
			}
			if ("Cd".equals(localName)) {
				return true;
			}
			if ("Prtry".equals(localName)) {
				return true;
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
			if (!parser.isParentUri(uri)) {
				return null;
			}
			// Cd and Prtry share position 0, as they are alternatives for the same slot.
			if ("Cd".equals(localName) && parser.allowChild(0)) {
				return setElement(localName, new ExternalAccountIdentification1Code());
			}
			if ("Prtry".equals(localName) && parser.allowChild(0)) {
				return setElement(localName, new Max35Text());
			}
			return null;
		}
	
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private static final long serialVersionUID = 1L;

	private C1 choice;
	
	public C1 getChoice1() {
		return choice;
	}

	public AccountSchemeName1Choice(C1 choice) {
		this.choice = choice;
	}

	public AccountSchemeName1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice = new C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice has to be set by the constructor or by parsing before printing, because it is
		// used without a null check.
		choice.printValue(ps);
	}
}
