/*
 * Models a security identification holding one of two alternatives, ISIN or Prtry, inside a nested
 * choice holder. When parsing meets either tag, createChild creates an empty
 * SecurityIdentification4Choice_C1 and stores it in choice1. The holder's createChild then builds
 * an ISINIdentifier or an AlternateSecurityIdentification2 and records it under the tag name.
 * printValue delegates to the holder, so output contains just the one stored alternative. When
 * building in code, fromISIN or fromPrtry creates the holder, which goes to the one-argument
 * constructor.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * 
 * This is the generated class that matches the ISO20022 element 'SecurityIdentification4Choice'.
 */
public class SecurityIdentification4Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	// Happens, if the 'SecurityIdentification4ChoiceC1' choice is used (using 'ISINIdentifier', 'AlternateSecurityIdentification2').
	public static class SecurityIdentification4Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		
		protected SecurityIdentification4Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public ISINIdentifier getISIN() {
			return get(ISINIdentifier.class, "ISIN");
		}
	
		/**
		 * The parameter keeps its odd casing; the string key "ISIN" is what matters for get and
		 * for output.
		 */
		public static SecurityIdentification4Choice_C1 fromISIN(ISINIdentifier iSIN) {
			return new SecurityIdentification4Choice_C1("ISIN", iSIN);
		}
		
		public AlternateSecurityIdentification2 getPrtry() {
			return get(AlternateSecurityIdentification2.class, "Prtry");
		}
	
		public static SecurityIdentification4Choice_C1 fromPrtry(AlternateSecurityIdentification2 prtry) {
			return new SecurityIdentification4Choice_C1("Prtry", prtry);
		}
		
		public SecurityIdentification4Choice_C1() {}
		
		/**
		 * Its two accepted names must match those in createChild below. If one side gains an
		 * alternative without the other, either the holder is never opened or it is opened and
		 * then rejects the child.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("ISIN".equals(localName)) return true;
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
				// setElement is given the tag name, the same key that fromISIN and fromPrtry pass
				// to the constructor and that the getters ask for.
				if ("ISIN".equals(localName) && parser.allowChild(0)) return setElement(localName, new ISINIdentifier());
				if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new AlternateSecurityIdentification2());
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private SecurityIdentification4Choice_C1 choice1;
	
	public SecurityIdentification4Choice_C1 getChoice1() {
		return choice1;
	}
	
	public SecurityIdentification4Choice(SecurityIdentification4Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public SecurityIdentification4Choice() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Assigning rather than collecting means a later match replaces any earlier holder.
		if (SecurityIdentification4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new SecurityIdentification4Choice_C1();
		return null;
	}
		
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Throws NullPointerException if choice1 was never set by the constructor or by parsing.
		choice1.printValue(ps);
	}
}
