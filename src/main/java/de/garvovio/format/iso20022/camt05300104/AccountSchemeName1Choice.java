/*
 * Models an account scheme name that holds exactly one of two alternatives, a Cd code or a Prtry
 * text. While parsing, the outer createChild uses the wrapper's static matches to recognise either
 * name and stores a new empty wrapper in choice1. The wrapper's createChild then creates the
 * concrete code or text element and keeps it under its local name via setElement. When writing,
 * printValue passes control to the wrapper, so choice1 has to be set, either by parsing or by the
 * one-argument constructor.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountSchemeName1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class AccountSchemeName1Choice_C1 extends ChoiceElement {
		
		private static final long serialVersionUID = 1L;

		protected AccountSchemeName1Choice_C1(final String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public ExternalAccountIdentification1Code getCd() {
			return get(ExternalAccountIdentification1Code.class, "Cd");
		}
		
		/**
		 * The literal Cd here must equal the key that getCd uses, otherwise the value stored by
		 * this factory would not be found by the getter.
		 */
		public static AccountSchemeName1Choice_C1 fromCd(ExternalAccountIdentification1Code Cd) {
			return new AccountSchemeName1Choice_C1("Cd", Cd);
		}
		
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		
		public static AccountSchemeName1Choice_C1 fromPrtry(Max35Text Prtry) {
			return new AccountSchemeName1Choice_C1("Prtry", Prtry);
		}
		
		public AccountSchemeName1Choice_C1() {
		}
		
		/**
		 * Called by the outer createChild before it creates a wrapper. Only Cd and Prtry in the
		 * parent's namespace are accepted, and this list mirrors the names handled in the
		 * wrapper's createChild.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName) {
			if (parser.isParentUri(uri)) {
				if("Cd".equals(localName)) {
					return true;
				}
				if("Prtry".equals(localName)) {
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
		protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
			if (parser.isParentUri(uri)) {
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

	public AccountSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}
	
	private AccountSchemeName1Choice_C1 choice1;

	public AccountSchemeName1Choice(AccountSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public AccountSchemeName1Choice() {
	}
	
	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		if (AccountSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new AccountSchemeName1Choice_C1();
		}
		return null;
	}
	
	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream printStream) {
		choice1.printValue(printStream);
	}

}
