/*
 * Identifies a financial institution by an Id whose only accepted text is NOTPROVIDED. The nested
 * L1 adds that restriction on top of Max35Text. The outer element creates an L1 for its Id child,
 * requires it with checkLastMandatory at index 0, and prints it under Id.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class GenericFinancialIdentification1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Id: Unique and unambiguous identification of a party.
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
		 * Populated once by the static block and only read afterwards.
		 */
		private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(
				1);
		static {
			ALLOWED_VALUES.add( "NOTPROVIDED");
		}

		@Override
		protected void endElement( final ElementParser parser) throws SAXException {
			// The Max35Text checks run first; after that, anything other than the exact string
			// NOTPROVIDED, such as notprovided or a real code, throws a SAXParseException at the
			// parser's location.
			super.endElement( parser);

			if ( !ALLOWED_VALUES.contains( value)) {
				throw new SAXParseException( "Value '" + value
						+ "' not allowed", parser.getLocator());
			}
		}
	}

	/**
	 * Id: Unique and unambiguous identification of a party.
	 * 
	 */
	private L1 id;

	public L1 getId() {
		return id;
	}

	public GenericFinancialIdentification1( final L1 id) {
		this.id = id;
	}

	public GenericFinancialIdentification1() {
	}

	@Override
	protected EbicsElement createChild( final ElementParser parser, final String uri,
			final String localName, final String name) throws SAXException {

		if ( parser.isParentUri( uri) && "Id".equals( localName)
				&& parser.allowChild( 0)) {
			// Creating L1 rather than a plain Max35Text is what applies the NOTPROVIDED rule to
			// parsed input.
			return id = new L1();
		}
		return null;
	}

	@Override
	protected void endElement( final ElementParser parser) throws SAXException {
		parser.checkLastMandatory( 0);
	}

	@Override
	protected void printValue( final EbicsPrintStream ps) {
		ps.printElement( null, "Id", id);
	}

}
