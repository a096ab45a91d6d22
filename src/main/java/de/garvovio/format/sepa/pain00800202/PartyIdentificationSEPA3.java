/*
 * Wraps a single Id child of type PartySEPA2. The constructor or the parser sets it, and
 * printValue writes it as Id.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA3 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private PartySEPA2 id;

	public PartySEPA2 getId() {
		return id;
	}

	public PartyIdentificationSEPA3(PartySEPA2 id) {
		super();
		this.id = id;
	}

	public PartyIdentificationSEPA3() {
		super();
	}

	/**
	 * Only an Id tag in the parent's namespace is accepted; it replaces any value given to the
	 * constructor.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new PartySEPA2();
			}
		}
		return null;
	}

	/**
	 * The mandatory check with argument 0 covers the single Id child.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
	}

}
