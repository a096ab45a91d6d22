/*
 * Wraps one proprietary scheme name Prtry. createChild builds it from a Prtry child at position 0,
 * endElement runs the parser's mandatory check with 0 as the last position, and printValue writes
 * it back under Prtry.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RestrictedPersonIdentificationSchemeNameSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private IdentificationSchemeNameSEPA prtry;
	public IdentificationSchemeNameSEPA getPrtry() {
		return prtry;
	}
	
	/**
	 * Used when building in code; the no-argument form serves parsing, where createChild sets
	 * prtry.
	 */
	public RestrictedPersonIdentificationSchemeNameSEPA(IdentificationSchemeNameSEPA prtry) {
		this.prtry = prtry;
	}
	
	public RestrictedPersonIdentificationSchemeNameSEPA() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser,String namespaceURI,String localName, String qName) throws SAXException {
		if(parser.isParentUri(namespaceURI)) {
			// Any other name or namespace falls through to the null return.
			if("Prtry".equals(localName) && parser.allowChild(0)) return prtry = new IdentificationSchemeNameSEPA();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Prtry", prtry);
	}
	
}
