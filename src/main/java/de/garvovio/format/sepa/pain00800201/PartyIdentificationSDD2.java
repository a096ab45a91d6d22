/*
 * Party identified by name: printValue always writes "Nm". The Parser accepts Nm as child 0 and an
 * optional PstlAdr as child 1, both only within the parent's namespace. The postal address goes to
 * AnyElement.PARSER and is discarded, so only the Max70Text name value is stored, through
 * endChild. endElement calls checkLastMandatory(0) before returning the filled instance.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.sepa.Max70Text;

import org.xml.sax.SAXException;

public class PartyIdentificationSDD2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	String nm;

	@SuppressWarnings("unused")
    private PartyIdentificationSDD2() {
	    // nur für Parsen
	}

	public PartyIdentificationSDD2(String nm) {
		super();
		this.nm = nm;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		// Unlike PartyIdentificationSDD1 there is no null check, so the stored name is passed on
		// as is.
		ps.printStringElement("Nm", nm);
	}

	public String getNm() {
		return nm;
	}

	public static class Parser extends ElementParser {
		PartyIdentificationSDD2 toReturn = new PartyIdentificationSDD2();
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
			}
			return null;
		}
		@Override
		protected void endChild(EbicsElement element) {
			// Only the Nm child, at index 0, carries data worth storing.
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
