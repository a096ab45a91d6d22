/*
 * Represents a debtor party with a name, a postal address and an identification. Parsing creates
 * each child as its element name arrives and keeps it in the matching field. Printing emits Nm,
 * PstlAdr and Id in that order, which matches the indices passed to allowChild.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RB32_Dbtr_PartyIdentification8 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public RB32_Dbtr_PartyIdentification8(final Max70Text nm) {
		this.nm = nm;
	}
	
	public RB32_Dbtr_PartyIdentification8() {
	}

	/**
	 * There is no setter for the name, so outside parsing it can only be supplied through the
	 * one-argument constructor.
	 */
	private Max70Text nm;
	private RB32_PostalAddress1 pstlAdr;
	private Party2Choice id;

	public Max70Text getNm() {
		return nm;
	}

	public RB32_PostalAddress1 getPstlAdr() {
		return pstlAdr;
	}

	public void setPstlAdr(final RB32_PostalAddress1 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}
	
	public Party2Choice getId() {
		return id;
	}

	public void setId(final Party2Choice id) {
		this.id = id;
	}

	@Override
	protected EbicsElement createChild(
		final ElementParser parser,
		final String uri,
		final String localName,
		final String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Nm".equals(localName) && parser.allowChild(0)) {
				return nm = new Max70Text();
			}
			if("PstlAdr".equals(localName) && parser.allowChild(1)) {
				return pstlAdr = new RB32_PostalAddress1();
			}
			// Unlike the other two children, Id passes two indices to allowChild, 0 and 2, instead
			// of one.
			if("Id".equals(localName) && parser.allowChild(0, 2)) {
				return id = new Party2Choice();
			}
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// Runs when the element closes, after all children have gone through createChild.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Id", id);
	}
}
