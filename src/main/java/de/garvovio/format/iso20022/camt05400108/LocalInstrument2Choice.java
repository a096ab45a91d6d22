/*
 * Models an element that holds exactly one of two alternatives: a Cd code of
 * ExternalLocalInstrument1Code or a Prtry text of at most 35 characters. During parsing, the outer
 * createChild uses matches to recognise either tag and then creates a LocalInstrument2Choice_C1.
 * Within that choice object, createChild makes the concrete child and files it through setElement
 * under the tag name. For code-built messages, fromCd or fromPrtry wraps a ready value, and the
 * outer constructor takes the wrapper. printValue writes nothing itself and defers to the stored
 * choice.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class LocalInstrument2Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Null after the no-argument constructor until createChild sees Cd or Prtry.
	 */
	private LocalInstrument2Choice_C1 choice1;

	public static class LocalInstrument2Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected LocalInstrument2Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalLocalInstrument1Code getCd() {
			return get(ExternalLocalInstrument1Code.class, "Cd");
		}

		public static LocalInstrument2Choice_C1 fromCd(ExternalLocalInstrument1Code cd) {
			return new LocalInstrument2Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static LocalInstrument2Choice_C1 fromPrtry(Max35Text prtry) {
			return new LocalInstrument2Choice_C1("Prtry", prtry);
		}

		public LocalInstrument2Choice_C1() {
		}

		/**
		 * Shared name test so the outer element accepts exactly the tags this choice can build; a
		 * tag outside the parent's namespace fails even with a matching name.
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
				// Both branches pass 0 to allowChild, so Cd and Prtry compete for the same slot
				// rather than filling separate ones.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalLocalInstrument1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Runs at the end of the choice element with index 0, matching the allowChild index
			// used above.
			parser.checkLastMandatory(0);
		}
	}

	public LocalInstrument2Choice_C1 getChoice1() {
		return choice1;
	}

	public LocalInstrument2Choice(LocalInstrument2Choice_C1 choice1) {
		this.choice1 = choice1;
	}


	public LocalInstrument2Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (LocalInstrument2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			// Returns the new choice as well as storing it; any earlier choice in the field is
			// discarded if allowChild lets another matching tag through.
			return choice1 = new LocalInstrument2Choice_C1();
		}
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
