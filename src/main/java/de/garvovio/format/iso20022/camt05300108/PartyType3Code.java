/*
 * Holds a code string and, once its element has closed during parsing, rejects any value outside a
 * fixed set of seven codes. The rejection is a SAXParseException that carries the parser's
 * locator.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PartyType3Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public PartyType3Code(final String value) {
		super( value );
	}

	public PartyType3Code() {
	}

	/**
	 * The lookup is exact and case-sensitive, so "accp" fails the contains test. A null value
	 * fails it too.
	 */
	private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>( 7 );
	static {
		ALLOWED_VALUES.add( "ACCP" );
		ALLOWED_VALUES.add( "ACQR" );
		ALLOWED_VALUES.add( "CISS" );
		ALLOWED_VALUES.add( "DLIS" );
		ALLOWED_VALUES.add( "ITAG" );
		ALLOWED_VALUES.add( "MERC" );
		ALLOWED_VALUES.add( "OPOI" );
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		super.endElement( parser );
		if ( !ALLOWED_VALUES.contains( value ) )
			throw new SAXParseException( "Value '" + value + "' not allowed", parser.getLocator() );
	}

}
