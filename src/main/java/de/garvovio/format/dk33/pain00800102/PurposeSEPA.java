/*
 * Wraps a single purpose code Cd. Parsing creates it from a Cd child at position 0, closing runs
 * the parser's mandatory check with 0 as the last position, and printing writes it back under Cd.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PurposeSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ExternalPurpose1Code cd;
	public ExternalPurpose1Code getCd() {
		return cd;
	}
	
	public PurposeSEPA(ExternalPurpose1Code cd) {
		this.cd = cd;
	}
	
	public PurposeSEPA() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser,String namespaceURI,String localName, String qName) throws SAXException {
		if(parser.isParentUri(namespaceURI)) {
			// Stores and returns the new code in one step, so the parser fills the same object
			// that cd holds; any other name gives null.
			if("Cd".equals(localName) && parser.allowChild(0)) return cd = new ExternalPurpose1Code();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", cd);
	}
	
}
