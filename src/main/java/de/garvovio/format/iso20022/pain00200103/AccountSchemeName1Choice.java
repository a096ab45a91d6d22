/*
 * Element for an account scheme name that holds exactly one of two alternatives, a code (Cd) or a
 * proprietary text (Prtry), through the nested choice class. When the outer element meets a Cd or
 * Prtry child while parsing, it creates the empty choice, and the choice builds and stores the
 * matching child. Both levels check on closing that their one slot was filled. Printing delegates
 * entirely to the chosen child.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountSchemeName1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * ChoiceElement that keeps one child with its element name, Cd or Prtry; each getter looks the
	 * child up by that name and class.
	 */
	public static class AccountSchemeName1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected AccountSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalAccountIdentification1Code getCd() {
			return get(ExternalAccountIdentification1Code.class, "Cd");
		}

		/**
		 * Factory for building in code: the choice starts set to the Cd alternative with the given
		 * code.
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

		public AccountSchemeName1Choice_C1() {
			super();
		}

		/**
		 * Checked by the outer createChild to decide from name and namespace whether a child opens
		 * this choice.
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
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Cd and Prtry share slot 0, so the two alternatives exclude each other.
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalAccountIdentification1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Requires that one alternative was parsed into slot 0 before the choice closes.
			parser.checkLastMandatory(0);
		}

	}

	private AccountSchemeName1Choice_C1 choice1;

	public AccountSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}

	public AccountSchemeName1Choice(AccountSchemeName1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public AccountSchemeName1Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The choice is created empty here and receives the actual Cd or Prtry child from its own
		// createChild.
		if (AccountSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new AccountSchemeName1Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Requires choice1 to be present, from the constructor or from parsing; the wrapper itself
		// adds no element around the chosen child.
		choice1.printValue(ps);
	}

}
