/*
 * Party identified by name: printValue writes "Nm". The package-private Parser accepts Nm, PstlAdr
 * and Id within the parent namespace. It keeps only the Max70Text name, and it consumes the
 * address and the identification through AnyElement.PARSER without storing them. endElement calls
 * checkLastMandatory(0) before returning the instance filled in place. Unlike the other two party
 * variants, the Parser cannot be built from outside this package.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.sepa.Max70Text;

import org.xml.sax.SAXException;

public class PartyIdentificationSDD3 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	String nm;

	@SuppressWarnings("unused")
    private PartyIdentificationSDD3() {
	    // nur für Parsen
	}

	public PartyIdentificationSDD3(String nm) {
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
	 * Package-private, so only parsers in this package can create it.
	 */
	static class Parser extends ElementParser {
		PartyIdentificationSDD3 toReturn = new PartyIdentificationSDD3();
		final String parentURI;
		public Parser(String parentURI) {
			super(0);
			this.parentURI = parentURI;
		}
		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (parentURI.equals(uri)) {
				if ("Nm".equals(localName) && allowChild(0))
					return new Max70Text.Parser();
					else if ("PstlAdr".equals(localName) && allowChild(1))
						return AnyElement.PARSER; // TODO complete
				else if ("Id".equals(localName) && allowChild(0, 2))
					return AnyElement.PARSER; // TODO complete
			}
			return null;
		}
		@Override
		protected void endChild(EbicsElement element) {
			// The address and identification end at indices 1 and 2 and are dropped here; only the
			// name at index 0 is stored.
			if (currentChild == 0)
				toReturn.nm = ((Max70Text)element).getValue();
		}
		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory( 0);
			return toReturn;
		}

		}

}
