/*
 * Wraps a choice between a document type code and a proprietary text for a referred document's
 * type. The outer element owns one holder, created when matches recognises Cd or Prtry. The
 * holder's createChild builds the actual value and records it with setElement under the element
 * name, and getCd or getPrtry read it back by that name. fromCd and fromPrtry build a holder ready
 * for the outer constructor. Printing is handed to the holder.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentType3Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	private ReferredDocumentType3Choice_C1 choice1;

	public static class ReferredDocumentType3Choice_C1 extends ChoiceElement {
	private static final long serialVersionUID = 1L;
		protected ReferredDocumentType3Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public DocumentType6Code getCd() {
			// Reads the element stored under "Cd", whether it came from fromCd or from parsing.
			return get(DocumentType6Code.class, "Cd");
		}
		public static ReferredDocumentType3Choice_C1 fromCd(DocumentType6Code cd) {
			return new ReferredDocumentType3Choice_C1("Cd", cd);
		}
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		/**
		 * Stores the element under "Prtry" so that getPrtry can find it.
		 */
		public static ReferredDocumentType3Choice_C1 fromPrtry(Max35Text prtry) {
			return new ReferredDocumentType3Choice_C1("Prtry", prtry);
		}

		public ReferredDocumentType3Choice_C1() {
			super();
		}

		/**
		 * Examines only namespace and name, letting the outer createChild decide on a holder
		 * before any value exists.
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
				// Both alternatives are checked at position 0 since they fill the same single
				// slot.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new DocumentType6Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Passes 0, the only position in this choice.
			parser.checkLastMandatory(0);
		}
	}

	public ReferredDocumentType3Choice_C1 getChoice1() {
		return choice1;
	}

	public ReferredDocumentType3Choice(ReferredDocumentType3Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public ReferredDocumentType3Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only the holder is created here; the holder builds the chosen value object itself.
		if (ReferredDocumentType3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new ReferredDocumentType3Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Output is entirely the holder's; this wrapper writes no element of its own.
		choice1.printValue(ps);
	}
}
