/*
 * Holds a party's name and prints it as one Nm element. The nested Parser accepts Nm, PstlAdr and
 * Id children from the parent namespace but keeps only the name. Nm is parsed as Max70Text and the
 * other two go to AnyElement.PARSER. endElement returns the instance filled during parsing.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification13 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	String nm;

	@SuppressWarnings("unused")
	private PartyIdentification13() {
	}
	
	public PartyIdentification13(String nm) {
		this.nm = nm;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		ps.printStringElement("Nm", nm);
	}

	public String getNm() {
		return nm;
	}
	
	static class Parser extends ElementParser {
		PartyIdentification13 toReturn = new PartyIdentification13();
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
				if ("PstlAdr".equals(localName) && allowChild(1)) return AnyElement.PARSER;
				// Id is admitted with two indices, 0 and 2, while PstlAdr uses the single index 1;
				// endChild stores a value only when currentChild is 0.
				if ("Id".equals(localName) && allowChild(0, 2)) return AnyElement.PARSER;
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
