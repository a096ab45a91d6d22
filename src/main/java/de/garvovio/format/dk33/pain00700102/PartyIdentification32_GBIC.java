/*
 * Holds an optional Max140Text_GBIC name and an optional Party6Choice_GBIC identification.
 * createChild creates and stores each child as it is met, and printValue writes Nm then Id. Unlike
 * PartyIdentification32_GBIC_2, it has no endElement override, so no checkLastMandatory call runs
 * when the element closes.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification32_GBIC extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max140Text_GBIC nm; // 0..1
	private Party6Choice_GBIC id; // 0..1
	
	public Max140Text_GBIC getNm() {
		return nm;
	}
	public void setNm(Max140Text_GBIC nm) {
		this.nm = nm;
	}
	public Party6Choice_GBIC getId() {
		return id;
	}
	public void setId(Party6Choice_GBIC id) {
		this.id = id;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) && parser.allowChild(0)) {
				return (nm = new Max140Text_GBIC());
			} else if ("Id".equals(localName) && parser.allowChild(-1, 1)) {
				return (id = new Party6Choice_GBIC());
			}
		}
		return null;
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Order matches positions 0 and 1 from createChild.
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "Id", id);
	}
	
}
