/*
 * Holds one identifier and writes it as an "Id" element followed by the constant SEPA code as
 * "IdTp". The nested Parser rebuilds the object from SAX events: "Id" is accepted as child 0 and
 * "IdTp" as child 1, but only within the parent's namespace. Only the Id result is stored, because
 * printValue writes the constant code again.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.sepa.RestrictedIdentification3;
import de.garvovio.format.sepa.RestrictedSEPACode;

import org.xml.sax.SAXException;

public class GenericIdentificationSDD extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private RestrictedIdentification3 id;
	
	@SuppressWarnings("unused")
	private GenericIdentificationSDD() {
	    // nur für Parsen
	}

	public GenericIdentificationSDD(RestrictedIdentification3 id) {
		super();
		this.id = id;
	}

	public RestrictedIdentification3 getId() {
		return id;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		// The IdTp value is never read from a field, so a parse-and-print round trip keeps only
		// the Id.
		id.printOut("Id", ps);
		RestrictedSEPACode.SEPA.printOut("IdTp", ps);
	}
	
	public static class Parser extends ElementParser {
		/**
		 * Filled in place by endChild and returned by endElement; it is built with the private
		 * no-argument constructor.
		 */
		private final GenericIdentificationSDD toReturn = new GenericIdentificationSDD();
		private final String parentUri;

		public Parser(String uri) {
			super(0);
			parentUri = uri;
		}
		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			// Elements from any other namespace make createChild return null.
			if (parentUri.equals(uri)) {
				if ("Id".equals(localName) && allowChild( 0))
					return new RestrictedIdentification3.Parser();
				
				if ("IdTp".equals(localName) && allowChild(1))
					return RestrictedSEPACode.SEPA.createParser();
			}
			return null;
		}
		@Override
		protected void endChild(EbicsElement element) {
			// Only index 0 (Id) is kept; the parsed IdTp code is dropped.
			switch (currentChild) {
			case 0: toReturn.id = (RestrictedIdentification3)element; break;
			default: break;
			}
		}
		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory( 1);
			return toReturn;
		}
		
	}


}
