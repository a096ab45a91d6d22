/*
 * Represents a document type given either as a code (Cd) or as free text (Prtry). One nested _C1
 * in choice1 holds the chosen alternative under its element name. When parsing, the outer
 * createChild recognises Cd or Prtry and creates the _C1, whose own createChild builds the
 * DocumentType5Code or Max35Text. printValue simply hands the work to the _C1.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class ReferredDocumentType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		/**
		 * Used by the fromCd and fromPrtry factories. They pass "Cd" or "Prtry" as the name, so
		 * the matching getter can find the value.
		 */
		protected ReferredDocumentType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ReferredDocumentType1Choice_C1() {
			super();
		}

		/**
		 * Returns the value stored under "Cd". When the choice was built with fromPrtry, the value
		 * sits under "Prtry" instead.
		 */
		public DocumentType5Code getCd() {
			return get(DocumentType5Code.class, "Cd");
		}

		public static ReferredDocumentType1Choice_C1 fromCd(DocumentType5Code cd) {
			return new ReferredDocumentType1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static ReferredDocumentType1Choice_C1 fromPrtry(Max35Text prtry) {
			return new ReferredDocumentType1Choice_C1("Prtry", prtry);
		}

		/**
		 * Tests only namespace and name, with no ordering check, so the outer element can call it
		 * before requesting its slot.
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
       	 * Either alternative claims slot 0, since only one is held. The new element is registered
       	 * through setElement under localName.
       	 */
       	@Override
       	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
       		if (parser.isParentUri(uri)) {
           		if ("Cd".equals(localName) && parser.allowChild(0)) {
           			return setElement(localName, new DocumentType5Code());
           		}
           		if ("Prtry".equals(localName) && parser.allowChild(0)) {
           			return setElement(localName, new Max35Text());
           		}
           	}
           	return null;
       	}

       	@Override
       	protected void endElement(ElementParser parser) throws SAXException {
       		// Slot 0 is handed to the parser's mandatory check when the element ends.
       		parser.checkLastMandatory(0);
       	}
	}

	private ReferredDocumentType1Choice_C1 choice1;
	public ReferredDocumentType1Choice_C1 getChoice1() {
		return choice1;
	}

	public ReferredDocumentType1Choice(ReferredDocumentType1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public ReferredDocumentType1Choice() {
		super();
	}

	/**
	 * allowChild(0) is asked only after matches succeeds. A fresh _C1 then replaces choice1.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (ReferredDocumentType1Choice_C1.matches(parser, uri, localName)) {
			if (parser.allowChild(0)) {
				return choice1 = new ReferredDocumentType1Choice_C1();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * choice1 must be non-null here. The no-argument constructor leaves it null until parsing sets
	 * it.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
