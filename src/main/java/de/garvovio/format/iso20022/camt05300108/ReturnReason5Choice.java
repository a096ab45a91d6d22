/*
 * Wraps a choice between a Cd return-reason code and a Prtry text. The outer createChild creates a
 * ReturnReason5Choice_C1 when either name appears, and that class's createChild stores the child
 * through setElement keyed by its local name. Built in code, fromCd or fromPrtry creates the inner
 * object, which the one-argument constructor then wraps. printValue delegates to the inner object.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReturnReason5Choice extends EbicsElement {
	private static final long serialVersionUID = 1;

	public static class ReturnReason5Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1;

		protected ReturnReason5Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ReturnReason5Choice_C1() {
		}

		public ExternalReturnReason1Code getCd() { return get(ExternalReturnReason1Code.class, "Cd"); }
		/**
		 * Each factory stores the element under the name its getter later looks up, so the two
		 * must stay in sync.
		 */
		public static ReturnReason5Choice_C1 fromCd(ExternalReturnReason1Code cd) { return new ReturnReason5Choice_C1("Cd", cd); }
		
		public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }
		public static ReturnReason5Choice_C1 fromPrtry(Max35Text prtry) { return new ReturnReason5Choice_C1("Prtry", prtry); }
		
		/**
		 * Only namespace and local name are checked here; the outer createChild adds the parser's
		 * allowChild(0).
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
		
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Cd and Prtry both pass index 0 because they are alternatives for one slot.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalReturnReason1Code());
				} else if ("Prtry".equals(localName) && parser.allowChild(0)) {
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

	private ReturnReason5Choice_C1 choice1;
	public ReturnReason5Choice_C1 getChoice1() { return choice1; }

	public ReturnReason5Choice(ReturnReason5Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public ReturnReason5Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (ReturnReason5Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			// An empty inner object is created here; its own createChild stores the chosen
			// element.
			return choice1 = new ReturnReason5Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 0 is the single slot of the choice.
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Delegates straight to the inner object, without printElement, so the choice itself adds
		// no element name.
		choice1.printValue(ps);
	}
}
