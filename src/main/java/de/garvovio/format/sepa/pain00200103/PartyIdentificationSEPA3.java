/*
 * Wraps a single Id child of type PartySEPA2, set by the constructor or by createChild on an Id
 * tag. The child is checked as mandatory when the element closes and written back by printValue.
 */
package de.garvovio.format.sepa.pain00200103;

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

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName)) {
				if (parser.allowChild(0)) {
					return id = new PartySEPA2();
				}
			}
		}
		return null;
	}

	/**
	 * Passes index 0, the Id child's position, to the parser's mandatory check when the element
	 * ends.
	 */
	protected void endElement(de.garvovio.ebics.schema.ElementParser parser)
			throws SAXException {
		parser.checkLastMandatory(0);
	};

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
	}

}
