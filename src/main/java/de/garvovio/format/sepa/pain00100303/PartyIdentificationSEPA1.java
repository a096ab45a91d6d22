/*
 * Holds a party as a name of up to 70 characters and a PartySEPAChoice identification, both
 * reached through setters and read and written as the children Nm and Id. It has only the default
 * constructor and does not override endElement. As a result no last-mandatory index is passed to
 * the parser for it.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA1 extends EbicsElement {
	private static final long	serialVersionUID	= 1L;

	private Max70Text									nm;

	private PartySEPAChoice							id;

	public Max70Text getNm() {
		return this.nm;
	}

	public void setNm(Max70Text nm) {
		this.nm = nm;
	}

	public PartySEPAChoice getId() {
		return this.id;
	}

	public void setId(PartySEPAChoice id) {
		this.id = id;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		EbicsElement element = null;
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) && parser.allowChild(0)) {
				element = (this.nm = new Max70Text());
			} else if ("Id".equals(localName) && parser.allowChild(-1, 1)) {
				element = (this.id = new PartySEPAChoice());
			}
		}
		return element;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Written in the order the positions 0 and 1 give them in createChild.
		ps.printElement(null, "Nm", this.nm);
		ps.printElement(null, "Id", this.id);
	}
}
