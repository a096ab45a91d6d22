/*
 * Wraps a single PrvtId child of person identification, set by the constructor or by createChild.
 * endElement passes its index 0 to the parser's mandatory check, and printValue writes it back.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartySEPA2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private PersonIdentificationSEPA2 prvtId;

	public PersonIdentificationSEPA2 getPrvtId() {
		return prvtId;
	}

	public PartySEPA2(PersonIdentificationSEPA2 prvtId) {
		super();
		this.prvtId = prvtId;
	}

	public PartySEPA2() {
		super();
	}

	/**
	 * Follows the same pattern as PartySEPA1 but accepts only PrvtId; other names or namespaces
	 * yield null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("PrvtId".equals(localName)) {
				if (parser.allowChild(0)) {
					return prvtId = new PersonIdentificationSEPA2();
				}
			}
		}
		return null;
	}

	protected void endElement(de.garvovio.ebics.schema.ElementParser parser)
			throws SAXException {
		parser.checkLastMandatory(0);
	};

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PrvtId", prvtId);
	}

}
