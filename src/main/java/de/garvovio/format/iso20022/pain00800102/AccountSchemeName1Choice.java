/*
 * Wraps a choice between a coded account scheme name (Cd) and a proprietary one (Prtry), stored in
 * choice1. The outer createChild uses the nested class's matches to recognise either name and then
 * creates an empty C1. C1's createChild builds the chosen element and records it through
 * setElement under its local name. printValue hands over to choice1 and adds no tag of its own.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Keeps one alternative, identified by the same name string that the getters, the factories
	 * and the parser use.
	 */
	public static class AccountSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		/**
		 * Reads the Cd alternative through ChoiceElement.get, keyed by class and the name "Cd".
		 */
		public ExternalAccountIdentification1Code getCd() {
			return get(ExternalAccountIdentification1Code.class, "Cd");
		}

		/**
		 * Builds a choice already holding a Cd code; fromPrtry does the same for the proprietary
		 * text.
		 */
		public static AccountSchemeName1Choice_C1 fromCd(ExternalAccountIdentification1Code cd) {
			return new AccountSchemeName1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static AccountSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
			return new AccountSchemeName1Choice_C1("Prtry", prtry);
		}

		protected AccountSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public AccountSchemeName1Choice_C1() {
			super();
		}

		/**
		 * Accepts the same two names as createChild without touching allowChild, so the outer
		 * element can decide first.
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

		/**
		 * Reports this choice to ChoiceElement as a sub-sequence.
		 */
		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Cd and Prtry both claim slot 0, since they are alternatives for the same
				// position.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalAccountIdentification1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// checkLastMandatory is given slot 0, the only slot used here.
			parser.checkLastMandatory(0);
		}
	}

	private AccountSchemeName1Choice_C1 choice1;

	public AccountSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}

	public AccountSchemeName1Choice (AccountSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public AccountSchemeName1Choice () {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only a matching name reaches allowChild; anything else returns null.
		if (AccountSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new AccountSchemeName1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Needs choice1 to be set before printing, either through the constructor or through
		// parsing.
		choice1.printValue(ps);
	}

}
