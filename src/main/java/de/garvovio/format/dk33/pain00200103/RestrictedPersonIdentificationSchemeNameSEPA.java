/*
 * Wraps a single proprietary scheme-name child, Prtry, of type IdentificationSchemeNameSEPA.
 * Parsing creates it when a Prtry tag arrives in the parent's namespace and allowChild(0) agrees.
 * endElement passes index 0 to checkLastMandatory, and printValue writes the child back under the
 * same tag.
 */
package de.garvovio.format.dk33.pain00200103;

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
	 * Sets prtry directly, for building the element without parsing.
	 */
	public RestrictedPersonIdentificationSchemeNameSEPA(
			IdentificationSchemeNameSEPA prtry) {
		super();
		this.prtry = prtry;
	}
	public RestrictedPersonIdentificationSchemeNameSEPA() {
		super();
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser,
			String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Prtry".equals(localName) && parser.allowChild(0)) 
				return prtry = new IdentificationSchemeNameSEPA();
		}
		// Any other tag, or Prtry in another namespace, returns null.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser)
			throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Prtry", prtry);
	}

	

}
