/*
 * Identifies a person in the reversal message by an Id that must match a fixed pattern, plus a
 * restricted scheme name; both are passed to the constructor and neither has a setter. Parsing
 * creates an L1 for Id and the reversal-specific scheme choice for SchmeNm. endElement checks
 * position 1, and printing writes Id and then SchmeNm.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class GenericPersonIdentification1_SDD_Reversal extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Id: Unique and unambiguous identifaction of a person.
	 * 
	 */
	public static class L1 extends Max35Text {
		private static final long serialVersionUID = 1L;

		public L1( final String value) {
			super( value);
		}

		public L1() {
		}

		/**
		 * The pattern requires two letters, two digits, three characters, then 1 to 28 more, where
		 * the later positions accept letters, digits or the listed punctuation, so matching text
		 * is 8 to 35 characters long. For example, AB12XYZ123 splits into AB, 12, XYZ and 123.
		 */
		private final static Pattern PATTERN = Pattern
				.compile( "[a-zA-Z]{2,2}[0-9]{2,2}([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|']){3,3}([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|']){1,28}");

		@Override
		protected void endElement( final ElementParser parser) throws SAXException {
			// The Max35Text checks run before the pattern; the following cast assumes the parser
			// is a SimpleStringElement.Parser, and any other ElementParser would cause a
			// ClassCastException.
			super.endElement( parser);

			( (SimpleStringElement.Parser) parser).checkPattern( PATTERN);
		}
	}

	/**
	 * Id: Unique and unambiguous identifaction of a person.
	 * 
	 */
	private L1 id;

	public L1 getId() {
		return id;
	}

	/**
	 * SchmeNm: Name of the identification scheme, in a coded form as published
	 * by an external list.
	 * 
	 */
	private PersonIdentificationSchemeName1Choice_SDD_Reversal schmeNm;

	public PersonIdentificationSchemeName1Choice_SDD_Reversal getSchmeNm() {
		return schmeNm;
	}

	public GenericPersonIdentification1_SDD_Reversal( final L1 id,
			final PersonIdentificationSchemeName1Choice_SDD_Reversal schmeNm) {
		this.id = id;
		this.schmeNm = schmeNm;
	}

	public GenericPersonIdentification1_SDD_Reversal() {
	}

	@Override
	protected EbicsElement createChild( final ElementParser parser, final String uri,
			final String localName, final String name) throws SAXException {

		if ( parser.isParentUri( uri)) {
			if ( "Id".equals( localName) && parser.allowChild( 0)) {
				// Using L1 here makes the pattern check apply to every parsed Id.
				return id = new L1();
			}
			if ( "SchmeNm".equals( localName) && parser.allowChild( 1)) {
				return schmeNm = new PersonIdentificationSchemeName1Choice_SDD_Reversal();
			}
		}
		return null;
	}

	@Override
	protected void endElement( final ElementParser parser) throws SAXException {
		// Index 1 is the SchmeNm position in createChild, whereas the other identification classes
		// here pass 0.
		parser.checkLastMandatory( 1);
	}

	@Override
	protected void printValue( final EbicsPrintStream ps) {
		ps.printElement( null, "Id", id);
		ps.printElement( null, "SchmeNm", schmeNm);
	}

}
