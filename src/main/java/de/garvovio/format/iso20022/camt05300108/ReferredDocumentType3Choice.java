/*
 * Models an element in a referred document type that holds exactly one alternative: a Cd code of
 * type DocumentType6Code or a Prtry free text. Parsing runs in two steps. First the outer
 * createChild sees a Cd or Prtry tag, via matches, and creates an empty
 * ReferredDocumentType3Choice_C1. Then that holder's createChild stores the concrete value under
 * the tag name, where getCd or getPrtry finds it. For output, values are built with fromCd or
 * fromPrtry and wrapped by the one-argument constructor. printValue writes only what the holder
 * contains.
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
public class ReferredDocumentType3Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Remains null until a Cd or Prtry tag is parsed or the choice constructor supplies it.
	 */
	private ReferredDocumentType3Choice_C1 choice1;

	public ReferredDocumentType3Choice_C1 getChoice1() {
		return choice1;
	}

	// --- Choice Elements ---
	public static class ReferredDocumentType3Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected ReferredDocumentType3Choice_C1(String name, EbicsElement element) {
			super(name, element);
		}

		public DocumentType6Code getCd() {
			return get(DocumentType6Code.class, "Cd");
		}

		/**
		 * Uses the name "Cd", matching the key getCd passes to get.
		 */
		public static ReferredDocumentType3Choice_C1 fromCd(DocumentType6Code element) {
			return new ReferredDocumentType3Choice_C1("Cd", element);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static ReferredDocumentType3Choice_C1 fromPrtry(Max35Text element) {
			return new ReferredDocumentType3Choice_C1("Prtry", element);
		}

		public ReferredDocumentType3Choice_C1() {
			super();
		}

		/**
		 * Decides only on namespace and tag name. Position rules come from the allowChild call in
		 * the outer createChild. Unknown tags and foreign namespaces return false.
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
				// Cd and Prtry both use position 0 because only one of them may appear.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new DocumentType6Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			// Null tells the parser that no alternative was created for this tag.
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {

			parser.checkLastMandatory(0);

		}

	}

	// --- Constructor Choice Elements ---
	public ReferredDocumentType3Choice(ReferredDocumentType3Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	// --- Constructor for Parser ---
	public ReferredDocumentType3Choice() {
		super();
	}

	// --- Parsing ---
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
			throws SAXException {

		if (ReferredDocumentType3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			// The holder is created empty. The actual Cd or Prtry element is added by its own
			// createChild.
			return choice1 = new ReferredDocumentType3Choice_C1();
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

		// Needs choice1 to be non-null. A parsed instance with neither alternative throws
		// NullPointerException here.
		choice1.printValue(ps);

	}

}
