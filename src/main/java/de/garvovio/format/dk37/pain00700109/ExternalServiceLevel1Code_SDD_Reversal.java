/*
 * Narrows the service level code: after the inherited 1-to-4 length checks, the text must also be
 * a member of ALLOWED_VALUES, whose only entry is SEPA.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ElementParser;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalServiceLevel1Code_SDD_Reversal extends
		ExternalServiceLevel1Code {
	private static final long serialVersionUID = 1L;

	public ExternalServiceLevel1Code_SDD_Reversal( final String value) {
		super( value);
	}

	public ExternalServiceLevel1Code_SDD_Reversal() {
	}

	/**
	 * Filled once by the static block below and not modified afterwards; it is sized for its
	 * single entry.
	 */
	private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(
			1);
	static {
		ALLOWED_VALUES.add( "SEPA");
	}

	@Override
	protected void endElement( final ElementParser parser) throws SAXException {
		// The parent endElement has already applied the same length bounds before they are
		// repeated here.
		super.endElement( parser);

		if ( value.length() < 1) {
			throw new SAXParseException( "Min length of 1 undershoot.",
					parser.getLocator());
		}
		if ( value.length() > 4) {
			throw new SAXParseException( "Max length of 4 exeeded.",
					parser.getLocator());
		}

		// Membership relies on String equality, so lowercase sepa is rejected, and the message
		// quotes the refused value.
		if ( !ALLOWED_VALUES.contains( value)) {
			throw new SAXParseException( "Value '" + value
					+ "' not allowed", parser.getLocator());
		}
	}
}
