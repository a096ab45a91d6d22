/*
 * Pairs a person identifier with the name of the scheme it belongs to. Parsing fills id from an Id
 * element and schmeNm from a SchmeNm element; each is created empty and returned to the parser.
 * Printing writes them back in the same order, Id then SchmeNm. Both fields can also be set
 * together through the two-argument constructor.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RestrictedPersonIdentificationSEPA extends EbicsElement {

	private RestrictedPersonIdentifierSEPA id;
	private RestrictedPersonIdentificationSchemeNameSEPA schmeNm;

	private static final long serialVersionUID = 1L;

	public RestrictedPersonIdentifierSEPA getId() { return id; }
	public RestrictedPersonIdentificationSchemeNameSEPA getSchmeNm() { return schmeNm; }
	
	public RestrictedPersonIdentificationSEPA(final RestrictedPersonIdentifierSEPA id,
	final RestrictedPersonIdentificationSchemeNameSEPA schmeNm) {
		this.id = id;
		this.schmeNm = schmeNm;
	}
	public RestrictedPersonIdentificationSEPA() { }

	/* Elements */

	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
	final String name) throws SAXException {
		if (!parser.isParentUri(uri)) return null;
		if ("Id".equals(localName)) {
			// The indexes follow the printed order: Id is 0 and SchmeNm is 1.
			if (!parser.allowChild(0)) return null;
			return (id = new RestrictedPersonIdentifierSEPA());
		}
		if ("SchmeNm".equals(localName)) {
			if (!parser.allowChild(1)) return null;
			return (schmeNm = new RestrictedPersonIdentificationSchemeNameSEPA());
		}
		return null;
	}

	protected void endElement(final ElementParser parser) throws SAXException {
		// Passes 1, the index of SchmeNm, the last of the two children.
		parser.checkLastMandatory(1);
	}

	protected void printValue(final EbicsPrintStream ps) {
		
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SchmeNm", schmeNm);
	}

}
