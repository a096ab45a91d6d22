/*
 * Validates a code string when its element closes, throwing a SAXParseException with the parser's
 * locator unless the value is one of six fixed codes.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PartyType4Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;

	public PartyType4Code(final String value) {
		super( value );
	}

	public PartyType4Code() {
	}

	private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>( 6 );
	static {
		ALLOWED_VALUES.add( "ACCP" );
		ALLOWED_VALUES.add( "ACQR" );
		ALLOWED_VALUES.add( "CISS" );
		ALLOWED_VALUES.add( "ITAG" );
		ALLOWED_VALUES.add( "MERC" );
		ALLOWED_VALUES.add( "TAXH" );
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		super.endElement( parser );
		// The superclass handling runs first, and the value it leaves in the field is tested
		// afterwards. For example, "TAXH" passes, but "DLIS" is rejected by this set.
		if ( !ALLOWED_VALUES.contains( value ) )
			throw new SAXParseException( "Value '" + value + "' not allowed", parser.getLocator() );
	}

}
