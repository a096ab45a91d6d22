/*
 * Models a choice between a coded and a proprietary scheme name. The outer element holds one C1,
 * which stores the chosen alternative under its tag name, Cd or Prtry. During parsing, the outer
 * createChild asks C1.matches whether the tag is one of the alternatives and then creates the C1
 * that builds the actual child. When printing, the outer element hands straight to C1's
 * printValue, so no tag of C1's own is written.
 */
package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialIdentificationSchemeName1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Keeps the chosen alternative together with its element name. Because the two-argument
	 * constructor is protected, code outside the package builds a C1 with fromCd or fromPrtry,
	 * which pair the right name with the value.
	 */
	public static class C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public ExternalFinancialInstitutionIdentification1Code getCd() {
			return get(ExternalFinancialInstitutionIdentification1Code.class, "Cd");
		}

		public static C1 fromCd(ExternalFinancialInstitutionIdentification1Code cd) {
			return new C1("Cd", cd);
		}
		
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static C1 fromPrtry(Max35Text prtry) {
			return new C1("Prtry", prtry);
		}
		
		public C1() {
			super();
		}

		/**
		 * Checks only the namespace and the name and never consults allowChild; the outer
		 * createChild calls allowChild afterwards.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if( parser.isParentUri(uri) ) {
				if( "Cd".equals(localName) )
					return true;
				if( "Prtry".equals(localName) )
					return true;
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() {
			return true;
		}		
		
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if( parser.isParentUri(uri) ) {
				// Both alternatives use index 0 because they share one slot. setElement records
				// the tag name with the new element, and its result is handed back to the parser.
				if( "Cd".equals(localName) && parser.allowChild(0) )
					return setElement(localName, new ExternalFinancialInstitutionIdentification1Code());
				if( "Prtry".equals(localName) && parser.allowChild(0) )
					return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Runs the mandatory check for position 0, the slot that Cd and Prtry share.
			parser.checkLastMandatory(0);
		}
	}
	
	private C1 choice1;
	
	public C1 getChoice1() {
		return choice1;
	}

	public FinancialIdentificationSchemeName1Choice(C1 choice1) {
		this.choice1 = choice1;
	}
	
	public FinancialIdentificationSchemeName1Choice() {}
	

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// A C1 is created only after matches accepts the tag and the parser allows position 0;
		// otherwise null is returned.
		if( C1.matches(parser,uri, localName) && parser.allowChild(0) ) {
			this.choice1 = new C1();
			return this.choice1;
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
