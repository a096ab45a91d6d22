/*
 * Holds one identification child, a Party6Choice_GBIC_2 noted 1..1, which can only carry PrvtId.
 * With no setter, it is set only by the one-argument constructor or by createChild while parsing.
 * endElement then calls checkLastMandatory(0) for that single position, and printValue writes it
 * as Id.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification32_GBIC_2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Party6Choice_GBIC_2 id; // 1..1
	
	public Party6Choice_GBIC_2 getId() {
		return id;
	}

	public PartyIdentification32_GBIC_2(Party6Choice_GBIC_2 id) {
		this.id = id;
	}
	
	public PartyIdentification32_GBIC_2() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Uses a single-argument allowChild at position 0, unlike the -1 pairs in the
			// two-child variants.
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return (id = new Party6Choice_GBIC_2());
			}
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
	}
	
}
