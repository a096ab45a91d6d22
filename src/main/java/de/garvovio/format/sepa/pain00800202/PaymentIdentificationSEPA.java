/*
 * Holds a payment's InstrId and EndToEndId references, both of type RestrictedIdentificationSEPA1.
 * The constructor takes EndToEndId, and a setter adds InstrId. While parsing, createChild fills
 * either field from its tag, endElement runs the parser's mandatory check at close, and printValue
 * writes InstrId before EndToEndId.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentIdentificationSEPA extends EbicsElement {

	private static final long serialVersionUID = 1L;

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
	 * Only EndToEndId is taken here, and it has no setter, so it comes from this constructor or
	 * from parsing.
	 */
	public PaymentIdentificationSEPA(
			RestrictedIdentificationSEPA1 endToEndId) {
		super();
		this.endToEndId = endToEndId;
	}

	public PaymentIdentificationSEPA() {
		super();
	}

	/**
	 * EndToEndId's two-argument allowChild call ends in 1, its place as the second child printed;
	 * InstrId uses 0.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("InstrId".equals(localName) && parser.allowChild(0)) {
				return instrId = new RestrictedIdentificationSEPA1();
			}
			if ("EndToEndId".equals(localName) && parser.allowChild(-1, 1)) {
				return endToEndId = new RestrictedIdentificationSEPA1();
			}
		}
		return null;
	}

	/**
	 * The argument 1 here, unlike the 0 passed by the other elements, lines up with EndToEndId's
	 * position, as in its allowChild call.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "InstrId", instrId);
		ps.printElement(null, "EndToEndId", endToEndId);
	}

}
