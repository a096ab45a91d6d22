/*
 * Identifies an account either by an IBAN or by an Othr element. The outer element owns one C1:
 * when the parser meets one of those tags, createChild opens the C1, whose own createChild builds
 * the chosen child and stores it under its tag name. Output is handed on to the C1.
 */
package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice extends EbicsElement {

	/**
	 * Holds one alternative keyed by tag name; fromIBAN and fromOthr build one for writing, and
	 * the getters look it up by class and name in the base class.
	 */
	public static class C1 extends ChoiceElement {
	
		private static final long serialVersionUID = 1L;
	
		protected C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
	
		public IBAN2007Identifier getIBAN() {
			return get(IBAN2007Identifier.class, "IBAN");
		}
	
		public static C1 fromIBAN(IBAN2007Identifier iBAN) {
			return new C1("IBAN", iBAN);
		}
	
		public GenericAccountIdentification1 getOthr() {
			return get(GenericAccountIdentification1.class, "Othr");
		}
	
		public static C1 fromOthr(GenericAccountIdentification1 othr) {
			return new C1("Othr", othr);
		}
	
		public C1() {
			super();
		}
	
		/**
		 * Tests the same names C1.createChild accepts, so the outer element opens a C1 only for a
		 * tag it can build.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (!parser.isParentUri(uri)) {
				return false;
			}
			if ("IBAN".equals(localName)) {
				return true;
			}
			if ("Othr".equals(localName)) {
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
			// IBAN and Othr both use position 0, as they fill one slot.
			if ("IBAN".equals(localName) && parser.allowChild(0)) {
				return setElement(localName, new IBAN2007Identifier());
			}
			if ("Othr".equals(localName) && parser.allowChild(0)) {
				return setElement(localName, new GenericAccountIdentification1());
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

	public AccountIdentification4Choice(C1 choice) {
		this.choice = choice;
	}

	public AccountIdentification4Choice() {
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
		// choice has to be set, by the constructor or by parsing, before printing, since it is
		// used without a null check.
		choice.printValue(ps);
	}
}
