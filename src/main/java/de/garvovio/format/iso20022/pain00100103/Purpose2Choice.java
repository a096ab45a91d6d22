/*
 * Represents a purpose given either as a code (Cd) or as free text (Prtry). The outer element
 * keeps one nested _C1 in choice1, and the _C1 stores the single alternative together with its
 * element name. Parsing goes through the outer createChild, which recognises either name and
 * creates the _C1, then through the _C1's createChild, which builds the value. Printing is handed
 * entirely to the _C1.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Purpose2Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Created empty during parsing, or through fromCd or fromPrtry when building output. The name
	 * passed to the superclass decides which of getCd and getPrtry returns the value.
	 */
	public static class Purpose2Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected Purpose2Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public Purpose2Choice_C1() {
			super();
		}

		public ExternalPurpose1Code getCd() {
			return get(ExternalPurpose1Code.class, "Cd");
		}

		public static Purpose2Choice_C1 fromCd(ExternalPurpose1Code cd) {
			return new Purpose2Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static Purpose2Choice_C1 fromPrtry(Max35Text prtry) {
			return new Purpose2Choice_C1("Prtry", prtry);
		}

		/**
		 * Tests only the namespace and the two names. The caller applies allowChild afterwards.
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

       	/**
       	 * Cd and Prtry both ask for slot 0 because only one is held. setElement stores the name
       	 * with the new object, and its result is what createChild returns.
       	 */
       	@Override
       	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
       		if (parser.isParentUri(uri)) {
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
       		// Refers to slot 0, the one both alternatives share.
       		parser.checkLastMandatory(0);
       	}
	}

	private Purpose2Choice_C1 choice1;
	public Purpose2Choice_C1 getChoice1() {
		return choice1;
	}

	/**
	 * For building output, pass a _C1 made by fromCd or fromPrtry.
	 */
	public Purpose2Choice(Purpose2Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	/**
	 * choice1 stays null until parsing sets it, and printValue calls choice1.printValue. An
	 * element built this way must therefore be filled by parsing before it is printed.
	 */
	public Purpose2Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (Purpose2Choice_C1.matches(parser, uri, localName)) {
			if (parser.allowChild(0)) {
				return choice1 = new Purpose2Choice_C1();
			}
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
