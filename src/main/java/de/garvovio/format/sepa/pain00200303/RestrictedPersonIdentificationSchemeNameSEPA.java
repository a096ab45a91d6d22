/*
 * Wraps a single Prtry child of type IdentificationSchemeNameSEPA. It is set either by the
 * constructor or by SAX parsing, and written back under the Prtry tag.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RestrictedPersonIdentificationSchemeNameSEPA extends EbicsElement {

	private static final long serialVersionUID = 1L;


	private IdentificationSchemeNameSEPA prtry;

	/**
	 *
	 * of the element Prtry
	 *
	 * @return value of the element Prtry
	 */
	public IdentificationSchemeNameSEPA getPrtry() {
		return prtry;
	}

	public RestrictedPersonIdentificationSchemeNameSEPA(IdentificationSchemeNameSEPA prtry) {
		super();
		this.prtry = prtry;
	}

	public RestrictedPersonIdentificationSchemeNameSEPA() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Creates a child only for Prtry in the parent's namespace URI at position 0. The new
		// object is stored in prtry and returned so the parser can fill it, and any other tag
		// gives null.
		if(parser.isParentUri(uri) && "Prtry".equals(localName) && parser.allowChild(0)) {
			return prtry = new IdentificationSchemeNameSEPA();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Prtry is the only child, so it is the only element written.
		ps.printElement(null, "Prtry", prtry);
	}

}
