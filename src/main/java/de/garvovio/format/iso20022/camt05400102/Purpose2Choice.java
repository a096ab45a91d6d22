/*
 * Models an element carrying exactly one of two alternatives: a Cd purpose code or a Prtry text of
 * up to 35 characters. It can be parsed from SAX events and written back. The outer class holds
 * one nested choice. When parsing, the static matches test lets createChild recognise either
 * alternative and store a fresh choice in choice1. To build one in code, call fromCd or fromPrtry
 * and pass the result to the one-argument constructor. Writing hands off to the choice.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Underlying reason for the payment transaction. Purpose of a transfer expressed as a proprietary code or SEPA category purpose.
 */
public class Purpose2Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Stores the single chosen value under its element name. getCd and getPrtry each look it up by
	 * their own name.
	 */
	public static class Purpose2Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected Purpose2Choice_C1(String elementName, EbicsElement element) {  
			super(elementName, element);  
		}
		public ExternalPurpose1Code getCd() {
			return get(ExternalPurpose1Code.class, "Cd");
		}

		public static Purpose2Choice_C1 fromCd(ExternalPurpose1Code value) { 
			return new Purpose2Choice_C1("Cd", value); 
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static Purpose2Choice_C1 fromPrtry(Max35Text value) { 
			return new Purpose2Choice_C1("Prtry", value); 
		}

		public Purpose2Choice_C1() { super(); }

		/**
		 * Checks only the namespace and local name, with no parser state. The outer class uses it
		 * before any choice instance exists.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) {
					return true;
				}
				if ("Prtry".equals(localName)) {
					return true;
				}
			}
			return false;
		}
		@Override
		protected boolean isSubSequence() { return true; }

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String prefixedName) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Cd and Prtry both use index 0 because they fill one shared slot, not consecutive
				// positions.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalPurpose1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	} 

	private Purpose2Choice_C1 choice1;

	public Purpose2Choice_C1 getChoice1() { return choice1; } 


	public Purpose2Choice(Purpose2Choice_C1 choice1) { 
		this.choice1 = choice1;
	}

	public Purpose2Choice() { }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String prefixedName) throws SAXException {
		if (Purpose2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			// Assigned to choice1 before being returned, so content the choice later receives can
			// be read through getChoice1.
			return choice1 = new Purpose2Choice_C1();
		} 
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Needs choice1 to be set. With the no-argument constructor and no parsed child it is
		// null, and this call throws NullPointerException.
		choice1.printValue(ps);
	}
}
