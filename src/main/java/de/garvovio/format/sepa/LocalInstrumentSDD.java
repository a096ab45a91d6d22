/*
 * Wraps a single local-instrument code and reads and writes it as a Cd child. Parser accepts only
 * Cd in the given namespace and stores it in the instance it returns. printValue writes that code
 * back out.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class LocalInstrumentSDD extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private LocalInstrumentCodeSDD cd;

	public LocalInstrumentSDD(LocalInstrumentCodeSDD cd) {
		this.cd = cd;
	}

	public LocalInstrumentCodeSDD getCd() {
		return cd;
	}
	
	/**
	 * cd is dereferenced directly, so a wrapper still holding null cannot be printed.
	 */
	@Override
	public void printValue(EbicsPrintStream ps) {
		cd.printOut("Cd", ps);
	}

	public static class Parser extends ElementParser {
	
		private final String URI;
	
		/**
		 * Starts with a null code; endChild fills it from the Cd child.
		 */
		private final LocalInstrumentSDD toReturn = new LocalInstrumentSDD(null);
		
		public Parser(String uri) {
			super(0);
			URI = uri;
		}
		
		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			// Other namespaces and element names get null here.
			if (URI.equals(uri)) {
				if ("Cd".equals(localName) && allowChild(0)) return LocalInstrumentCodeSDD.getParser();
			}
			return null;
		}
		
		@Override
		protected void endChild(EbicsElement element) {
			if (currentChild == 0) toReturn.cd = (LocalInstrumentCodeSDD) element;
		}
	
		@Override
		protected EbicsElement endElement() throws SAXException {
			// Slot 0, Cd, is the only child, and the check makes it mandatory.
			checkLastMandatory(0);
			return toReturn;
		}
		
	}

}
