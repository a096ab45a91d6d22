/*
 * Wraps a two-way choice between an IBAN and an Othr account identification, held in choice1.
 * During parsing the outer createChild uses the nested class's matches to spot either alternative
 * and creates an empty C1. C1's own createChild builds the chosen element and records it with
 * setElement under its local name. Printing delegates to choice1, so no extra element of its own
 * is written around the chosen one.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Holds exactly one alternative, keyed by its element name, which the getters and the static
	 * factories share.
	 */
	public static class AccountIdentification4Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		/**
		 * Reads the IBAN alternative through ChoiceElement.get by class and by the name "IBAN".
		 */
		public IBAN2007Identifier getIBAN() {
			return get(IBAN2007Identifier.class, "IBAN");
		}

		/**
		 * Factories are the way to build a filled choice in code; the protected constructor pairs
		 * the name with the element.
		 */
		public static AccountIdentification4Choice_C1 fromIBAN(IBAN2007Identifier iBAN) {
			return new AccountIdentification4Choice_C1("IBAN", iBAN);
		}

		public GenericAccountIdentification1 getOthr() {
			return get(GenericAccountIdentification1.class, "Othr");
		}

		public static AccountIdentification4Choice_C1 fromOthr(GenericAccountIdentification1 othr) {
			return new AccountIdentification4Choice_C1("Othr", othr);
		}

		protected AccountIdentification4Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public AccountIdentification4Choice_C1() {
			super();
		}

		/**
		 * Mirrors the names accepted by createChild but skips allowChild, so the parent can test a
		 * name before anything is created.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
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

		/**
		 * Returning true marks this choice as a sub-sequence for the ChoiceElement machinery.
		 */
		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives ask for slot 0 because they compete for the same single
				// position.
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
		protected void endElement(ElementParser parser) throws SAXException {
			// Checks with checkLastMandatory that slot 0, the one slot both alternatives share,
			// was handled.
			parser.checkLastMandatory(0);
		}
	}

	private AccountIdentification4Choice_C1 choice1;

	public AccountIdentification4Choice_C1 getChoice1() {
		return choice1;
	}

	public AccountIdentification4Choice (AccountIdentification4Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public AccountIdentification4Choice () {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The name test runs first, so allowChild is consulted only for IBAN or Othr children.
		if (AccountIdentification4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new AccountIdentification4Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 is dereferenced, so it must be set by the constructor or by parsing before
		// printing.
		choice1.printValue(ps);
	}

}
