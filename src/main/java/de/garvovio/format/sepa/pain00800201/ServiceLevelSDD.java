/*
 * Represents a service level whose only code is SEPA, so one shared instance stands for every
 * occurrence. printValue always writes the SEPA code as Cd. Parser checks for the Cd child but
 * ignores its value and returns the shared SEPA instance.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.sepa.ServiceLevelSDDCode;

import org.xml.sax.SAXException;

public class ServiceLevelSDD extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Shared result of every parse and the only instance, since the constructor is private.
	 */
	public static final ServiceLevelSDD SEPA = new ServiceLevelSDD();  
	
	
	private ServiceLevelSDD() {}

	public ServiceLevelSDDCode getCd() {
		return ServiceLevelSDDCode.SEPA;
	}
	
	@Override
	public void printValue(EbicsPrintStream ps) {
		ServiceLevelSDDCode.SEPA.printOut("Cd", ps);
	}
	
	public static class Parser extends ElementParser {
		private final String URI;

		public Parser(String uri) {
			super(0);
			URI = uri;
		}

		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if(URI.equals(uri) && "Cd".equals(localName) && allowChild(0)) 
				return ServiceLevelSDDCode.SEPA.createParser();
			return null;
		}
		/**
		 * Nothing is stored: the value parsed for Cd is not used because the result is fixed.
		 */
		protected void endChild(EbicsElement element) {}

		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			return ServiceLevelSDD.SEPA;
		}
	}
}
