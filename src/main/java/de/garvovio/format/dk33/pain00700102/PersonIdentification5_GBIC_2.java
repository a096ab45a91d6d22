/*
 * Wraps a single optional Othr identification. It is set either by parsing through createChild or
 * by its setter, and printValue writes it back.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentification5_GBIC_2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/** (0..1) */
	private GenericPersonIdentification1_GBIC othr;

	public GenericPersonIdentification1_GBIC getOthr() {
		return othr;
	}

	public void setOthr(GenericPersonIdentification1_GBIC othr) {
		this.othr = othr;
	}

	/** default constructor for parsing */
	public PersonIdentification5_GBIC_2() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Othr is the only child, at index 0. With no endElement override, this class makes no
			// checkLastMandatory call.
			if ("Othr".equals(localName) && parser.allowChild(0))
				return othr = new GenericPersonIdentification1_GBIC();
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Othr", othr);
	}

}
