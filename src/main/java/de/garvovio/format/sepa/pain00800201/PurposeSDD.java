/*
 * Wraps an ExternalPurposeCode emitted and parsed as a single Cd child. Parser accepts Cd only in
 * the namespace URI it was constructed with, keeps the parsed code when the child ends and returns
 * the filled instance from endElement.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.sepa.ExternalPurposeCode;

import org.xml.sax.SAXException;

public class PurposeSDD extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private ExternalPurposeCode cd;
	
	public PurposeSDD(ExternalPurposeCode cd) {
		this.cd = cd;
	}
	
	private PurposeSDD() {}

	public ExternalPurposeCode getCd() {
		return cd;
	}
	
	@Override
	public void printValue(EbicsPrintStream ps) {
		// cd is read without a check, so it must be non-null before printing.
		cd.printOut("Cd", ps);
	}
	
	
	public static class Parser extends ElementParser {
		PurposeSDD toReturn = new PurposeSDD();
		private final String URI;

		public Parser(String uri) {
			super(0);
			URI = uri;
		}

		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if(URI.equals(uri) && "Cd".equals(localName) && allowChild(0)) 
				return new ExternalPurposeCode.Parser();
			return null;
		}
		protected void endChild(EbicsElement element) {
			// The guard ties the assignment to position 0, the only position createChild hands
			// out.
			if(currentChild==0)
				toReturn.cd = (ExternalPurposeCode) element;
		}

		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			return toReturn;
		}
	}
}
