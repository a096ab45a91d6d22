/*
 * Models a securities account: an Id text, which the one-argument constructor requires, plus
 * optional type and name. It is parsed through createChild, checked by endElement, and written by
 * printValue in the order Id, Tp, Nm.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SecuritiesAccount19 extends EbicsElement {
	private static final long serialVersionUID = 1;

	private Max35Text id;
	/**
	 * No setter, so Id comes only from the one-argument constructor or from parsing.
	 */
	public Max35Text getId() { return id; }
	
	private GenericIdentification30 tp;
	public GenericIdentification30 getTp() { return tp; }
	public void setTp(GenericIdentification30 tp) { this.tp = tp; }
	
	private Max70Text nm;
	public Max70Text getNm() { return nm; }
	public void setNm(Max70Text nm) { this.nm = nm; }

	public SecuritiesAccount19(Max35Text id) {
		this.id = id;
	}
	
	public SecuritiesAccount19() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new Max35Text();
			} else if ("Tp".equals(localName) && parser.allowChild(1)) {
				return tp = new GenericIdentification30();
			} else if ("Nm".equals(localName) && parser.allowChild(0, 2)) {
				return nm = new Max70Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 0 is the position of Id, the only child taken by the constructor.
		parser.checkLastMandatory(0);
	}

    @Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Tp", tp);
    	ps.printElement(null, "Nm", nm);
    }
}
