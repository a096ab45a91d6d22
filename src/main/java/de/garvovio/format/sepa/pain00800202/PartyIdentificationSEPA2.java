/*
 * Holds a party's Nm, PstlAdr and Id for reading and writing XML. The constructor takes only Nm,
 * and setters add the address and identification. While parsing, createChild fills the fields one
 * tag at a time, endElement runs the parser's mandatory check when the tag closes, and printValue
 * writes the fields out in the same order.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max70Text nm;

	private PostalAddressSEPA pstlAdr;

	private PartySEPAChoice id;

	public Max70Text getNm() {
		return nm;
	}

	public PostalAddressSEPA getPstlAdr() {
		return pstlAdr;
	}

	public void setPstlAdr(PostalAddressSEPA pstlAdr) {
		this.pstlAdr = pstlAdr;
	}

	public PartySEPAChoice getId() {
		return id;
	}

	public void setId(PartySEPAChoice id) {
		this.id = id;
	}

	/**
	 * Only Nm is taken here; PstlAdr and Id stay null until their setters are called.
	 */
	public PartyIdentificationSEPA2(Max70Text nm) {
		super();
		this.nm = nm;
	}

	public PartyIdentificationSEPA2() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) && parser.allowChild(0)) {
				return nm = new Max70Text();
			}
			// PstlAdr's allowChild argument 1 and the 2 in Id's call follow the children's order
			// as printed.
			if ("PstlAdr".equals(localName) && parser.allowChild(1)) {
				return pstlAdr = new PostalAddressSEPA();
			}
			if ("Id".equals(localName) && parser.allowChild(0, 2)) {
				return id = new PartySEPAChoice();
			}
		}
		return null;
	}

	/**
	 * Runs when this element's closing tag is reached, after all of its children have been
	 * handled.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Id", id);
	}

}
