/*
 * Keeps a party's name and prints it as an Nm element. The nested Parser reads Nm, PstlAdr and Id
 * children from the parent namespace, but it stores only the Nm text, taken from a
 * SimpleStringElement. PstlAdr and Id are consumed by AnyElement.PARSER. The filled instance is
 * returned once checkLastMandatory(0) has run.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class PartyIdentification19 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	String nm;

	@SuppressWarnings("unused")
	private PartyIdentification19() {
	}
	
	public PartyIdentification19(String nm) {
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
		PartyIdentification19 toReturn = new PartyIdentification19();
		final String parentURI;
		public Parser(String parentURI) {
			super(0);
			this.parentURI = parentURI;
		}
		
		@Override
		protected ElementParser createChild(String uri, String localName,
				String qName) throws SAXException {
			if (parentURI.equals(uri)) {
				// Each Nm gets a parser from a fresh SimpleStringElement, and endChild casts the
				// ended element back to SimpleStringElement to read its value. A change to one
				// side needs the matching change to the other.
				if ("Nm".equals(localName) && allowChild(0)) return new SimpleStringElement().createParser();
				if ("PstlAdr".equals(localName) && allowChild(1)) return AnyElement.PARSER;
				if ("Id".equals(localName) && allowChild(0, 2)) return AnyElement.PARSER;
			}
			return null;
		}
		
		@Override
		protected void endChild(EbicsElement element) {
			if (currentChild == 0) 
				toReturn.nm = ((SimpleStringElement)element).getValue();
		}
		
		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			return toReturn;
		}

	}
}
