/*
 * Describes a securities account with a required Id, an optional Tp and an optional Nm.
 * createChild fills these three fields from parsed children, endElement has the parser check the
 * mandatory Id, and printValue writes them in that order.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SecuritiesAccount13 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * No setter: assigned only by the one-argument constructor or when an Id child is parsed.
	 */
	private Max35Text id;

	public Max35Text getId() {
		return id;
	}

	private GenericIdentification20 tp;

	public GenericIdentification20 getTp() {
		return tp;
	}

	public void setTp(GenericIdentification20 tp) {
		this.tp = tp;
	}

	private Max70Text nm;

	public Max70Text getNm() {
		return nm;
	}

	public void setNm(Max70Text nm) {
		this.nm = nm;
	}

	public SecuritiesAccount13(Max35Text id) {
		super();
		this.id = id;
	}

	public SecuritiesAccount13() {
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser,
			final String uri, final String localName, final String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			// The indexes follow print order, Id 0, Tp 1, Nm 2; Nm also passes 0, the index Id
			// uses.
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return (id = new Max35Text());
			} else if ("Tp".equals(localName) && parser.allowChild(1)) {
				return (tp = new GenericIdentification20());
			} else if ("Nm".equals(localName) && parser.allowChild(0, 2)) {
				return (nm = new Max70Text());
			}
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// 0 is Id's index, the one child the constructor requires.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Nm", nm);
	}

}
