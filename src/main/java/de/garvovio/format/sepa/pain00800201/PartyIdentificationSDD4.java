/*
 * Represents an element whose only content is an Id child holding a PartySDD, and reads it back
 * from SAX events. The nested Parser starts from an empty instance and accepts only an Id child in
 * the parent's namespace URI. It stores the finished PartySDD through endChild and returns the
 * instance from endElement.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSDD4 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private PartySDD id;
	
	
	/**
	 * Used only by Parser, which fills id when the Id child completes.
	 */
	private PartyIdentificationSDD4() {}

	public PartyIdentificationSDD4(PartySDD id) {
		this.id = id;
	}
	
	@Override
	public void printValue(EbicsPrintStream ps) {
		// id is dereferenced without a check, so it must be set before printing.
		id.printOut("Id", ps);
	}
	
	public PartySDD getId() {
		return id;
	}
	
	public static class Parser extends ElementParser {
		PartyIdentificationSDD4 toReturn = new PartyIdentificationSDD4();
		private final String parentUri;

		public Parser(String uri) {
			super(0);
			parentUri = uri;
		}

		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if(parentUri.equals(uri) && "Id".equals(localName) && allowChild(0)) 
				return new PartySDD.Parser(uri);
			return null;
		}
		@Override
		protected void endChild(EbicsElement element) {
			toReturn.id = (PartySDD) element;
		}

		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			return toReturn;
		}
	}
}
