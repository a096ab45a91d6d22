/*
 * Holds a scheme name that is either a code (Cd) or a proprietary text (Prtry). The outer element
 * keeps a single nested choice object. When the parser meets Cd or Prtry, the outer element first
 * creates that nested object. The nested object then creates the actual child and records it,
 * together with its element name, through setElement. The typed getters read the value back
 * through get, and printing is delegated to the nested object.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected PersonIdentificationSchemeName1Choice_C1(final String elementName, final EbicsElement element) {
			super( elementName, element );
		}

		// Cd

		public ExternalPersonIdentification1Code getCd() {
			return get( ExternalPersonIdentification1Code.class, "Cd" );
		}

		/**
		 * These factories are for building a value by hand: each one pairs the value with its
		 * element name, either Cd or Prtry.
		 */
		public static PersonIdentificationSchemeName1Choice_C1 fromCd(final ExternalPersonIdentification1Code cd) {
			return new PersonIdentificationSchemeName1Choice_C1( "Cd", cd );
		}

		// Prtry

		public Max35Text getPrtry() {
			return get( Max35Text.class, "Prtry" );
		}

		public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(final Max35Text prtry) {
			return new PersonIdentificationSchemeName1Choice_C1( "Prtry", prtry );
		}

		public PersonIdentificationSchemeName1Choice_C1() {
		}

		/**
		 * A static pre-check, used by the outer createChild before any nested object exists. It
		 * ignores position and tests only the namespace and the name.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName) {
			if ( parser.isParentUri( uri ) ) {
				if ( "Cd".equals( localName ) )
					return true;
				if ( "Prtry".equals( localName ) )
					return true;
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
				final String name) throws SAXException {
			if ( parser.isParentUri( uri ) ) {
				// Both branches check position 0, which is the single slot of the choice.
				if ( "Cd".equals( localName ) && parser.allowChild( 0 ) ) {
					return setElement( localName, new ExternalPersonIdentification1Code() );
				}
				if ( "Prtry".equals( localName ) && parser.allowChild( 0 ) ) {
					return setElement( localName, new Max35Text() );
				}
			}
			return null;
		}

		@Override
		protected void endElement(final ElementParser parser) throws SAXException {
			// checkLastMandatory(0) runs at close both here and in the outer element, each time
			// for that element's own position 0.
			parser.checkLastMandatory( 0 );
		}

	}

	// choice1

	private PersonIdentificationSchemeName1Choice_C1 choice1;

	public PersonIdentificationSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}

	public PersonIdentificationSchemeName1Choice(final PersonIdentificationSchemeName1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public PersonIdentificationSchemeName1Choice() {
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {
		// matches is tested before allowChild, so the parser only judges names that this choice
		// can hold.
		if ( PersonIdentificationSchemeName1Choice_C1.matches( parser, uri, localName ) && parser.allowChild( 0 ) ) {
			return choice1 = new PersonIdentificationSchemeName1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory( 0 );
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		choice1.printValue( ps );
	}
}
