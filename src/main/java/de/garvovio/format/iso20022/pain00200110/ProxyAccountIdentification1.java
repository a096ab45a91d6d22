/*
 * Pairs a proxy account type with an identifier. During parsing, Tp takes position 0 and Id takes
 * position 1. endElement then passes 1, the position of Id, to checkLastMandatory. printValue
 * writes Tp before Id.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProxyAccountIdentification1 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	private ProxyAccountType1Choice tp;

	public ProxyAccountType1Choice getTp() {
		return tp;
	}
	public void setTp(ProxyAccountType1Choice tp) {
		this.tp = tp;
	}
	/**
	 * There is no setter. id is set only by the one-argument constructor or by parsing.
	 */
	private Max2048Text id;

	public Max2048Text getId() {
		return id;
	}
	public ProxyAccountIdentification1(Max2048Text id) {
		this.id = id;
	}

	public ProxyAccountIdentification1() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new ProxyAccountType1Choice();
			}
			// Id follows Tp, so it passes -1 plus position 1, the same form the other sequences
			// here use for later children.
			if ("Id".equals(localName) && parser.allowChild(-1, 1)) {
				return id = new Max2048Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Id", id);
	}
}
