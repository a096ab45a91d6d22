/*
 * Models an element whose content is one of two alternatives, a Cd code or a Prtry text, read from
 * XML through an ElementParser and written back through an EbicsPrintStream. The outer class holds
 * one wrapper, the nested choice class, which stores whichever alternative it is given under that
 * alternative's local name. During parsing, the outer createChild asks the nested matches whether
 * an incoming element is one of the alternatives and, if so, creates and stores the wrapper. The
 * wrapper's own createChild builds the concrete child for the same two names.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentLineType1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;


	public static class DocumentLineType1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected DocumentLineType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalDocumentLineType1Code getCd() {
			return get(ExternalDocumentLineType1Code.class, "Cd");
		}

		/**
		 * Builds a wrapper that already carries the Cd alternative, for building the element in
		 * code rather than parsing it; fromPrtry does the same for the other alternative.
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
		 * Only Cd or Prtry in the parent's namespace count; any other name or namespace returns
		 * false, so the outer createChild returns null for it.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) {
					return true;
				} else if ("Prtry".equals(localName)) {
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
				// Both branches pass the same index 0 to allowChild because they fill one
				// position. setElement records the child under its local name, which is the key
				// getCd and getPrtry pass to get.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalDocumentLineType1Code());
				} else if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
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
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The wrapper is stored in choice1 and returned to the caller; it holds no alternative
		// until its own createChild runs.
		if (DocumentLineType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new DocumentLineType1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Prints the chosen alternative with no enclosing tag of its own. choice1 must be set, by
		// parsing or by the one-argument constructor, before this runs.
		choice1.printValue(ps);
	}
}
