/*
 * Represents a choice between a code under Cd and a Max35Text under Prtry. On seeing either name,
 * the outer element creates an empty TaxAmountType1Choice_C1, which the parser then fills through
 * the nested createChild. setElement records which branch was taken, and the typed getters read it
 * back by name. Printing delegates straight to the nested object's printValue.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Built either empty for the parser or through fromCd or fromPrtry, which name the branch at
	 * construction.
	 */
	public static class TaxAmountType1Choice_C1 extends ChoiceElement  {
		private static final long serialVersionUID = 1L;
		protected TaxAmountType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		/**
		 * Looks up the stored element through the base class by the name Cd; getPrtry does the
		 * same with Prtry.
		 */
		public ExternalTaxAmountType1Code getCd() {
			return get(ExternalTaxAmountType1Code.class, "Cd");
		}
		public static TaxAmountType1Choice_C1 fromCd(ExternalTaxAmountType1Code cd) {
			return new TaxAmountType1Choice_C1("Cd", cd);
		}
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		public static TaxAmountType1Choice_C1 fromPrtry(Max35Text prtry) {
			return new TaxAmountType1Choice_C1("Prtry", prtry);
		}
		public TaxAmountType1Choice_C1() {
		}
		/**
		 * Lets the outer createChild decide, before any nested object exists, whether a child name
		 * belongs to this choice; either name gives true only in the parent namespace.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri))
				if("Cd".equals(localName))
					return true;
				else if("Prtry".equals(localName))
					return true;
			return false;
		}
		@Override
		protected boolean isSubSequence() {
			return true;
		}
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			// Both branches use index 0 because only one of the two appears; any other name or
			// namespace gives null.
			if(parser.isParentUri(uri))
				if("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalTaxAmountType1Code());
				else if("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	private TaxAmountType1Choice_C1 choice1;
	public TaxAmountType1Choice_C1 getChoice1() {
		return choice1;
	}
	public TaxAmountType1Choice(TaxAmountType1Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	public TaxAmountType1Choice() {
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The outer element accepts the child only when matches agrees, then returns the new
		// choice object so that the parser fills it.
		if(TaxAmountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new TaxAmountType1Choice_C1();
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// There is no null check, so choice1 must be set, by parsing or by the constructor, before
		// printing.
		this.choice1.printValue(ps);
	}
}
