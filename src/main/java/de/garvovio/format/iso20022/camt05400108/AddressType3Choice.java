/*
 * Models an element whose content is one of two alternatives, a Cd code or a Prtry identification,
 * held in a single nested AddressType3Choice_C1. During parsing, the outer createChild recognises
 * either name through matches and creates an empty C1. The C1's own createChild then builds the
 * chosen child and records it with setElement under its element name. For output, printValue hands
 * the stream straight to the C1's printValue without naming an element of its own.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AddressType3Choice extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stores one alternative as a name plus element pair. The getters look the element up by class
	 * and name. The static from methods build an instance for code that creates messages instead
	 * of parsing them.
	 */
	public static class AddressType3Choice_C1 extends ChoiceElement {
		
		private static final long serialVersionUID = 1L;
		
		protected AddressType3Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public AddressType2Code getCd() {
			return get(AddressType2Code.class, "Cd");
		}
		
		public static AddressType3Choice_C1 fromCd(AddressType2Code cd) {
			return new AddressType3Choice_C1("Cd", cd);
		}
		
		public GenericIdentification30 getPrtry() {
			return get(GenericIdentification30.class, "Prtry");
		}
		
		public static AddressType3Choice_C1 fromPrtry(GenericIdentification30 prtry) {
			return new AddressType3Choice_C1("Prtry", prtry);
		}
		
		public AddressType3Choice_C1() { }
		
		/**
		 * Static because the outer class calls it before any C1 exists. It returns true only for
		 * Cd or Prtry in the parent's namespace.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName))
					return true;
				if ("Prtry".equals(localName))
					return true;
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
				// Both alternatives pass the same position, 0, to allowChild.
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new AddressType2Code());
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new GenericIdentification30());
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
		
	}
	
	private AddressType3Choice_C1 choice1;
	
	public AddressType3Choice_C1 getChoice1() {
		return choice1;
	}
	
	public AddressType3Choice(AddressType3Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public AddressType3Choice() { }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (AddressType3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new AddressType3Choice_C1();
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
	
}
