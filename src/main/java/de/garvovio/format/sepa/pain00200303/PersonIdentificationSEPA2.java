/*
 * Wraps one Othr child, a RestrictedPersonIdentificationSEPA, which is either passed to the
 * constructor or created during SAX parsing. It is written back out under the Othr tag.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSEPA2 extends EbicsElement {

	private static final long serialVersionUID = 1L;


	private RestrictedPersonIdentificationSEPA othr;

	/**
	 *
	 * of the element Othr
	 *
	 * @return value of the element Othr
	 */
	public RestrictedPersonIdentificationSEPA getOthr() {
		return othr;
	}

	public PersonIdentificationSEPA2(RestrictedPersonIdentificationSEPA othr) {
		super();
		this.othr = othr;
	}

	public PersonIdentificationSEPA2() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Accepts only Othr in the parent's namespace URI at position 0. The new child is stored
		// in othr and returned so the parser fills it, and any other tag yields null.
		if(parser.isParentUri(uri) && "Othr".equals(localName) && parser.allowChild(0)) {
			return othr = new RestrictedPersonIdentificationSEPA();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Othr is the only slot, so the mandatory check is given position 0.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Othr", othr);
	}

}
