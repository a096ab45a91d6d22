/*
 * Models an element holding one of two alternatives: a code under "Cd" or text under "Prtry". On
 * parsing, the outer createChild uses the nested class's matches to recognise either name and
 * creates an empty nested holder. The holder's own createChild then stores the actual child
 * through setElement. On writing, the outer printValue hands off to the holder, so the holder's
 * stored alternative is written as this element's content.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentLineType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Holder for the chosen alternative. The static fromCd and fromPrtry factories build one
	 * already filled for output, while the public no-argument constructor is what parsing uses
	 * before any child arrives.
	 */
	public static class DocumentLineType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		/**
		 * Reads the child stored under the name "Cd" through the base class's typed get.
		 */
		public ExternalDocumentLineType1Code getCd() { return get(ExternalDocumentLineType1Code.class, "Cd"); }
		public static DocumentLineType1Choice_C1 fromCd(ExternalDocumentLineType1Code cd) { return new DocumentLineType1Choice_C1("Cd", cd); }
		public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }
		public static DocumentLineType1Choice_C1 fromPrtry(Max35Text prtry) { return new DocumentLineType1Choice_C1("Prtry", prtry); }
		protected DocumentLineType1Choice_C1(String elementName, EbicsElement element) { super(elementName, element); }
		public DocumentLineType1Choice_C1() { }
		/**
		 * Tests only namespace and local name and claims no slot. The outer class combines it with
		 * its own allowChild(0), so "Cd" in the parent's namespace gives true and "Amt" gives
		 * false.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
				else if ("Prtry".equals(localName)) return true;
			}
			return false;
		}
		@Override
		protected boolean isSubSequence() { return true; }
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives claim slot 0, the holder's only position, and setElement
				// records the local name together with the new child.
				if ("Cd".equals(localName) && parser.allowChild(0)) { return setElement(localName, new ExternalDocumentLineType1Code()); }
				else if ("Prtry".equals(localName) && parser.allowChild(0)) { return setElement(localName, new Max35Text()); }
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	private DocumentLineType1Choice_C1 choice1;
	public DocumentLineType1Choice_C1 getChoice1() { return choice1; }

	public DocumentLineType1Choice(DocumentLineType1Choice_C1 choice1) { this.choice1 = choice1; }
	public DocumentLineType1Choice() { }
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The holder is created empty here and is filled by its own createChild with the Cd or
		// Prtry child.
		if (DocumentLineType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) { return choice1 = new DocumentLineType1Choice_C1(); }
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Asks the parser to check the mandatory child at index 0, which is the choice holder.
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The outer element writes nothing of its own and lets the holder print whichever
		// alternative it stores.
		choice1.printValue(ps);
	}
}
