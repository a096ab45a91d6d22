/*
 * Models an element holding exactly one of two alternatives, a return reason code (Cd) or a
 * proprietary text (Prtry), kept in the nested ChoiceElement subclass. During parsing, the outer
 * createChild checks with the static matches method whether a tag is either alternative and
 * creates the wrapper; the wrapper's createChild then builds the concrete value and records it
 * with setElement under its tag name. printValue forwards to the wrapper, so only the chosen
 * alternative is written.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReturnReason5Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class ReturnReason5Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected ReturnReason5Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public ExternalReturnReason1Code getCd() {
			return get(ExternalReturnReason1Code.class, "Cd"); 
		}

		/**
		 * Factory for a wrapper already holding the Cd value; fromPrtry is the counterpart for
		 * Prtry, and the getters fetch the stored element through get by class and tag name.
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
		
		public ReturnReason5Choice_C1() {
		}

		/**
		 * A name-and-namespace test only, with no position check, which lets the outer createChild
		 * decide on creating the wrapper before the alternative itself is built.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName))
					return true;
				else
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
				// Cd and Prtry both use position 0, so they compete for the same slot.
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalReturnReason1Code());
				else
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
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

	public ReturnReason5Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser,
			String uri, String localName, String name) throws SAXException {
		if (ReturnReason5Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return this.choice1 = new ReturnReason5Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Needs choice1 to be non-null: it stays null after the no-arg constructor until parsing
		// sets it, and this call dereferences it.
		this.choice1.printValue(ps);
	}

}
