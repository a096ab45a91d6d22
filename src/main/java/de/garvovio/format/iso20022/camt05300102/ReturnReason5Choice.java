/*
 * Models a return reason that holds one of two alternatives, Cd or Prtry, inside a nested choice
 * holder. During parsing, createChild opens an empty ReturnReason5Choice_C1 when it meets either
 * name. The holder's own createChild then builds the matching value and stores it under that tag
 * name. For output, printValue passes straight to the holder, so only the stored alternative is
 * written. Code that builds an instance directly passes a holder made by fromCd or fromPrtry to
 * the one-argument constructor.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * 
 * This is the generated class that matches the ISO20022 element 'ReturnReason5Choice'.
 */
public class ReturnReason5Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	// Happens, if the 'ReturnReason5ChoiceC1' choice is used (using 'ExternalReturnReason1Code', 'Max35Text').
	public static class ReturnReason5Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		
		protected ReturnReason5Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public ExternalReturnReason1Code getCd() {
			return get(ExternalReturnReason1Code.class, "Cd");
		}
	
		/**
		 * The tag name given here is the same key that getCd and getPrtry pass to get, and that
		 * createChild passes to setElement when parsing.
		 */
		public static ReturnReason5Choice_C1 fromCd(ExternalReturnReason1Code cd) {
			return new ReturnReason5Choice_C1("Cd", cd);
		}
		
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
	
		public static ReturnReason5Choice_C1 fromPrtry(Max35Text prtry) {
			return new ReturnReason5Choice_C1("Prtry", prtry);
		}
		
		public ReturnReason5Choice_C1() {}
		
		/**
		 * Must accept exactly the names createChild below handles. A new alternative has to be
		 * added in both places, or the outer element never opens a holder for it.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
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
				if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalReturnReason1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private ReturnReason5Choice_C1 choice1;
	
	public ReturnReason5Choice_C1 getChoice1() {
		return choice1;
	}
	
	public ReturnReason5Choice(ReturnReason5Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public ReturnReason5Choice() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The field is assigned, not appended to, so each element keeps at most one holder.
		if (ReturnReason5Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new ReturnReason5Choice_C1();
		return null;
	}
		
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set before printing. An instance from the no-argument constructor that
		// parsed nothing makes this call throw NullPointerException.
		choice1.printValue(ps);
	}
}
