/*
 * Carries the identifiers of one payment: an optional InstrId and an EndToEndId, which the
 * constructor treats as required. Parsing assigns each field from its tag, and printing writes
 * both back in the same order.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentIdentificationSEPA extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private RestrictedIdentificationSEPA1 instrId;

	public RestrictedIdentificationSEPA1 getInstrId() {
		return instrId;
	}

	public void setInstrId(RestrictedIdentificationSEPA1 value) {
		this.instrId = value;
	}

	private RestrictedIdentificationSEPA1 endToEndId;

	public RestrictedIdentificationSEPA1 getEndToEndId() {
		return endToEndId;
	}

	public PaymentIdentificationSEPA(RestrictedIdentificationSEPA1 endToEndId) {
		this.endToEndId = endToEndId;
	}

	public PaymentIdentificationSEPA() {
	}

	protected EbicsElement createChild(ElementParser xmlHandler, String uri, String localName, String qName) throws SAXException {
		if (xmlHandler.isParentUri(uri)) {
			if ("InstrId".equals(localName) && xmlHandler.allowChild(0)) {
				return instrId = new RestrictedIdentificationSEPA1();
			}
			// EndToEndId is the only tag here that uses the two-argument allowChild form, with -1
			// and 1, while InstrId passes the single index 0.
			if ("EndToEndId".equals(localName) && xmlHandler.allowChild(-1, 1)) {
				return endToEndId = new RestrictedIdentificationSEPA1();
			}
		}
		return null;
	}

	protected void endElement(ElementParser xmlHandler) throws SAXException {
		// Passes index 1, the slot given to EndToEndId in createChild.
		xmlHandler.checkLastMandatory(1);
	}

	/**
	 * Fields are printed in the order of their slot indices, so InstrId always comes before
	 * EndToEndId.
	 */
	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "InstrId", instrId);
		out.printElement(null, "EndToEndId", endToEndId);
	}
}
