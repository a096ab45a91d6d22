/*
 * Holds an either-or value, a code under Cd or a free text under Prtry, and reads and writes it
 * through the shared XML element framework. While parsing, the outer createChild builds the nested
 * wrapper when it meets one of those two names, and the wrapper's own createChild then creates the
 * child and stores it with setElement under its element name. Printing is handed on to the
 * wrapper, so the wrapper must be set, through the constructor or by parsing, before printValue
 * runs. Code that builds a value picks the branch with fromCd or fromPrtry.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice of identification type.
 */
public class IdentificationSource3Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Wrapper for the chosen child, stored together with the element name it was created under;
	 * each getter looks the child up by that name and its type.
	 */
	public static class IdentificationSource3Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected IdentificationSource3Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalFinancialInstrumentIdentificationType1Code getCd() {
			return get(ExternalFinancialInstrumentIdentificationType1Code.class, "Cd");
		}

		/**
		 * The name "Cd" given here is the same one getCd passes to get, so the two must stay
		 * equal.
		 */
		public static IdentificationSource3Choice_C1 fromCd(ExternalFinancialInstrumentIdentificationType1Code cd) {
			return new IdentificationSource3Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static IdentificationSource3Choice_C1 fromPrtry(Max35Text prtry) {
			return new IdentificationSource3Choice_C1("Prtry", prtry);
		}

		public IdentificationSource3Choice_C1() {
		}
		
		/**
		 * Called by the outer createChild before any wrapper exists; its list of names must match
		 * the names handled in createChild below, or a matched name would create a wrapper whose
		 * createChild returns null for it.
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
			// Reports the wrapper to the base class as a sub-sequence: the outer createChild
			// returns the wrapper with no child set, and the wrapper's own createChild is what
			// stores Cd or Prtry.
			return true;
		}
		
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalFinancialInstrumentIdentificationType1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Index 0 is the one child slot of the choice, so this is the last mandatory position
			// to check.
			parser.checkLastMandatory(0);
		}
		
	}

	// member variables

	private IdentificationSource3Choice_C1 choice1;

	// constructors

	/**
	 * Constructs a {@link IdentificationSource3Choice}.
	 * @param choice1 Cd (mandatory)
	 */
	public IdentificationSource3Choice(IdentificationSource3Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	/**
	 * Constructs a {@link IdentificationSource3Choice}.
	 */
	public IdentificationSource3Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Names outside Cd and Prtry, or in another namespace, fail matches and get null, leaving
		// choice1 unchanged.
		if (IdentificationSource3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new IdentificationSource3Choice_C1();
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Throws NullPointerException if choice1 was never set, as after the no-argument
		// constructor with no parse.
		choice1.printValue(ps);
	}

	public IdentificationSource3Choice_C1 getChoice1() {
		return choice1;
	}
	
}
