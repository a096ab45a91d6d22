/*
 * Holds one code-or-proprietary alternative for a referred document type and maps it to and from
 * XML. During parsing, the outer createChild asks the nested holder class whether a Cd or Prtry
 * element is next and creates an empty holder for it. The holder's own createChild then builds the
 * chosen alternative and stores it under its element name. Printing hands straight to the holder,
 * so the outer element writes no child tag of its own around Cd or Prtry.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class ReferredDocumentType3Choice extends EbicsElement {

	private static final long serialVersionUID =1L;

	/**
	 * fromCd and fromPrtry pass the same element names that createChild passes to setElement, so a
	 * holder built in code and one filled by parsing store their value under the same name.
	 */
	public static class ReferredDocumentType3Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID =1L;

		protected ReferredDocumentType3Choice_C1 (String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public DocumentType6Code getCd () {
			return get(DocumentType6Code.class, "Cd");
		}

		public static ReferredDocumentType3Choice_C1 fromCd (DocumentType6Code cd) {
			return new ReferredDocumentType3Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry () {
			return get(Max35Text.class, "Prtry");
		}

		public static ReferredDocumentType3Choice_C1 fromPrtry (Max35Text prtry) {
			return new ReferredDocumentType3Choice_C1("Prtry", prtry);
		}

		public ReferredDocumentType3Choice_C1 () {
		}

		/**
		 * Tests only namespace and local name, with no position check, so the caller pairs it with
		 * its own allowChild call.
		 */
		static boolean matches (ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
			}
			return false;
		}

		@Override
		protected boolean isSubSequence () {return true;}

		@Override
		protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives check slot 0, so they compete for one position instead of
				// forming a sequence.
				if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new DocumentType6Code());
				if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement (ElementParser parser) throws org.xml.sax.SAXException {
			parser.checkLastMandatory(0);
		}
	}

	/**
	 * Null until the one-argument constructor or parsing sets it; printValue dereferences it, so
	 * it must be set before printing.
	 */
	private ReferredDocumentType3Choice_C1 choice1;

	public ReferredDocumentType3Choice_C1 getChoice1 () {return choice1;}

	public ReferredDocumentType3Choice (ReferredDocumentType3Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public ReferredDocumentType3Choice () {
	}

	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
		// The holder starts empty here; the matched Cd or Prtry element itself is created
		// afterwards by the holder's createChild.
		if (ReferredDocumentType3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new ReferredDocumentType3Choice_C1();
		return null;
	}

	@Override
	protected void endElement (ElementParser parser) throws org.xml.sax.SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue (EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
