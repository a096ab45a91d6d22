/*
 * Wraps one choice between a coded return reason (Cd) and a proprietary text (Prtry), kept in a
 * single ReturnReason5Choice_C1. When parsing, the outer createChild asks the static matches
 * method whether the element is Cd or Prtry, and then creates an empty C1. The inner createChild
 * puts the real child into that C1 via setElement, keyed by its local name. When building by hand,
 * fromCd or fromPrtry yields a filled C1 for the one-argument constructor, and printValue forwards
 * to it.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Nachrichtenelement: Rückgabegrund
 * Codierung
 *  - c = CodeSet
 * Beschreibung
 * 	- Wert aus der ExternalReturnReason1Code oder proprietärer Wert
 */
public class ReturnReason5Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class ReturnReason5Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected ReturnReason5Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		/**
		 * Coded.
		 * 
		 * Codierung
		 *  - c = CodeSet
		 * Beschreibung
		 * 	- Wert aus der ExternalReturnReason1Code
		 */
		public ExternalReturnReason1Code getCd() {
			return get(ExternalReturnReason1Code.class, "Cd");
		}

		/**
		 * Stores the code under the element name Cd, the same key that getCd passes to get.
		 */
		public static ReturnReason5Choice_C1 fromCd(ExternalReturnReason1Code cd) {
			return new ReturnReason5Choice_C1("Cd",cd);
		}

		/**
		 * Proprietary.
		 * 
		 */
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static ReturnReason5Choice_C1 fromPrtry(Max35Text prtry) {
			return new ReturnReason5Choice_C1("Prtry",prtry);
		}

		public ReturnReason5Choice_C1() {
			super();
			
		}

		/**
		 * Does no ordering check of its own; it reports only whether the name and URI fit one of
		 * the two alternatives.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if("Cd".equals(localName)) return true;
				if("Prtry".equals(localName)) return true;			
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if(parser.isParentUri(uri)) {
				// Both alternatives claim index 0, since only one of them fills the single slot of
				// the choice.
				if("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalReturnReason1Code());
				if("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());			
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

	public ReturnReason5Choice(ReturnReason5Choice_C1 choice1){
		this.choice1 = choice1;
	}

	public ReturnReason5Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The parser's allowChild(0) decides whether a choice may start here; a matching name
		// alone is not enough.
		if (ReturnReason5Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new ReturnReason5Choice_C1();	
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Requires choice1 to be present, from the constructor or from parsing, since printValue
		// calls it directly.
		choice1.printValue(ps);
	}
}
