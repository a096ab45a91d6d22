/*
 * Models a remittance element that holds one of two alternatives, unstructured text (Ustrd) or a
 * structured block (Strd), in a single choice field. The typed getters return the held value when
 * it has the requested type and null otherwise, and printValue writes it under the matching tag.
 * The nested Parser builds an instance during SAX parsing by creating a child parser for either
 * tag and storing the element that parser returns.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceInformation3 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	private EbicsElement choice;
	
	private RemittanceInformation3() {
		
	}
	
	public RemittanceInformation3(Max140Text ustrd) {
		this.choice = ustrd;
	}
	
	public RemittanceInformation3(StructuredRemittanceInformation6 strd) {
		this.choice = strd;
	}
	
	public Max140Text getUstrd() {
		return choice instanceof Max140Text?(Max140Text) choice:null;
	}
	
	public StructuredRemittanceInformation6 getStrd() {
		return choice instanceof StructuredRemittanceInformation6?(StructuredRemittanceInformation6) choice:null;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		if(choice instanceof Max140Text) {
			choice.printOut("Ustrd", ps);
		} else {
			choice.printOut("Strd", ps);
		}
	}

	public static class Parser extends ElementParser {

		private RemittanceInformation3 toReturn = new RemittanceInformation3();
		private final String URI;
		
		public Parser(String uri) {
			super(0);
			this.URI = uri;
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if(URI.equals(uri)) {
				// Both tags are checked against child index 0, the single position that the two
				// alternatives share.
				if("Ustrd".equals(localName) && allowChild(0)) {
					return new Max140Text.Parser();
				} else if("Strd".equals(localName) && allowChild(0)) {
					return new StructuredRemittanceInformation6.Parser();
				}
			}
			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
			// A later child replaces an earlier one, because choice holds only one value.
			this.toReturn.choice = element;
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			return toReturn;
		}
	}
}
