/*
 * Wraps a single PrvtId child, set by the constructor or by the parser, and writes it back under
 * that tag name.
 */
package de.garvovio.format.sepa.pain00800202;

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
	 * Only PrvtId is accepted, and parsing stores it in the field the getter and printValue read.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("PrvtId".equals(localName) && parser.allowChild(0)) {
				return prvtId = new PersonIdentificationSEPA2();
			}
		}
		return null;
	}

	/**
	 * Checked at close with argument 0, which covers the single child.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PrvtId", prvtId);
	}

}
