/*
 * Holds a person identification made of a single mandatory Othr child. The child is filled by
 * createChild while parsing or set through the constructor, and printValue writes it back.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSEPA2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private RestrictedPersonIdentificationSEPA othr;

	public RestrictedPersonIdentificationSEPA getOthr() {
		return othr;
	}

	public PersonIdentificationSEPA2(RestrictedPersonIdentificationSEPA _othr) {
		othr = _othr;
	}

	public PersonIdentificationSEPA2() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only Othr in the parent's namespace, at position 0, is accepted; any other child yields
		// null.
		if (parser.isParentUri(uri) && "Othr".equals(localName) && parser.allowChild(0)) {
			return othr = new RestrictedPersonIdentificationSEPA();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Requires that Othr, at position 0, was read before the element closes.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Othr", othr);
	}
}
