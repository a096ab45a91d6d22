/*
 * Stores a party's name, printed as Nm. The nested Parser is public, so code outside the package
 * can build it by passing the namespace of the enclosing element. It accepts Nm, PstlAdr and Id
 * children but keeps only the Max70Text value of Nm. After checkLastMandatory(0), endElement
 * returns the filled instance.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification21 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	String nm;

	@SuppressWarnings("unused")
	private PartyIdentification21() {
	}
	
	public PartyIdentification21(String nm) {
		this.nm = nm;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		ps.printStringElement("Nm", nm);
	}

	public String getNm() {
		return nm;
	}
	
	/**
	 * parentURI is compared with each child's namespace using equals, so it must not be null;
	 * children from any other namespace get no parser.
	 */
	static public class Parser extends ElementParser {
		PartyIdentification21 toReturn = new PartyIdentification21();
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
