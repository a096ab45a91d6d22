/*
 * Keeps a party's name and prints it as Nm. The nested Parser accepts Nm, PstlAdr and Id from the
 * parent namespace but copies only the Max70Text value of Nm. It hands PstlAdr and Id to
 * AnyElement.PARSER. The instance is returned after checkLastMandatory(0).
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification7 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	String nm;

	@SuppressWarnings("unused")
	private PartyIdentification7() {
	}
	
	public PartyIdentification7(String nm) {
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
		PartyIdentification7 toReturn = new PartyIdentification7();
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
				if ("Id".equals(localName) && allowChild(0, 2)) return AnyElement.PARSER;
			}
			return null;
		}
		
		@Override
		protected void endChild(EbicsElement element) {
			// Nm is admitted under allowChild(0), so currentChild 0 marks an ended Nm, which is
			// cast to Max70Text.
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
