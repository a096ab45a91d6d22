/*
 * Carries a party name that is printed as Nm, and parses itself instead of using a nested Parser
 * class. Its createChild, endChild and endElement overrides receive the active ElementParser, and
 * that parser's isParentUri, allowChild and getCurrentChild drive each decision. Nm becomes a
 * SimpleStringElement, while PstlAdr and Id map to the shared AnyElement.INSTANCE.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

@SuppressWarnings("deprecation")
public class PartyIdentification20 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	String nm;

	/**
	 * Yields an empty instance whose nm is filled in by endChild while the element is parsed.
	 */
	public PartyIdentification20() {
	}

	public PartyIdentification20(String nm) {
		this.nm = nm;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		ps.printStringElement("Nm", nm);
	}

	public String getNm() {
		return nm;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) && parser.allowChild(0)) return new SimpleStringElement();
			if ("PstlAdr".equals(localName) && parser.allowChild(1)) return AnyElement.INSTANCE;
			if ("Id".equals(localName) && parser.allowChild(0, 2)) return AnyElement.INSTANCE;
		}
		return null;
	}

	@Override
	protected void endChild(ElementParser parser, EbicsElement element) {
		if (parser.getCurrentChild() == 0) {
			nm = ((SimpleStringElement) element).getValue();
		}
	}

	/**
	 * Only runs checkLastMandatory(0); the parsed state already lives in this object, so the
	 * method returns nothing.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
}
