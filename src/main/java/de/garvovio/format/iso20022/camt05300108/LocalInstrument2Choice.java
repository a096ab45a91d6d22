/*
 * Holds a local instrument as either a code under Cd or free text under Prtry. The outer
 * createChild builds the nested wrapper when matches accepts one of those names, and the wrapper's
 * createChild creates the child and keeps it under its element name. Getters on the wrapper look
 * the child up by name and type, and fromCd or fromPrtry build one in code. printValue hands on to
 * the wrapper, so choice1 must be set before printing.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Local instrument, as published in an external local instrument code list.
 */
public class LocalInstrument2Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Wrapper holding the chosen child together with its element name; the name is what decides
	 * which getter finds it.
	 */
	public static class LocalInstrument2Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected LocalInstrument2Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalLocalInstrument1Code getCd() {
			return get(ExternalLocalInstrument1Code.class, "Cd");
		}

		/**
		 * The "Cd" tag must stay equal to the name getCd passes to get.
		 */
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
		 * Called by the outer createChild before any wrapper exists. The two names must stay in
		 * step with the names in the wrapper's createChild, or a match would produce a wrapper
		 * that returns null for its child.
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
			// Reports the wrapper as a sub-sequence to the base class: the outer createChild
			// returns it empty, and the child is created by this class's createChild.
			return true;
		}
		
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalLocalInstrument1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// The choice has one position, index 0, and it is mandatory.
			parser.checkLastMandatory(0);
		}
		
	}

	// member variables

	private LocalInstrument2Choice_C1 choice1;

	// constructors

	/**
	 * Constructs a {@link LocalInstrument2Choice}.
	 * @param choice1 Cd (mandatory)
	 */
	public LocalInstrument2Choice(LocalInstrument2Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	/**
	 * Constructs a {@link LocalInstrument2Choice}.
	 */
	public LocalInstrument2Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Only Cd or Prtry in the parent's namespace creates the wrapper; anything else returns
		// null and leaves choice1 as it was.
		if (LocalInstrument2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new LocalInstrument2Choice_C1();
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// On an instance made with the no-argument constructor and never parsed, choice1 is null
		// and this throws NullPointerException.
		choice1.printValue(ps);
	}

	public LocalInstrument2Choice_C1 getChoice1() {
		return choice1;
	}
	
}
