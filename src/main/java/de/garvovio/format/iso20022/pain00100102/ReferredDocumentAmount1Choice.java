/*
 * Holds one amount of a referred document, taken from exactly one of five alternative children:
 * DuePyblAmt, DscntApldAmt, RmtdAmt, CdtNoteAmt or TaxAmt, each a CurrencyAndAmount. During
 * parsing, the outer createChild calls the nested class's static matches to see whether an
 * incoming name belongs to the choice, and if so stores a new empty choice object. The amount
 * object itself is made by the nested class's own createChild. In code, one of the from factories
 * builds the choice, the one-argument constructor wraps it, and printValue passes output straight
 * to it.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentAmount1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * The element name given to a factory or to setElement is the key each getter passes to get.
	 * The same five names are spelled in the getters, factories, matches and createChild, and all
	 * these spellings must agree.
	 */
	public static class ReferredDocumentAmount1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected ReferredDocumentAmount1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public CurrencyAndAmount getDuePyblAmt() {
			return get(CurrencyAndAmount.class, "DuePyblAmt");
		}

		public static ReferredDocumentAmount1Choice_C1 fromDuePyblAmt(CurrencyAndAmount duePyblAmt) {
			return new ReferredDocumentAmount1Choice_C1("DuePyblAmt", duePyblAmt);
		}

		public CurrencyAndAmount getDscntApldAmt() {
			return get(CurrencyAndAmount.class, "DscntApldAmt");
		}

		public static ReferredDocumentAmount1Choice_C1 fromDscntApldAmt(CurrencyAndAmount dscntApldAmt) {
			return new ReferredDocumentAmount1Choice_C1("DscntApldAmt", dscntApldAmt);
		}

		public CurrencyAndAmount getRmtdAmt() {
			return get(CurrencyAndAmount.class, "RmtdAmt");
		}

		public static ReferredDocumentAmount1Choice_C1 fromRmtdAmt(CurrencyAndAmount rmtdAmt) {
			return new ReferredDocumentAmount1Choice_C1("RmtdAmt", rmtdAmt);
		}

		public CurrencyAndAmount getCdtNoteAmt() {
			return get(CurrencyAndAmount.class, "CdtNoteAmt");
		}

		public static ReferredDocumentAmount1Choice_C1 fromCdtNoteAmt(CurrencyAndAmount cdtNoteAmt) {
			return new ReferredDocumentAmount1Choice_C1("CdtNoteAmt", cdtNoteAmt);
		}

		public CurrencyAndAmount getTaxAmt() {
			return get(CurrencyAndAmount.class, "TaxAmt");
		}

		public static ReferredDocumentAmount1Choice_C1 fromTaxAmt(CurrencyAndAmount taxAmt) {
			return new ReferredDocumentAmount1Choice_C1("TaxAmt", taxAmt);
		}

		public ReferredDocumentAmount1Choice_C1() {
		}

		/**
		 * The outer createChild calls this before any choice object exists, so its names must stay
		 * identical to those in createChild below. A name added only there could never be reached
		 * through the outer element. Names count only in the parent's namespace.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("DuePyblAmt".equals(localName)) {
					return true;
				}
				if ("DscntApldAmt".equals(localName)) {
					return true;
				}
				if ("RmtdAmt".equals(localName)) {
					return true;
				}
				if ("CdtNoteAmt".equals(localName)) {
					return true;
				}
				if ("TaxAmt".equals(localName)) {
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
			// Every branch passes index 0 to allowChild because whichever alternative appears
			// fills the same single slot. setElement records the local name with a new
			// CurrencyAndAmount and returns that object as the child to parse.
			if (parser.isParentUri(uri)) {
				if ("DuePyblAmt".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new CurrencyAndAmount());
				}
				if ("DscntApldAmt".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new CurrencyAndAmount());
				}
				if ("RmtdAmt".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new CurrencyAndAmount());
				}
				if ("CdtNoteAmt".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new CurrencyAndAmount());
				}
				if ("TaxAmt".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new CurrencyAndAmount());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	/**
	 * Set only by the one-argument constructor or when parsing meets a matching child; printValue
	 * dereferences it directly.
	 */
	private ReferredDocumentAmount1Choice_C1 choice1;

	public ReferredDocumentAmount1Choice_C1 getChoice1() {
		return choice1;
	}

	public ReferredDocumentAmount1Choice(ReferredDocumentAmount1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public ReferredDocumentAmount1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// For example, a TaxAmt child in the parent namespace passes matches, so a fresh empty
		// choice is stored here and returned. The TaxAmt amount object is then made in the
		// choice's createChild.
		if (ReferredDocumentAmount1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new ReferredDocumentAmount1Choice_C1();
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
