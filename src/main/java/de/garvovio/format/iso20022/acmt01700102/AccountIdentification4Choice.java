/*
 * Models the account identification as a choice between an IBAN and an Othr element, kept in the
 * nested C1. The outer createChild uses C1.matches to recognise either alternative name and then
 * creates an empty C1. C1's own createChild stores the chosen element through setElement. Printing
 * calls C1.printValue rather than printElement, so no tag is written for C1 itself and the chosen
 * element appears directly inside the parent.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * The static from methods build a C1 that already holds one alternative under its element
	 * name. The getters pass both the expected class and the name to get.
	 */
	public static class C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public IBAN2007Identifier getIBAN() {
			return this.get(IBAN2007Identifier.class, "IBAN");
		}
		
		public static C1 fromIBAN(IBAN2007Identifier e) {
			return new C1("IBAN", e);
		}
		
		public GenericAccountIdentification1 getOthr() {
			return this.get(GenericAccountIdentification1.class, "Othr");
		}
		
		public static C1 fromOthr(GenericAccountIdentification1 e) {
			return new C1("Othr", e);
		}
		
		public C1() {
			
		}
		
		/**
		 * Checks only the namespace and the name, not the parser's position, so the outer class
		 * combines it with allowChild(0). It must list the same names that createChild below
		 * accepts.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("IBAN".equals(localName)) {
					return true;
				} else if ("Othr".equals(localName)) {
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
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives use position 0, the single slot of the choice.
				if ("IBAN".equals(localName) && parser.allowChild(0)) {
					return this.setElement(localName, new IBAN2007Identifier());
				} else if ("Othr".equals(localName) && parser.allowChild(0)) {
					return this.setElement(localName, new GenericAccountIdentification1());
				}
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	
	private C1 choice1;
	public C1 getChoice1() {
		return this.choice1;
	}
	
	public AccountIdentification4Choice(C1 choice1) {
		this.choice1 = choice1;
	}
	
	public AccountIdentification4Choice() {
		
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return this.choice1 = new C1();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set, by the constructor or by parsing, before printing, because it is
		// dereferenced without a null check.
		this.choice1.printValue(ps);
	}
}
