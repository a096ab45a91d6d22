/*
 * Models an account scheme name given either as a code, ExternalAccountIdentification1Code under
 * Cd, or as free text, Max35Text under Prtry, held in the nested wrapper
 * AccountSchemeName1Choice_C1. The outer createChild builds the wrapper once matches recognises Cd
 * or Prtry in the parent namespace, and the wrapper then creates the concrete child. Printing is
 * delegated entirely to the wrapper.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountSchemeName1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds the single chosen element together with its tag name. fromCd and fromPrtry fix that
	 * name to Cd or Prtry, the same names getCd and getPrtry look up.
	 */
	public static class AccountSchemeName1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected AccountSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public ExternalAccountIdentification1Code getCd() {
			return get(ExternalAccountIdentification1Code.class, "Cd");
		}
		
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
		}
		
		/**
		 * Must list the same names as createChild below, because the outer element only builds a
		 * wrapper for tags this method accepts.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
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
				// Either branch uses allowChild(0). setElement records the new element with its
				// local name and returns it for the parser to fill.
				if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalAccountIdentification1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}

	}
	
	private AccountSchemeName1Choice_C1 choice1;
	
	public AccountSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}
	
	public AccountSchemeName1Choice(AccountSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public AccountSchemeName1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Creates and stores an empty wrapper. The Cd or Prtry element is produced later by the
		// wrapper's createChild.
		if (AccountSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new AccountSchemeName1Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Delegates to choice1, so choice1 has to be set before printing.
		choice1.printValue(ps);
	}

}
