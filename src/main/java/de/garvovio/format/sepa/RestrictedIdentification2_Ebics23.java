/*
 * Identification element with an Id value and an IdTp that is always written as the SEPA code.
 * Parsing reads both children but keeps only the Id, because printing supplies the type itself.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RestrictedIdentification2_Ebics23 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private String id;
	
	private RestrictedIdentification2_Ebics23 () {
		
	}
	public RestrictedIdentification2_Ebics23 (String id) {
		this.id = id;
	}
	
	public String getId() {
		return id;
	}
	
	@Override
	public void printValue(EbicsPrintStream ps) {
		ps.printStringElement("Id", id);
		// The type tag comes from the constant, not from any parsed value.
		RestrictedSEPACodeText.SEPA.printOut("IdTp", ps);
	}

	public static class Parser extends ElementParser {

		private final RestrictedIdentification2_Ebics23 toReturn = new RestrictedIdentification2_Ebics23();
		private final String parentUri;
		
		public Parser(String uri) {
			super(0);
			this.parentUri = uri;
		}
		
		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if(parentUri.equals(uri)) {
				if("Id".equals(localName) && allowChild(0)) {
					return new Max35Text.Parser();
				} else if("IdTp".equals(localName) && allowChild(1)) {
					return RestrictedSEPACodeText.SEPA.createParser();
				}
			}
			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
			// currentChild 0 is the Id; the IdTp child at index 1 is accepted but dropped, since
			// printValue always emits SEPA.
			switch (currentChild) {
			case 0:
				toReturn.id = ((Max35Text)element).getValue();
				break;
			default:
				break;
			}
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			// checkLastMandatory is given index 1, the position of IdTp.
			checkLastMandatory(1);
			return toReturn;
		}
	}
}
