/*
 * Wraps a choice between two account identifications, an IBAN and an Othr entry. The outer element
 * hands child creation to the nested choice class. matches tests a name without building anything,
 * so the outer createChild can decide whether to start the choice. The choice's own createChild
 * then builds whichever alternative arrived. When printing, the outer element adds no wrapper and
 * writes the chosen alternative directly.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentificationSEPAMandate extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class AccountIdentificationSEPAMandate_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		/**
		 * Marks the choice as a subsequence of the parent element. The outer printValue likewise
		 * writes it without a tag of its own.
		 */
		@Override
		protected boolean isSubSequence() {
			return true;
		}

		protected AccountIdentificationSEPAMandate_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public IBAN2007Identifier getIBAN() {
			return get(IBAN2007Identifier.class, "IBAN");
		}

		public static AccountIdentificationSEPAMandate_C1 fromIBAN(IBAN2007Identifier iBAN) {
			return new AccountIdentificationSEPAMandate_C1("IBAN", iBAN);
		}

		public GenericAccountIdentificationSEPA getOthr() {
			return get(GenericAccountIdentificationSEPA.class, "Othr");
		}

		public static AccountIdentificationSEPAMandate_C1 fromOthr(GenericAccountIdentificationSEPA Othr) {
			return new AccountIdentificationSEPAMandate_C1("Othr", Othr);
		}

		public AccountIdentificationSEPAMandate_C1() {
		}

		/**
		 * This is a pure name test, used by the outer createChild before any object exists. It
		 * must list the same names as createChild below, or a name could be accepted here and then
		 * find no alternative there.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("IBAN".equals(localName))
					return true;
				if ("Othr".equals(localName))
					return true;
			}
			return false;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives check allowChild(0) because either one fills the single slot
				// of the choice. setElement keeps the chosen name together with the new element.
				if ("IBAN".equals(localName) && parser.allowChild(0))
					return setElement(localName, new IBAN2007Identifier());
				if ("Othr".equals(localName) && parser.allowChild(0))
					return setElement(localName, new GenericAccountIdentificationSEPA());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private AccountIdentificationSEPAMandate_C1 choice1;

	public AccountIdentificationSEPAMandate_C1 getChoice1() {
		return choice1;
	}

	public AccountIdentificationSEPAMandate(AccountIdentificationSEPAMandate_C1 choice1) {
		this.choice1 = choice1;
	}

	public AccountIdentificationSEPAMandate() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Returns the empty choice wrapper when the incoming name is one of its alternatives. The
		// alternative itself is built by the wrapper's own createChild.
		if (AccountIdentificationSEPAMandate_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new AccountIdentificationSEPAMandate_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Prints the chosen alternative directly, with no element of its own. choice1 must be set,
		// because a null field here throws NullPointerException.
		choice1.printValue(ps);
	}
}
