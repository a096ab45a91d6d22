/*
 * Holds a pair of identifiers, InstrId then EndToEndId, both RestrictedIdentificationSEPA1, and
 * reads or writes them as child elements in that order. The parser fills the fields through
 * createChild, endElement checks the slots, and printValue writes both back in slot order.
 */
package de.garvovio.format.sepa.pain00100203;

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

    public PaymentIdentificationSEPA(RestrictedIdentificationSEPA1 endToEndId) {
        this.endToEndId = endToEndId;
    }

    public PaymentIdentificationSEPA() {
    }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("InstrId".equals(localName) && parser.allowChild(0)) {
				return instrId = new RestrictedIdentificationSEPA1();
			} else if ("EndToEndId".equals(localName) && parser.allowChild(-1, 1)) {
				return endToEndId = new RestrictedIdentificationSEPA1();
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
	}
}
