/*
 * Holds an account scheme name that is exactly one of two alternatives, a Cd code or a Prtry text,
 * and converts it between XML and objects. The outer element's createChild uses the nested class's
 * static matches test to see whether a Cd or Prtry tag begins the choice, then creates and returns
 * an empty nested choice. The nested class's createChild is where the chosen value is created and
 * stored through setElement under its tag name. Printing is delegated to the nested choice, and
 * fromCd or fromPrtry build one for the one-argument constructor.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountSchemeName1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Stores the chosen value under its tag name; the strings "Cd" and "Prtry" must stay the same
	 * in the getters, the factories and createChild, because each getter passes that name to get.
	 */
	public static class AccountSchemeName1Choice_C1
			extends
				ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected AccountSchemeName1Choice_C1(final String elementName, final EbicsElement element) {
			super(elementName, element);
		}

		public ExternalAccountIdentification1Code getCd() {
			return get(ExternalAccountIdentification1Code.class, "Cd");
		}

		public static AccountSchemeName1Choice_C1 fromCd(final ExternalAccountIdentification1Code cd) {
			return new AccountSchemeName1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static AccountSchemeName1Choice_C1 fromPrtry(final Max35Text prtry) {
			return new AccountSchemeName1Choice_C1("Prtry", prtry);
		}

		public AccountSchemeName1Choice_C1() {
			super();
		}

		/**
		 * Checks only the namespace and tag name and asks the parser for no permission; any other
		 * name, or a different namespace, gives false.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName) {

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
		protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
				final String name) throws SAXException {

			if (parser.isParentUri(uri)) {
				// Both alternatives pass index 0 because either one fills the same single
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
		protected void endElement(final ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);

		}
	}

	/*
	 * Mandatory choice between Cd and Prtry
	 */
	private AccountSchemeName1Choice_C1 choice1;

	public AccountSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}

	public AccountSchemeName1Choice(final AccountSchemeName1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public AccountSchemeName1Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {

		// The static test comes first so that no nested choice is created for unrelated tags.
		if (AccountSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			choice1 = new AccountSchemeName1Choice_C1();
			return choice1;
		}

		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);

	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {

		// All output comes from the nested choice, so what is written is the alternative it holds.
		choice1.printValue(ps);
	}
}
