/*
 * Carries a payment's identifiers: an instruction id, an end-to-end id that the constructor
 * requires, and a UETR of type UUIDv4Identifier. createChild fills the fields from the InstrId,
 * EndToEndId and UETR children. endElement runs the parser's mandatory check with index 1, the
 * index of EndToEndId. printValue writes the three in that order.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentIdentification6 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private Max35Text instrId;	
	public Max35Text getInstrId() {
		return instrId;
	}

	public void setInstrId(Max35Text instrId) {
		this.instrId = instrId;
	}

	/**
	 * Has no setter, so it is set only by the one-argument constructor or by parsing.
	 */
	private Max35Text endToEndId;
	public Max35Text getEndToEndId() {
		return endToEndId;
	}

	
	private UUIDv4Identifier uETR;
	public UUIDv4Identifier getUETR() {
		return uETR;
	}

	public void setUETR(UUIDv4Identifier uETR) {
		this.uETR = uETR;
	}

	public PaymentIdentification6(Max35Text endToEndId) {
		super();
		this.endToEndId = endToEndId;
	}

	public PaymentIdentification6() {
		super();
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("InstrId".equals(localName) && parser.allowChild(0)) {
				return instrId = new Max35Text();
			}
			if("EndToEndId".equals(localName) && parser.allowChild(-1, 1)) {
				return endToEndId = new Max35Text();
			}
			// UETR passes only index 2, unlike EndToEndId, which passes -1 and 1.
			if("UETR".equals(localName) && parser.allowChild(2)) {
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
