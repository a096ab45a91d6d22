/*
 * Identifies a natural person through one mandatory Othr element, which is filled either by the
 * constructor or by parsing and written back out under the same tag.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

// Information that locates and identifies a natural person.
public class PersonIdentificationSEPA2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	// Unique and unambiguous identification of a person.
	private RestrictedPersonIdentificationSEPA othr; // Mandatory
	
	public RestrictedPersonIdentificationSEPA getOthr() { return othr; }
	public PersonIdentificationSEPA2(RestrictedPersonIdentificationSEPA othr) { this.othr = othr; }

	public PersonIdentificationSEPA2() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only an Othr tag in the parent's namespace at position 0 creates the child. The new
		// object is assigned to othr before being returned, and anything else returns null.
		if (parser.isParentUri(uri))
			if ("Othr".equals(localName) && parser.allowChild(0))
				return (othr = new RestrictedPersonIdentificationSEPA());
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 0 is both the first and only child, so the end check covers Othr alone.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Othr", othr);
	}
}
