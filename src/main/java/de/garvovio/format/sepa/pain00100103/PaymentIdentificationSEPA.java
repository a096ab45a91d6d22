/*
 * Holds a payment's identifiers: an optional InstrId and an EndToEndId, the latter being the only
 * constructor argument. Parsing assigns each field as its element arrives, and printValue writes
 * them back in InstrId, EndToEndId order.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentIdentificationSEPA extends EbicsElement {

	private static final long serialVersionUID = 1;

	private RestrictedIdentificationSEPA1 instrId;
	private RestrictedIdentificationSEPA1 endToEndId;

	public RestrictedIdentificationSEPA1 getInstrId() {
		return instrId;
	}

	public void setInstrId(RestrictedIdentificationSEPA1 instrId) {
		this.instrId = instrId;
	}

	public RestrictedIdentificationSEPA1 getEndToEndId() {
		return endToEndId;
	}

	/**
	 * Builds an identification in code; InstrId can be added afterwards through setInstrId.
	 */
	public PaymentIdentificationSEPA(RestrictedIdentificationSEPA1 endToEndId) {
		super();
		this.endToEndId = endToEndId;
	}

	public PaymentIdentificationSEPA() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("InstrId".equals(localName) && parser.allowChild(0)) {
				return instrId = new RestrictedIdentificationSEPA1();
			}
			// The last argument, 1, is EndToEndId's position in the print order, while InstrId
			// uses the single-index form with 0.
			if ("EndToEndId".equals(localName) && parser.allowChild(-1, 1)) {
				return endToEndId = new RestrictedIdentificationSEPA1();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is EndToEndId, the field the constructor requires.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "InstrId", instrId);
		ps.printElement(null, "EndToEndId", endToEndId);
	}
}
