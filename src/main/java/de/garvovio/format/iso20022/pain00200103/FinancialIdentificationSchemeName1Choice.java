/*
 * Parses and prints an XML choice between a Cd code and a Prtry text, wrapped in a container
 * element. During parsing, the outer createChild asks the nested holder class whether a child name
 * belongs to the choice. If it does, the outer element creates a holder, keeps it in choice1 and
 * returns it to the parser. The holder then creates the actual Cd or Prtry child through
 * setElement. Built in code, the holder comes from one of the static factories, and printing the
 * outer element delegates entirely to the holder.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialIdentificationSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class FinancialIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		/**
		 * Used by the static factories to build a holder that already carries one alternative,
		 * under the element name given.
		 */
		protected FinancialIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public ExternalFinancialInstitutionIdentification1Code getCd() {
			return get(ExternalFinancialInstitutionIdentification1Code.class, "Cd");
		}
		public static FinancialIdentificationSchemeName1Choice_C1 fromCd(ExternalFinancialInstitutionIdentification1Code cd) {
			return new FinancialIdentificationSchemeName1Choice_C1("Cd", cd);
		}
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		public static FinancialIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
			return new FinancialIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}
	public FinancialIdentificationSchemeName1Choice_C1() {
	}
			/**
			 * Lets the outer element test a name before any holder exists. It returns true only
			 * for Cd or Prtry in the parent's namespace, so Cd in another namespace gives false.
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
		protected de.garvovio.ebics.schema.EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives are checked with the same index 0. The new child is stored
				// through setElement under its local name, and that result is returned for the
				// parser to fill.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalFinancialInstitutionIdentification1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}			
			return null;
		}	
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// When the holder closes, the check uses index 0, the same index both alternatives are
			// accepted under.
			parser.checkLastMandatory(0);
		}
	}
	private FinancialIdentificationSchemeName1Choice_C1 choice1;
	public FinancialIdentificationSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}
	public FinancialIdentificationSchemeName1Choice(FinancialIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}
    public FinancialIdentificationSchemeName1Choice() {
	}
	@Override
	protected de.garvovio.ebics.schema.EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The name is tested first so that no holder is built for unrelated children. The new
		// holder overwrites any earlier choice1 and is returned so the parser descends into it.
		if (FinancialIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new FinancialIdentificationSchemeName1Choice_C1();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
