package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>
 * FinancialIdentificationSchemeName1Choice 
 * Sets of elements used to identify a financial institution.
 * <pre>
 * &lt;complexType name="FinancialIdentificationSchemeName1Choice">
 * 	&lt;choice>
 * 		&lt;element name="Cd" type="ExternalFinancialInstitutionIdentification1Code"/>
 * 		&lt;element name="Prtry" type="Max35Text"/>
 * 	&lt;/choice>
 * &lt;/complexType></pre>
 */
public class FinancialIdentificationSchemeName1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	/**
	 * <p>Name of the identification scheme.</p>
	 * <pre>
	 * &lt;choice>
	 *		&lt;element name="Cd" type="ExternalFinancialInstitutionIdentification1Code"/>
	 *		&lt;element name="Prtry" type="Max35Text"/>
	 * &lt;/choice></pre>
	 */
	public static class FinancialIdentificationSchemeName1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;
		
		/**
		 * The tag name records which branch of the choice is held, so only the getter for that tag
		 * returns the stored value.
		 */
		protected FinancialIdentificationSchemeName1Choice_C1(String tn, EbicsElement value){
			super(tn, value);
		}
		
		/**
		 * <p>Name of the identification scheme, in a coded form as published by an external list.</p>
		 * 
		 * @see ExternalFinancialInstitutionIdentification1Code ExternalFinancialInstitutionIdentification1Code
		 */
		public ExternalFinancialInstitutionIdentification1Code getCd(){
			// Returns the value only when this choice was built or parsed as "Cd".
			return get(ExternalFinancialInstitutionIdentification1Code.class, "Cd");
		}
		/**
		 * <p>Set value for parent structure</p>
		 * @param Cd Name of the identification scheme, in a coded form as published by an external list.
		 */
		public static FinancialIdentificationSchemeName1Choice_C1 fromCd(ExternalFinancialInstitutionIdentification1Code Cd){
			return new FinancialIdentificationSchemeName1Choice_C1("Cd", Cd);
		}
		
		/**
		 * <p>Name of the identification scheme, in a free text form.</p>
		 */
		public Max35Text getPrtry(){
			return get(Max35Text.class, "Prtry");
		}
		/**
		 * <p>Set value for parent structure</p>
		 * @param Prtry Name of the identification scheme, in a free text form.
		 */
		public static FinancialIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text Prtry){
			return new FinancialIdentificationSchemeName1Choice_C1("Prtry", Prtry);
		}
		
		public FinancialIdentificationSchemeName1Choice_C1() { }
		
		/**
		 * Lets the outer element decide, before creating the choice, whether a child tag belongs
		 * to it; only "Cd" and "Prtry" in the parent namespace qualify.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
			}
			return false;
		}

		/**
		 * The choice has no tag of its own, so its children are read as part of the enclosing
		 * element's sequence.
		 */
		@Override
		protected boolean isSubSequence() { return true; }

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)){
				// Both branches check slot 0, so only one of "Cd" and "Prtry" is accepted, which
				// keeps the choice exclusive.
				if ("Cd".equals(localName) && parser.allowChild(0)) 
					return setElement(localName, new ExternalFinancialInstitutionIdentification1Code());
				else if ("Prtry".equals(localName) && parser.allowChild(0)) 
					return setElement(localName, new Max35Text());
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Fails the parse when neither alternative appeared, since slot 0 is mandatory.
			parser.checkLastMandatory(0);
		}
	}

	private FinancialIdentificationSchemeName1Choice_C1 choice1;
	
	public FinancialIdentificationSchemeName1Choice_C1 getChoice1(){ return choice1; }
	
	public FinancialIdentificationSchemeName1Choice(FinancialIdentificationSchemeName1Choice_C1 choice1){
		this.choice1 = choice1;
	}
	public FinancialIdentificationSchemeName1Choice(){
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The wrapper is created only for a matching tag; the choice then handles that same tag
		// through its own createChild.
		if (FinancialIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) 
			return choice1 = new FinancialIdentificationSchemeName1Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// A scheme name with no alternative inside is rejected.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The choice is printed directly without a wrapper tag; calling this before choice1 is set
		// throws a NullPointerException.
		choice1.printValue(ps);
	}
}
