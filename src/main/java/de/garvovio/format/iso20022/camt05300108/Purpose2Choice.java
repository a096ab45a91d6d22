/*
 * Models an element in camt.053.001.08 documents that holds exactly one of two alternatives: a Cd
 * code or a Prtry text. During parsing, a Cd or Prtry tag in the parent namespace makes the outer
 * createChild create an empty Purpose2Choice_C1 holder. The holder's own createChild then stores
 * the concrete ExternalPurpose1Code or Max35Text under its tag name. To build one by hand, call
 * fromCd or fromPrtry and pass the result to the one-argument constructor. Printing hands off
 * entirely to the holder, so choice1 must be set before printValue runs.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ISO 20022 document camt.053.001.08
 */
public class Purpose2Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds whichever alternative was chosen. It stays null after the no-argument constructor
	 * until the parser meets a Cd or Prtry tag.
	 */
	private Purpose2Choice_C1 choice1;

	public Purpose2Choice_C1 getChoice1() {
		return choice1;
	}

	// --- Choice Elements ---
	public static class Purpose2Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected Purpose2Choice_C1(String name, EbicsElement element) {
			super(name, element);
		}

		public ExternalPurpose1Code getCd() {
			return get(ExternalPurpose1Code.class, "Cd");
		}

		/**
		 * Stores the code under the name "Cd", which is the same name getCd reads back.
		 */
		public static Purpose2Choice_C1 fromCd(ExternalPurpose1Code element) {
			return new Purpose2Choice_C1("Cd", element);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static Purpose2Choice_C1 fromPrtry(Max35Text element) {
			return new Purpose2Choice_C1("Prtry", element);
		}

		public Purpose2Choice_C1() {
			super();
		}

		/**
		 * Tests only the tag name and namespace, never the parser's position. The outer
		 * createChild adds the allowChild check on top. Any other tag, or a tag from a foreign
		 * namespace, gives false.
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
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
				throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives pass position 0 because either one fills the single slot of
				// the choice.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalPurpose1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			// Returns null for any other tag, for a foreign namespace, or when allowChild refuses
			// position 0.
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {

			parser.checkLastMandatory(0);

		}

	}

	// --- Constructor Choice Elements ---
	public Purpose2Choice(Purpose2Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	// --- Constructor for Parser ---
	public Purpose2Choice() {
		super();
	}

	// --- Parsing ---
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
			throws SAXException {

		if (Purpose2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			// Creates the holder empty. The concrete Cd or Prtry value is stored later by the
			// holder's own createChild.
			return choice1 = new Purpose2Choice_C1();
		}

		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {

		parser.checkLastMandatory(0);

	}

	// --- Printing ---
	@Override
	protected void printValue(EbicsPrintStream ps) {

		// A parser-built instance that never saw a Cd or Prtry child leaves choice1 null, and this
		// call then throws NullPointerException.
		choice1.printValue(ps);

	}

}
