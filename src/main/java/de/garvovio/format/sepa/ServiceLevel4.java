/*
 * Represents the fixed service level element, whose single Cd child always carries the SEPA code,
 * as one shared instance. Printing writes that code under Cd. The nested parser accepts only a Cd
 * child in the namespace given to it, and it returns the shared instance instead of building a new
 * one.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ServiceLevel4 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public final static ServiceLevel4 SEPA = new ServiceLevel4();

	private ServiceLevel4() {
		// NOOP
	}

	public ServiceLevel3Code getCd () {
		return ServiceLevel3Code.SEPA;
	}

	@Override
	public void printValue (final EbicsPrintStream ps) {
		ServiceLevel3Code.SEPA.printOut( "Cd", ps );
	}

	public static class Parser extends ElementParser {
		private final String URI;

		public Parser(final String uri) {
			super( 0 );
			URI = uri;
		}

		@Override
		protected ElementParser createChild (final String uri, final String localName, final String qName) throws SAXException {
			// A Cd child from any other namespace, or any other child, yields null.
			if (URI.equals( uri ) && "Cd".equals( localName ) && allowChild( 0 ))
				return ServiceLevel3Code.SEPA.createParser();
			return null;
		}

		@Override
		protected void endChild (final EbicsElement element) {
			// NOOP
		}

		@Override
		protected EbicsElement endElement () throws SAXException {
			checkLastMandatory( 0 );
			return ServiceLevel4.SEPA;
		}

	}
}
