/*
 * Wraps a PersonIdentificationSDD2 written and read as a PrvtId child, forming the middle link of
 * the Id, PrvtId, OthrId nesting beneath PartyIdentificationSDD4. Its Parser accepts only PrvtId
 * in the parent's namespace URI, assigns the child result in endChild and returns the filled
 * instance when the element ends.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartySDD extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private PersonIdentificationSDD2 prvtId;
	
	
	/**
	 * Lets Parser create the object before its child exists; prvtId is assigned later in endChild.
	 */
	private PartySDD() {}

	public PartySDD(PersonIdentificationSDD2 prvtId) {
		this.prvtId = prvtId;
	}
	
	public PersonIdentificationSDD2 getPrvtId() {
		return prvtId;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		// prvtId is dereferenced unchecked, so instances must be built with a non-null value.
		prvtId.printOut("PrvtId", ps);
	}
	
	public static class Parser extends ElementParser {
		private final PartySDD toReturn = new PartySDD();
		private final String parentUri;

		public Parser(String uri) {
			super(0);
			parentUri = uri;
		}

		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if(parentUri.equals(uri) && "PrvtId".equals(localName) && allowChild(0)) 
				return new PersonIdentificationSDD2.Parser(uri);
			return null;
		}
		@Override
		protected void endChild(EbicsElement element) {
			toReturn.prvtId = (PersonIdentificationSDD2) element;
		}

		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			return toReturn;
		}
	}
}
