/*
 * Holds a party with a name of up to 70 characters taken by the constructor, plus a postal address
 * and an identification that have setters. They are read and written as the children Nm, PstlAdr
 * and Id. createChild fills the fields from parsed children, and endElement passes index 0, the
 * name, as the last child the constructor requires. printValue writes the fields in that order.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA2 extends EbicsElement {
	private static final long	serialVersionUID	= 1L;

	private Max70Text									nm;

	private PostalAddressSEPA						pstlAdr;

	private PartySEPAChoice							id;

	public Max70Text getNm() {
		return this.nm;
	}

	public PostalAddressSEPA getPstlAdr() {
		return this.pstlAdr;
	}

	public void setPstlAdr(PostalAddressSEPA pstlAdr) {
		this.pstlAdr = pstlAdr;
	}

	public PartySEPAChoice getId() {
		return this.id;
	}

	public void setId(PartySEPAChoice id) {
		this.id = id;
	}

	public PartyIdentificationSEPA2(Max70Text nm) {
		this.nm = nm;
	}

	public PartyIdentificationSEPA2() {

	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		EbicsElement element = null;
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) && parser.allowChild(0)) {
				element = this.nm = new Max70Text();
			} else if ("PstlAdr".equals(localName) && parser.allowChild(1)) {
				element = this.pstlAdr = new PostalAddressSEPA();
			} else if ("Id".equals(localName) && parser.allowChild(0, 2)) {
				element = (this.id = new PartySEPAChoice());
			}
		}
		return element;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 0 is Nm, the only child the constructor takes.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Nm", this.nm);
		ps.printElement(null, "PstlAdr", this.pstlAdr);
		ps.printElement(null, "Id", this.id);
	}
}
