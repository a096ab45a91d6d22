/*
 * Models an account identification that holds exactly one of two alternatives, an IBAN or an Othr
 * generic identification, for reading and writing XML. While parsing, the outer createChild asks
 * the wrapper's matches whether the element name is IBAN or Othr and stores a new empty wrapper in
 * choice1. The wrapper's own createChild then builds the concrete element and records it under its
 * local name through setElement. When writing, printValue passes control to the wrapper, so
 * choice1 must already be set, either by parsing or by the one-argument constructor.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class AccountIdentification4Choice_C1 extends ChoiceElement {
		
		private static final long serialVersionUID = 1L;

		protected AccountIdentification4Choice_C1(final String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public IBAN2007Identifier getIBAN() {
			return get(IBAN2007Identifier.class, "IBAN");
		}
		
		/**
		 * Builds a wrapper that already holds an IBAN. The tag string given here is the same key
		 * that getIBAN passes to get, so the two literals must stay in step.
		 */
		public static AccountIdentification4Choice_C1 fromIBAN(IBAN2007Identifier IBAN) {
			return new AccountIdentification4Choice_C1("IBAN", IBAN);
		}
		
		public GenericAccountIdentification1 getOthr() {
			return get(GenericAccountIdentification1.class, "Othr");
		}
		
		public static AccountIdentification4Choice_C1 fromOthr(GenericAccountIdentification1 Othr) {
			return new AccountIdentification4Choice_C1("Othr", Othr);
		}
		
		public AccountIdentification4Choice_C1() {
		}
		
		/**
		 * Static pre-check that the outer createChild runs before it allocates a wrapper. It
		 * accepts only IBAN or Othr in the parent's namespace, so adding a third alternative means
		 * changing both this method and the wrapper's createChild.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName) {
			if (parser.isParentUri(uri)) {
				if("IBAN".equals(localName)) {
					return true;
				}
				if("Othr".equals(localName)) {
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

	public AccountIdentification4Choice_C1 getChoice1() {
		return choice1;
	}
	
	private AccountIdentification4Choice_C1 choice1;

	public AccountIdentification4Choice(AccountIdentification4Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public AccountIdentification4Choice() {
	}
	
	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		if (AccountIdentification4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new AccountIdentification4Choice_C1();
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
