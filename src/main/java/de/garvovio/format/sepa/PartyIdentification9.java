/*
 * Represents a party identified only by name and prints that name as Nm. The nested Parser accepts
 * just an Nm child in the parent namespace and reads it as Max70Text. It copies the text into the
 * instance created up front and returns that instance after checkLastMandatory(0).
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

@SuppressWarnings("deprecation")
public class PartyIdentification9 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	String nm;

	@SuppressWarnings("unused")
	private PartyIdentification9() {
	}
	
	public PartyIdentification9(String nm) {
		this.nm = nm;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		ps.printStringElement("Nm", nm);
	}

	public String getNm() {
		return nm;
	}
	
	@SuppressWarnings("cast")
	static class Parser extends ElementParser {
		PartyIdentification9 toReturn = new PartyIdentification9();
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
			}
			return null;
		}
		
		@Override
		protected void endChild(EbicsElement element) {
			// Nm is the only child given a parser, under allowChild(0), so the ended element at
			// index 0 is cast to Max70Text.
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
