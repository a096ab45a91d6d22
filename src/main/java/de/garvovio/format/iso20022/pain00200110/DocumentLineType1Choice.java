/*
 * Wraps a choice between a code (Cd) and a proprietary text (Prtry) for a document line type. The
 * outer element keeps one DocumentLineType1Choice_C1 holder. When the parser meets a Cd or Prtry
 * tag, matches lets the outer createChild create that holder. The holder's own createChild then
 * stores the chosen child with setElement under its tag name. When building by hand, fromCd or
 * fromPrtry create the holder, and printValue hands output straight to it.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class DocumentLineType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Keeps whichever of Cd or Prtry was chosen in the ChoiceElement base under its element name,
	 * and reads it back by class and that name.
	 */
	public static class DocumentLineType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected DocumentLineType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalDocumentLineType1Code getCd() {
			return get(ExternalDocumentLineType1Code.class, "Cd");
		}

		/**
		 * The factory stores the element under "Cd", the same name getCd reads; fromPrtry does the
		 * same with "Prtry".
		 */
		public static DocumentLineType1Choice_C1 fromCd(ExternalDocumentLineType1Code cd) {
			return new DocumentLineType1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static DocumentLineType1Choice_C1 fromPrtry(Max35Text prtry) {
			return new DocumentLineType1Choice_C1("Prtry", prtry);
		}

		public DocumentLineType1Choice_C1() {
			super();
		}

		/**
		 * Checks only the namespace and tag name, not any allowChild position. This lets the outer
		 * createChild test whether a tag belongs to this choice before it creates the holder.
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
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives pass the same index 0 to allowChild.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalDocumentLineType1Code());
				} else if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private DocumentLineType1Choice_C1 choice1;

	public DocumentLineType1Choice_C1 getChoice1() {
		return choice1;
	}

	public DocumentLineType1Choice(DocumentLineType1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public DocumentLineType1Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
		// A matching tag creates a new holder and returns it. The outer class never creates the Cd
		// or Prtry element itself.
		if (DocumentLineType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new DocumentLineType1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Delegates to the holder and writes no element name of its own for choice1, unlike the
		// printElement calls in the sibling classes.
		choice1.printValue(ps);
	}
}
