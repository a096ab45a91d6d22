/*
 * Holds an account identifier that is exactly one of two alternatives, an IBAN or an Othr
 * identification, and converts it between XML and objects. While parsing, the outer element's
 * createChild uses the nested class's static matches test to see whether an IBAN or Othr tag
 * begins the choice, then creates an empty nested choice and returns it. The nested class's
 * createChild is where the chosen value is created and stored through setElement under its tag
 * name. On output the outer element hands printing to the nested choice, and callers building one
 * by hand use fromIBAN or fromOthr and pass the result to the one-argument constructor.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds the selected alternative together with its tag name; the strings "IBAN" and "Othr"
	 * appear in the getters, the factories and createChild, and must stay identical, because each
	 * getter passes that name to get.
	 */
	public static class AccountIdentification4Choice_C1
			extends
				ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected AccountIdentification4Choice_C1(final String elementName, final EbicsElement element) {
			super(elementName, element);
		}

		public IBAN2007Identifier getIBAN() {
			return get(IBAN2007Identifier.class, "IBAN");
		}

		public static AccountIdentification4Choice_C1 fromIBAN(final IBAN2007Identifier iBAN) {
			return new AccountIdentification4Choice_C1("IBAN", iBAN);
		}

		public GenericAccountIdentification1 getOthr() {
			return get(GenericAccountIdentification1.class, "Othr");
		}

		public static AccountIdentification4Choice_C1 fromOthr(final GenericAccountIdentification1 othr) {
			return new AccountIdentification4Choice_C1("Othr", othr);
		}

		public AccountIdentification4Choice_C1() {
			super();
		}

		/**
		 * Tests only the namespace and tag name and does not ask the parser for permission, so the
		 * outer element can decide before creating anything; any other name, or a different
		 * namespace, gives false.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName) {

			if (parser.isParentUri(uri)) {
				if ("IBAN".equals(localName)) {
					return true;
				}
				if ("Othr".equals(localName)) {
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
				// Both branches pass index 0 to allowChild because either alternative takes the
				// same single position.
				if ("IBAN".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new IBAN2007Identifier());
				}
				if ("Othr".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new GenericAccountIdentification1());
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
	 * Mandatory choice between IBAN and Othr
	 */
	private AccountIdentification4Choice_C1 choice1;

	public AccountIdentification4Choice_C1 getChoice1() {
		return choice1;
	}

	public AccountIdentification4Choice(final AccountIdentification4Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public AccountIdentification4Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {

		// The static test runs first so that no nested choice is created for tags that belong to
		// neither alternative.
		if (AccountIdentification4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			choice1 = new AccountIdentification4Choice_C1();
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

		// Delegates all output to the nested choice, so what is written is whichever alternative
		// it holds.
		choice1.printValue(ps);
	}
}
