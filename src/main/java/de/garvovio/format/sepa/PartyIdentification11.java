/*
 * Wraps a single private party identification under an "Id" child, printing it and parsing it
 * back. The parser takes the namespace of its enclosing element and passes it on, so the same
 * parser works inside any message namespace.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification11 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private PartyIdentification11() {
	}

	public PartyIdentification11(PartyPrivate1 id) {
		super();
		this.id = id;		
	}

	private PartyPrivate1 id;

	@Override
	public void printValue(EbicsPrintStream ps) {
		this.id.printOut("Id", ps);
	}

	public PartyPrivate1 getId() {
		return id;
	}
	
	public static class Parser extends ElementParser {

		public Parser(String uri) {
			super(0);
			parentUri = uri;
		}

		PartyIdentification11 toReturn = new PartyIdentification11();
		private final String parentUri; 

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			// Only an "Id" in the parent's namespace is accepted; any other child returns null.
			if (parentUri.equals(uri) && "Id".equals(localName) && allowChild(0)) 
				return new PartyPrivate1.Parser(uri);
			return null; // there is no allowed child
		}

		@Override
		protected void endChild(EbicsElement element) {
			// Stores the element without checking its position, since "Id" is the only child this
			// parser creates.
			this.toReturn.id = (PartyPrivate1)element;
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			return toReturn;
		}

	}

}
