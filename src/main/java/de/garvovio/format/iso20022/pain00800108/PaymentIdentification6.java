/*
 * Carries the instruction, end-to-end and UETR identifiers of one payment and parses or prints
 * them as InstrId, EndToEndId and UETR, in that order. From code, the end-to-end identifier can
 * only be set through the one-argument constructor because that field has no setter; parsing fills
 * it through createChild.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentIdentification6 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text instrId;
	private Max35Text endToEndId;
	private UUIDv4Identifier uETR;

	public Max35Text getInstrId() {
		return instrId;
	}

	public void setInstrId(Max35Text instrId) {
		this.instrId = instrId;
	}

	public Max35Text getEndToEndId() {
		return endToEndId;
	}

	public UUIDv4Identifier getUETR() {
		return uETR;
	}

	public void setUETR(UUIDv4Identifier uETR) {
		this.uETR = uETR;
	}

	public PaymentIdentification6(Max35Text endToEndId) {
		this.endToEndId = endToEndId;
	}

	public PaymentIdentification6() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("InstrId".equals(localName) && parser.allowChild(0)) {
				return instrId = new Max35Text();
			} else if ("EndToEndId".equals(localName) && parser.allowChild(-1, 1)) {
				return endToEndId = new Max35Text();
			} else if ("UETR".equals(localName) && parser.allowChild(2)) {
				return uETR = new UUIDv4Identifier();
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
		ps.printElement(null, "InstrId", instrId);
		ps.printElement(null, "EndToEndId", endToEndId);
		ps.printElement(null, "UETR", uETR);
	}

}
