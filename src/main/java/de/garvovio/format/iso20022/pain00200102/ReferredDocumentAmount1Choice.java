/*
 * Models an amount of a referred document as one of five alternatives, each a CurrencyAndAmount.
 * When parsing, the outer createChild asks ReferredDocumentAmount1Choice_C1.matches whether the
 * element name is one of the five and, if so, creates the choice object. That object's createChild
 * then builds the amount and records which name it came from. Printing delegates wholly to the
 * choice. When built by hand, the choice comes from one of the from... factories and is passed to
 * the constructor.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentAmount1Choice extends EbicsRootElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Each factory stores its value under a fixed element name, and the getter of the same
	 * alternative asks get for that name, so the two strings must stay equal.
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
		

		public ReferredDocumentAmount1Choice_C1() {}

		/**
		 * Mirrors the five names in createChild. A name listed here but missing there would be
		 * accepted by the parent and then get null from the choice.
		 */
		static boolean matches(ElementParser p, String uri, String localName) {
			if(p.isParentUri(uri)) {
				if("DuePyblAmt".equals(localName)) return true;
				if("DscntApldAmt".equals(localName)) return true;
				if("RmtdAmt".equals(localName)) return true;
				if("CdtNoteAmt".equals(localName)) return true;
				if("TaxAmt".equals(localName)) return true;
			}
			return false;
		}

		/**
		 * All branches share index 0, since only one alternative can occur. setElement returns the
		 * created amount for the parser to fill.
		 */
		@Override
		protected EbicsElement createChild(ElementParser p, String uri, String localName, String name) throws SAXException {
			if(p.isParentUri(uri)) {
				if("DuePyblAmt".equals(localName) && p.allowChild(0)) {
					return setElement(localName, new CurrencyAndAmount());
				}
				if("DscntApldAmt".equals(localName) && p.allowChild(0)) {
					return setElement(localName, new CurrencyAndAmount());
				}
				if("RmtdAmt".equals(localName) && p.allowChild(0)) {
					return setElement(localName, new CurrencyAndAmount());
				}
				if("CdtNoteAmt".equals(localName) && p.allowChild(0)) {
					return setElement(localName, new CurrencyAndAmount());
				}
				if("TaxAmt".equals(localName) && p.allowChild(0)) {
					return setElement(localName, new CurrencyAndAmount());
				}
				
			}
			return null;
		}
		protected void endElement(ElementParser p) throws SAXException {
			p.checkLastMandatory(0);
		}
	}

	@Override
	public String name() {
		return "ReferredDocumentAmount1Choice";
	}

	@Override
	protected void addNamespaceDecls(EbicsPrintStream s) {}
	
	private ReferredDocumentAmount1Choice_C1 choice1;

	public ReferredDocumentAmount1Choice_C1 getChoice1() {
		return choice1;
	}

	public ReferredDocumentAmount1Choice(ReferredDocumentAmount1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public ReferredDocumentAmount1Choice() {}

	/**
	 * No separate namespace test is needed here because matches already calls isParentUri.
	 */
	@Override
	protected EbicsElement createChild(ElementParser p, String uri, String localName, String name) throws SAXException {
		if(ReferredDocumentAmount1Choice_C1.matches(p, uri, localName) && p.allowChild(0)) {
			choice1 = new ReferredDocumentAmount1Choice_C1();
			return choice1;
		}
		return null;
	}
	protected void endElement(ElementParser p) throws SAXException {
		p.checkLastMandatory(0);
	}
	/**
	 * choice1 must be set before printing. After the no-argument constructor it stays null until
	 * an alternative is parsed, and this line would then throw a NullPointerException.
	 */
	@Override
	protected void printValue(EbicsPrintStream s) {
		choice1.printValue(s);
	}
}
