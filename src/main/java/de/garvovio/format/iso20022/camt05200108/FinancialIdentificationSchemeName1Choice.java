/*
 * Models a choice in which the element carries either a Cd code or a Prtry free-text name, held in
 * one nested wrapper. During parsing, the outer createChild builds the wrapper when matches
 * accepts the child name, and the wrapper's createChild then builds and stores the actual child.
 * Printing passes from the outer element to the wrapper.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Definition: Exactly one Code or Proprietary element must be present.
 */
public class FinancialIdentificationSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Wrapper holding whichever alternative was chosen, stored under its element name through the
	 * ChoiceElement base.
	 */
	public static class FinancialIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		
		protected FinancialIdentificationSchemeName1Choice_C1( String elementName, EbicsElement element ) {
			super( elementName, element );
		}
		
		/**
		 * Definition: Specifies the identification scheme used to identify the financial institution or branch.
		 */
		public ExternalFinancialInstitutionIdentification1Code getCd() {
			return get( ExternalFinancialInstitutionIdentification1Code.class, "Cd" );
		}
		
		/**
		 * Definition: Specifies the identification scheme used to identify the financial institution or branch.
		 */
		public static FinancialIdentificationSchemeName1Choice_C1 fromCd( ExternalFinancialInstitutionIdentification1Code cd ) {
			return new FinancialIdentificationSchemeName1Choice_C1( "Cd", cd );
		}
		
		/**
		 * Definition: Proprietary financial institution or branch identification scheme name, in a free text form.
		 */
		public Max35Text getPrtry() {
			return get( Max35Text.class, "Prtry" );
		}
		
		/**
		 * Definition: Proprietary financial institution or branch identification scheme name, in a free text form.
		 */
		public static FinancialIdentificationSchemeName1Choice_C1 fromPrtry( Max35Text prtry ) {
			return new FinancialIdentificationSchemeName1Choice_C1( "Prtry", prtry );
		}
		
		public FinancialIdentificationSchemeName1Choice_C1() {
			super();
		}
		
		/**
		 * Called by the outer element to decide, before any wrapper is built, whether a child
		 * belongs to this choice. The namespace must match the parent's, and the local name must
		 * be Cd or Prtry.
		 */
		static boolean matches( ElementParser parser, String uri, String localName ) {
			if( parser.isParentUri( uri ) ) {
				if( "Cd".equals( localName ) )
					return true;
				if( "Prtry".equals( localName ) )
					return true;
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() {
			return true;
		}
		
		@Override
		protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
			if( parser.isParentUri( uri ) ) {
				// Both alternatives request child index 0, so they compete for the same slot.
				if( "Cd".equals( localName ) && parser.allowChild( 0 ) )
					return setElement( localName, new ExternalFinancialInstitutionIdentification1Code() );
				if( "Prtry".equals( localName ) && parser.allowChild( 0 ) )
					return setElement( localName, new Max35Text() );
			}
			return null;
		}
		
		@Override
		protected void endElement( ElementParser parser ) throws SAXException {
			// Checks slot 0 as the mandatory last child when the wrapper's element closes.
			parser.checkLastMandatory( 0 );
		}
	}
	
	private FinancialIdentificationSchemeName1Choice_C1 choice1;
	
	public FinancialIdentificationSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}
	
	public FinancialIdentificationSchemeName1Choice( FinancialIdentificationSchemeName1Choice_C1 choice1 ) {
		this.choice1 = choice1;
	}
	
	public FinancialIdentificationSchemeName1Choice() {
		super();
	}
	
	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
		// Child names are tested with matches first, so only a Cd or Prtry child in the parent's
		// namespace creates the wrapper. The new wrapper is both stored in choice1 and returned to
		// the parser.
		if( FinancialIdentificationSchemeName1Choice_C1.matches( parser, uri, localName ) && parser.allowChild( 0 ) )
			return choice1 = new FinancialIdentificationSchemeName1Choice_C1();
		
		return null;
	}
	
	@Override
	protected void endElement( ElementParser parser ) throws SAXException {
		// Slot 0, the wrapper, is checked as the mandatory last child when this element ends.
		parser.checkLastMandatory( 0 );
	}
	
	@Override
	protected void printValue( EbicsPrintStream ps ) {
		// Output is delegated entirely to the wrapper held in choice1.
		choice1.printValue( ps );
	}
	
}
