/*
 * Maps a party element with an Nm name, an optional PstlAdr postal address and an optional Id
 * choice. Nm is set only through the one-argument constructor or by parsing, while the other two
 * have setters. printValue writes Nm, PstlAdr, Id in that order.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max70Text nm;

	public Max70Text getNm() { return nm; }



	private PostalAddressSEPA pstlAdr;

	public PostalAddressSEPA getPstlAdr() { return pstlAdr; }

	public void setPstlAdr(PostalAddressSEPA pstlAdr) { this.pstlAdr = pstlAdr; }



	private PartySEPAChoice id;

	public PartySEPAChoice getId() { return id; }

	public void setId(PartySEPAChoice id) { this.id = id; }


	public PartyIdentificationSEPA2(Max70Text nm) {
		this.nm = nm;
	}

	public PartyIdentificationSEPA2() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
	throws SAXException {
		// The allowChild numbers follow printValue order: Nm 0, PstlAdr 1, Id 2, with Id also
		// passing 0. Unknown names or other namespaces return null.
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) && parser.allowChild(0)) {
				return nm = new Max70Text();
			}
			if ("PstlAdr".equals(localName) && parser.allowChild(1)) {
				return pstlAdr = new PostalAddressSEPA();
			}
			if ("Id".equals(localName) && parser.allowChild(0, 2)) {
				return id = new PartySEPAChoice();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser)
	throws SAXException {
		// 0 is the position of Nm, the field the constructor takes.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Id", id);
	}

}
