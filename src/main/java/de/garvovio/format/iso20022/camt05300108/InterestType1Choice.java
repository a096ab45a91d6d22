/*
 * Holds the type of interest as either a code under Cd or free text under Prtry. During parsing
 * the outer createChild builds the nested wrapper once matches accepts one of those names, and the
 * wrapper's createChild then creates the child and stores it by element name with setElement. The
 * getters on the wrapper read the child back by name and type, and the fromCd and fromPrtry
 * factories build one directly. printValue hands on to the wrapper, so the wrapper must be set
 * first.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * select type of interest.
 */
public class InterestType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Wrapper that keeps the chosen child under its element name, Cd or Prtry.
	 */
	public static class InterestType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected InterestType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public InterestType1Code getCd() {
			return get(InterestType1Code.class, "Cd");
		}

		/**
		 * The name "Cd" must equal the one getCd passes to get, or the stored child could not be
		 * found again.
		 */
		public static InterestType1Choice_C1 fromCd(InterestType1Code cd) {
			return new InterestType1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static InterestType1Choice_C1 fromPrtry(Max35Text prtry) {
			return new InterestType1Choice_C1("Prtry", prtry);
		}

		public InterestType1Choice_C1() {
		}
		
		/**
		 * Used by the outer class before a wrapper exists; its names must match those in
		 * createChild below, or a matched child would get a wrapper that returns null for it.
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
			// Marks the wrapper as a sub-sequence for the base class; the outer createChild
			// returns it with no child, and this class's createChild adds Cd or Prtry.
			return true;
		}
		
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new InterestType1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Position 0 is the only one in the choice and therefore the last mandatory one.
			parser.checkLastMandatory(0);
		}
		
	}

	// member variables

	private InterestType1Choice_C1 choice1;

	// constructors

	/**
	 * Constructs a {@link InterestType1Choice}.
	 * @param choice1 Cd (mandatory)
	 */
	public InterestType1Choice(InterestType1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	/**
	 * Constructs a {@link InterestType1Choice}.
	 */
	public InterestType1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Any name other than Cd or Prtry, or a foreign namespace, returns null without touching
		// choice1.
		if (InterestType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new InterestType1Choice_C1();
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Throws NullPointerException when choice1 was never set by the constructor or by parsing.
		choice1.printValue(ps);
	}

	public InterestType1Choice_C1 getChoice1() {
		return choice1;
	}
	
}
