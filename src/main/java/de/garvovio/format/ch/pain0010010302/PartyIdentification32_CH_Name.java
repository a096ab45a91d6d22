/*
 * Holds the same three children as PartyIdentification32_CH, but nm has no setter. It can only be
 * set through the one-argument constructor or by parsing. Parsing stores each recognised child in
 * its field, closing the element runs checkLastMandatory(0), and printing writes Nm, PstlAdr and
 * Id in that order.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification32_CH_Name extends EbicsElement  {
	private static final long serialVersionUID = 1L;
	
	private Max70Text nm;
	private PostalAddress6_CH pstlAdr;
	private Party6Choice_CH id;

	public Max70Text getNm() { return nm; }
	public PostalAddress6_CH getPstlAdr() { return pstlAdr; }
	public void setPstlAdr(PostalAddress6_CH pstlAdr) { this.pstlAdr = pstlAdr; }
	public Party6Choice_CH getId() { return id; }
	public void setId(Party6Choice_CH id) { this.id = id; }
	
	/**
	 * Hand-built instances must pass the name here, since there is no setNm.
	 */
	public PartyIdentification32_CH_Name(Max70Text nm) {
		this.nm = nm;
	}
	
	public PartyIdentification32_CH_Name() {
	}
	
	
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) && parser.allowChild(0)) return nm = new Max70Text();
			// These allowChild arguments differ from those in PartyIdentification32_CH (1 for
			// PstlAdr, 0 and 2 for Id) even though the element names are the same, so keep them as
			// they are when copying code between the two classes.
			if ("PstlAdr".equals(localName) && parser.allowChild(1)) return pstlAdr = new PostalAddress6_CH();
			if ("Id".equals(localName) && parser.allowChild(0, 2)) return id = new Party6Choice_CH();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Adds a check on close that PartyIdentification32_CH lacks. It passes 0, the same
		// argument the Nm test uses.
		parser.checkLastMandatory(0);
	}
	
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Id", id);
	}
}
