/*
 * Wraps a single Prtry child holding an identification scheme name. Parsing creates that child
 * when a Prtry element in the parent's namespace arrives and returns it to the parser; any other
 * name or namespace yields null. Printing writes the one child back under the name Prtry.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RestrictedPersonIdentificationSchemeNameSEPA extends EbicsElement {

	private IdentificationSchemeNameSEPA prtry;

	private static final long serialVersionUID = 1L;

	public IdentificationSchemeNameSEPA getPrtry() { return prtry; }
	
	public RestrictedPersonIdentificationSchemeNameSEPA(final IdentificationSchemeNameSEPA prtry) {
		this.prtry = prtry;
	}
	public RestrictedPersonIdentificationSchemeNameSEPA() { }

	/* Elements */

	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
	final String name) throws SAXException {
		if (!parser.isParentUri(uri)) return null;
		if ("Prtry".equals(localName)) {
			if (!parser.allowChild(0)) return null;
			return (prtry = new IdentificationSchemeNameSEPA());
		}
		return null;
	}

	protected void endElement(final ElementParser parser) throws SAXException {
		// Index 0 is the position of Prtry, the only child.
		parser.checkLastMandatory(0);
	}

	protected void printValue(final EbicsPrintStream ps) {
		
		ps.printElement(null, "Prtry", prtry);
	}

}
