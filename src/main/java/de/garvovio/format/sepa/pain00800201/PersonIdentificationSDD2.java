/*
 * Holds a GenericIdentificationSDD written and read as an OthrId child, the innermost link under
 * PartySDD's PrvtId. Parser starts from an empty instance and accepts only OthrId in the parent's
 * namespace URI. It stores the finished child in endChild and returns the instance from
 * endElement.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSDD2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private GenericIdentificationSDD othrId;
	
	/**
	 * Lets Parser create the object before its child is known; othrId is filled in by endChild.
	 */
	private PersonIdentificationSDD2() {}
	
	public PersonIdentificationSDD2(GenericIdentificationSDD othrId) {
		this.othrId = othrId;
	}

	public GenericIdentificationSDD getOthrId() {
		return othrId;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		// No null check here, so othrId must be present when printing.
		othrId.printOut("OthrId", ps);
	}
	
	public static class Parser extends ElementParser {
		private final PersonIdentificationSDD2 toReturn = new PersonIdentificationSDD2();
		private final String parentUri;
		public Parser(String uri) {
			super(0);
			parentUri = uri;
		}

		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if(parentUri.equals(uri) && "OthrId".equals(localName) && allowChild(0)) 
				return new GenericIdentificationSDD.Parser(uri);
			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
				toReturn.othrId = (GenericIdentificationSDD) element;
		}

		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			return toReturn;
		}
	}
}
