/*
 * Represents a party by name alone and prints it as Nm. The public nested Parser admits Nm, read
 * as Max70Text, and PstlAdr, consumed by AnyElement.PARSER, from the parent namespace. Only the
 * name is copied into the instance, which endElement returns after checkLastMandatory(0).
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification22 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	String nm;

	@SuppressWarnings("unused")
	private PartyIdentification22() {
	}
	
	public PartyIdentification22(String nm) {
		this.nm = nm;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		ps.printStringElement("Nm", nm);
	}

	public String getNm() {
		return nm;
	}
	
	static public class Parser extends ElementParser {
		PartyIdentification22 toReturn = new PartyIdentification22();
		final String parentURI;
		public Parser(String parentURI) {
			super(0);
			this.parentURI = parentURI;
		}
		
		@Override
		protected ElementParser createChild(String uri, String localName,
				String qName) throws SAXException {
			if (parentURI.equals(uri)) {
				if ("Nm".equals(localName) && allowChild(0)) return new Max70Text.Parser();
				// Id does not appear in this list, so createChild returns null for it, as it does
				// for any other name.
				if ("PstlAdr".equals(localName) && allowChild(1)) return AnyElement.PARSER;
			}
			return null;
		}
		
		@Override
		protected void endChild(EbicsElement element) {
			if (currentChild == 0) 
				toReturn.nm = ((Max70Text)element).getValue();
		}
		
		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			return toReturn;
		}

	}
}
