/*
 * Wraps a choice between a purpose code and a proprietary purpose text. Purpose2Choice keeps one
 * Purpose2Choice_C1 holder. Its createChild uses the static matches test to open that holder for
 * Cd or Prtry children. The holder's createChild then builds the value object and records it with
 * setElement under the element name. fromCd and fromPrtry give an equivalent holder for building
 * messages in code, and printing passes straight through to the holder.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Purpose2Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	private Purpose2Choice_C1 choice1;

	public static class Purpose2Choice_C1 extends ChoiceElement {
	private static final long serialVersionUID = 1L;
		protected Purpose2Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public ExternalPurpose1Code getCd() {
			// Fetches the stored element by the name "Cd"; fromCd and parsing both record it under
			// that name.
			return get(ExternalPurpose1Code.class, "Cd");
		}
		public static Purpose2Choice_C1 fromCd(ExternalPurpose1Code cd) {
			return new Purpose2Choice_C1("Cd", cd);
		}
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		/**
		 * Stores the element under "Prtry", the name that getPrtry looks up.
		 */
		public static Purpose2Choice_C1 fromPrtry(Max35Text prtry) {
			return new Purpose2Choice_C1("Prtry", prtry);
		}

		public Purpose2Choice_C1() {
			super();
		}

		/**
		 * Tests only the namespace and local name, so the outer element can recognise either
		 * alternative before any value object is built.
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
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Cd and Prtry share position 0 because they are alternatives for the same slot.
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
			// Position 0 is the only slot in this choice.
			parser.checkLastMandatory(0);
		}
	}

	public Purpose2Choice_C1 getChoice1() {
		return choice1;
	}

	public Purpose2Choice(Purpose2Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public Purpose2Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Creates just the holder and leaves building the value object to the holder's own
		// createChild.
		if (Purpose2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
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
		// The wrapper adds no element of its own; output comes from choice1.
		choice1.printValue(ps);
	}
}
