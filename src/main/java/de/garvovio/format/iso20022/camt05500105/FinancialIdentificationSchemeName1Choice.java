/*
 * Represents an element whose content is one of two alternatives, Cd or Prtry, held in a nested
 * ChoiceElement. During parsing, the outer createChild uses the nested matches test to create the
 * wrapper when a Cd or Prtry child arrives. The wrapper's own createChild then stores the actual
 * alternative under its element name. Printing delegates to the wrapper, so only the stored
 * alternative is written.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialIdentificationSchemeName1Choice  extends EbicsElement { 
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * The constructor is protected, so outside code builds a filled wrapper through fromCd or
	 * fromPrtry, and each of these stores one named alternative.
	 */
	public static class FinancialIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		protected FinancialIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		/**
		 * Looks up the stored element by the name Cd and the expected class; getPrtry does the
		 * same for Prtry.
		 */
		public ExternalFinancialInstitutionIdentification1Code getCd() {return get(ExternalFinancialInstitutionIdentification1Code.class, "Cd");};
		public static FinancialIdentificationSchemeName1Choice_C1 fromCd(ExternalFinancialInstitutionIdentification1Code value) {
			return new FinancialIdentificationSchemeName1Choice_C1("Cd", value);
		}
		public Max35Text getPrtry() {return get(Max35Text.class, "Prtry");};
		public static FinancialIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text value) {
			return new FinancialIdentificationSchemeName1Choice_C1("Prtry", value);
		}
		public FinancialIdentificationSchemeName1Choice_C1 () {
		}
		/**
		 * This method is static so the outer class can test an incoming child before any wrapper
		 * exists. It accepts only Cd or Prtry in the parent's namespace.
		 */
		static boolean matches (ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
			}
			return false;
		}
		@Override protected boolean isSubSequence() {
			return true;
		}
		@Override protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
			if (parser.isParentUri(uri)){
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalFinancialInstitutionIdentification1Code());
				} 			
				// Both alternatives ask allowChild for position 0, so they share a single slot.
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				} 
			}
			return null;
		}
		@Override protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	
	private FinancialIdentificationSchemeName1Choice_C1 choice1;	public FinancialIdentificationSchemeName1Choice_C1 getChoice1() { return choice1; }
	
	public FinancialIdentificationSchemeName1Choice (FinancialIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public FinancialIdentificationSchemeName1Choice () {
	}
	
	@Override protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
		if (FinancialIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new FinancialIdentificationSchemeName1Choice_C1(); 
		}
		return null;
	}
	
	@Override protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
		
	}
	
}
