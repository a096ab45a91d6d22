/*
 * Models a reference type that is either a Cd code or a Prtry text. The outer element keeps one
 * CreditorReferenceType1Choice_C1 wrapper, which stores whichever alternative is present under its
 * tag name through the ChoiceElement base and returns it through typed getters. Parsing goes from
 * the outer createChild, which creates the wrapper when matches recognises Cd or Prtry, to the
 * wrapper's createChild, which creates the concrete element.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class CreditorReferenceType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		protected CreditorReferenceType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public DocumentType3Code getCd() { return get(DocumentType3Code.class, "Cd"); }
		/**
		 * The factory methods pair the value with the tag name it is stored and printed under.
		 * getCd and getPrtry look up by that same name, so a wrapper built with fromCd is read
		 * with getCd.
		 */
		public static CreditorReferenceType1Choice_C1 fromCd(DocumentType3Code cd) { return new CreditorReferenceType1Choice_C1("Cd", cd); }
		public Max35Text         getPrtry() { return get(Max35Text.class, "Prtry"); }
		public static CreditorReferenceType1Choice_C1 fromPrtry(Max35Text prtry) { return new CreditorReferenceType1Choice_C1("Prtry", prtry); }
		public CreditorReferenceType1Choice_C1() { super(); }
	
	
		/**
		 * Lets the outer element decide whether a tag starts this choice. It checks only the
		 * namespace and the two names, not the parser's position.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() { return true; }
		
		
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives use position 0 because they fill the same slot, and setElement
				// records the tag name together with the new element.
				if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new DocumentType3Code());
				if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}
		
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	
	}
	private CreditorReferenceType1Choice_C1 choice1;
	public CreditorReferenceType1Choice_C1 getChoice1() { return choice1; }
	public CreditorReferenceType1Choice(CreditorReferenceType1Choice_C1 choice1) { super(); this.choice1 = choice1; }


	
	public CreditorReferenceType1Choice() { super(); }

	/**
	 * The namespace test is left to matches, and the new wrapper replaces any earlier one.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (CreditorReferenceType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new CreditorReferenceType1Choice_C1();
		return null;
	}
	
	
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		// The wrapper's value is printed directly, and this method prints no enclosing tag for the
		// wrapper itself.
		choice1.printValue(ps);
	}

}
