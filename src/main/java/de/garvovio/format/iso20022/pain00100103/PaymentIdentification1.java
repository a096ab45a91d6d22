/*
 * Holds an InstrId and an EndToEndId text. EndToEndId has no setter and is filled only by the
 * one-argument constructor or by parsing. When parsing closes the element, endElement asks the
 * parser for the mandatory check at index 1, the position createChild gives EndToEndId.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentIdentification1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text instrId;
	private Max35Text endToEndId;

	public Max35Text getInstrId() {
		return instrId;
	}

	public void setInstrId(final Max35Text instrId) {
		this.instrId = instrId;
	}

	public Max35Text getEndToEndId() {
		return endToEndId;
	}

	/**
	 * Constructor for code-built instances; InstrId stays null until setInstrId is called.
	 */
	public PaymentIdentification1(final Max35Text endToEndId) {
		this.endToEndId = endToEndId;
	}

	public PaymentIdentification1() {
		
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("InstrId".equals(localName) && parser.allowChild(0)) {
				return instrId = new Max35Text();
			}
			if ("EndToEndId".equals(localName) && parser.allowChild(-1,1)) {
				return endToEndId = new Max35Text();
			}
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// Printed in the same order as positions 0 and 1 in createChild.
		ps.printElement(null,"InstrId", instrId);
		ps.printElement(null,"EndToEndId", endToEndId);
	}
}
