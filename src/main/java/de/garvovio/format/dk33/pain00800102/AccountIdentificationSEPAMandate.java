/*
 * Wraps a two-way choice between an IBAN and an Othr account identification. The outer element
 * never builds the IBAN or Othr child itself. When matches sees either name in the parent's
 * namespace, its createChild makes an empty AccountIdentificationSEPAMandate_C1 and returns it.
 * That choice element's own createChild then builds the real child and records it with setElement
 * under its element name. Printing calls the choice's printValue directly instead of going through
 * ps.printElement, and the choice's getters read the stored child back by name and class.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentificationSEPAMandate extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Choice element that stores its alternative under an element name, either set by a factory
	 * method or by parsing.
	 */
	public static class AccountIdentificationSEPAMandate_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected AccountIdentificationSEPAMandate_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public IBAN2007Identifier getIBAN() {
			// Looks the child up under the name IBAN, the same name that fromIBAN and createChild
			// store it under.
			return get(IBAN2007Identifier.class, "IBAN");
		}
		/**
		 * The element name passed to the super constructor must equal the name getIBAN looks up,
		 * here IBAN.
		 */
		public static AccountIdentificationSEPAMandate_C1 fromIBAN(IBAN2007Identifier iBAN) {
			return new AccountIdentificationSEPAMandate_C1("IBAN", iBAN);
		}
		public GenericAccountIdentificationSEPA getOthr() {
			// Uses the key Othr, matching fromOthr and the Othr branch of createChild.
			return get(GenericAccountIdentificationSEPA.class, "Othr");
		}
		public static AccountIdentificationSEPAMandate_C1 fromOthr(GenericAccountIdentificationSEPA othr) {
			return new AccountIdentificationSEPAMandate_C1("Othr", othr);
		}
		public AccountIdentificationSEPAMandate_C1() {
			super();
		}
		/**
		 * Tells whether the element starts one of the choice's alternatives.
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
		/* (non-Javadoc)
		 * @see de.garvovio.ebics.schema.ChoiceElement#isSubSequence()
		 */
		@Override
		protected boolean isSubSequence() {
			return true;
		}
		/* (non-Javadoc)
		 * @see de.garvovio.ebics.schema.ChoiceElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives pass index 0 to allowChild, since either one fills the
				// choice's single slot.
				if ("IBAN".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new IBAN2007Identifier());
				}
				if ("Othr".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new GenericAccountIdentificationSEPA());
				}
			}
			return null;
		}
		/* (non-Javadoc)
		 * @see de.garvovio.ebics.schema.ChoiceElement#endElement(de.garvovio.ebics.schema.ElementParser)
		 */
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private AccountIdentificationSEPAMandate_C1 choice1;
	/**
	 * @return the choice1
	 */
	public AccountIdentificationSEPAMandate_C1 getChoice1() {
		return choice1;
	}
	/**
	 * @param choice1 the choice1 to set
	 */
	public AccountIdentificationSEPAMandate(AccountIdentificationSEPAMandate_C1 choice1) {
		this.choice1 = choice1;
	}
	public AccountIdentificationSEPAMandate() {
	}
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only the empty choice is created here; the IBAN or Othr object itself is built
		// afterwards by the choice's createChild.
		if (AccountIdentificationSEPAMandate_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new AccountIdentificationSEPAMandate_C1();
		}
		return null;
	}
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set first, by the constructor or by parsing; a null choice would throw
		// NullPointerException here.
		choice1.printValue(ps);
	}
}
