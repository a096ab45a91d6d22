/*
 * Models a choice element whose single alternative is a "Cd" code. The outer element holds a
 * nested ChoiceElement, C1, that keeps the chosen tag name with its value. During parsing, the
 * outer createChild uses C1.matches plus allowChild(0) to decide when to create an empty C1. C1
 * reports itself as a sub-sequence, and its own createChild creates the code object and records it
 * through setElement under the "Cd" tag. printValue delegates entirely to C1.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class LocalInstrument2Choice_GBIC extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private LocalInstrument2Choice_GBIC_C1 choice1;

	/**
	 * ChoiceElement subclass that pairs a tag name with the element chosen for it.
	 */
	public static class LocalInstrument2Choice_GBIC_C1 extends ChoiceElement {
		
		protected LocalInstrument2Choice_GBIC_C1(String tagName, EbicsElement value) {
			super(tagName, value);
		}

		private static final long serialVersionUID = 1L;

		/**
		 * Reads the stored element back by class and the "Cd" tag, the same pair used when it was
		 * stored.
		 */
		public ExternalLocalInstrument1Code_GBIC getCd () { 
			return get (ExternalLocalInstrument1Code_GBIC.class, "Cd");
		}


		/**
		 * Builds an alternative that already holds the code under "Cd", so output can be built
		 * without parsing.
		 */
		public static LocalInstrument2Choice_GBIC_C1 fromCd (ExternalLocalInstrument1Code_GBIC cd) {
			return new LocalInstrument2Choice_GBIC_C1("Cd", cd);
		}


		public LocalInstrument2Choice_GBIC_C1() {
		}


		/**
		 * Checks only the namespace and the local name, not the position, so callers add their own
		 * allowChild check.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri) &&	"Cd".equals(localName)) {
				return true;
			}
			return false;
		}


		@Override
		protected boolean isSubSequence () {
			return true;
		}


		@Override
		protected EbicsElement createChild (ElementParser parser,	String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName) && parser.allowChild (0)) {
					// setElement records both the tag name and the new code object, which getCd
					// later retrieves.
					return setElement (localName, new ExternalLocalInstrument1Code_GBIC ());
				}
			}
			return null;
		}


		@Override
		protected void endElement (ElementParser parser) throws SAXException {
			parser.checkLastMandatory (0);
		}
	}

	
	public LocalInstrument2Choice_GBIC_C1 getChoice1() {
		return choice1;
	}
	
	
	public LocalInstrument2Choice_GBIC(LocalInstrument2Choice_GBIC_C1 value1) {
		choice1 = value1;
	}


	public LocalInstrument2Choice_GBIC() {
	}


	@Override
	protected EbicsElement createChild (ElementParser parser,	String uri, String localName, String name) throws SAXException {
		if (LocalInstrument2Choice_GBIC_C1.matches(parser, uri, localName) && parser.allowChild (0)) {
			return choice1 = new LocalInstrument2Choice_GBIC_C1();
		}
		return null;
	}


	@Override
	protected void endElement (ElementParser parser) throws SAXException {
		parser.checkLastMandatory (0);
	}


	/**
	 * Prints the chosen alternative in place of its own content, so choice1 must be set, either
	 * through the constructor or by parsing, before printing.
	 */
	@Override
	protected void printValue (EbicsPrintStream ps) {
		choice1.printValue (ps);
	}
}
