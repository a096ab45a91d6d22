/*
 * Models an account identification that holds one of two alternatives: an IBAN2007Identifier under
 * IBAN, or a GenericAccountIdentification1 under Othr. During parsing, the outer createChild calls
 * the nested class's matches to open a C1 group on either name, and the group's own createChild
 * then builds the chosen alternative and records it with setElement. To build one by hand,
 * fromIBAN or fromOthr creates the group and the one-argument constructor wraps it. printValue
 * hands output straight to that group, so choice1 has to be filled first.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	public static class AccountIdentification4Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		/**
		 * Binds the element name to the alternative, so the getters can look the value up by that
		 * name.
		 */
		protected AccountIdentification4Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public IBAN2007Identifier getIBAN() {
			return get(IBAN2007Identifier.class, "IBAN");
		}

		public static AccountIdentification4Choice_C1 fromIBAN(IBAN2007Identifier iBAN) {
			return new AccountIdentification4Choice_C1("IBAN", iBAN);
		}

		public GenericAccountIdentification1 getOthr() {
			return get(GenericAccountIdentification1.class, "Othr");
		}

		public static AccountIdentification4Choice_C1 fromOthr(GenericAccountIdentification1 othr) {
			return new AccountIdentification4Choice_C1("Othr", othr);
		}

		public AccountIdentification4Choice_C1() {
		}

		/**
		 * Tests the same two names as createChild below. The outer class uses it only to decide
		 * whether to open a group, without creating the alternative itself.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("IBAN".equals(localName)) return true;
				if ("Othr".equals(localName)) return true;
			}
			return false;
		}

		@Override protected boolean isSubSequence() { return true; }
		
		@Override protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives are gated on position 0, so IBAN and Othr compete for one slot
				// rather than following each other.
				if ("IBAN".equals(localName) && parser.allowChild(0)) return setElement(localName, new IBAN2007Identifier());
				if ("Othr".equals(localName) && parser.allowChild(0)) return setElement(localName, new GenericAccountIdentification1());
			}
			return null;
		}
		
		@Override protected void endElement(ElementParser parser) throws SAXException {
			// Passes 0, the single position shared by both alternatives.
			parser.checkLastMandatory(0);
		}
	}

	private AccountIdentification4Choice_C1 choice1;

	public AccountIdentification4Choice_C1 getChoice1() {
		return choice1;
	}

	public AccountIdentification4Choice(AccountIdentification4Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public AccountIdentification4Choice() {
	}

	@Override protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// On IBAN or Othr, stores an empty group in choice1 and returns it. The alternative inside
		// is built later by the group's createChild.
		if (AccountIdentification4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new AccountIdentification4Choice_C1();
		return null;
	}
	
	@Override protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes no wrapper of its own and needs choice1 set, either by the one-argument
		// constructor or by parsing.
		choice1.printValue(ps);
	}
}
