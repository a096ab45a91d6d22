/*
 * Holds two RestrictedIdentificationSEPA1 values, InstrId and EndToEndId. EndToEndId is fixed by
 * the one-argument constructor and has no setter, whereas InstrId has one. Parsing fills both from
 * their tags, and printValue writes InstrId before EndToEndId.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**PaymentIdentificationSEPA */
public class PaymentIdentificationSEPA extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private RestrictedIdentificationSEPA1 instrId;
	private RestrictedIdentificationSEPA1 endToEndId;
	
	public RestrictedIdentificationSEPA1 getInstrId() {
		return this.instrId;
	}

	public void setInstrId(RestrictedIdentificationSEPA1 instrId) {
		this.instrId = instrId;
	}
	
	public RestrictedIdentificationSEPA1 getEndToEndId() {
		return this.endToEndId;
	}

	public PaymentIdentificationSEPA(RestrictedIdentificationSEPA1 endToEndId) {
		this.endToEndId = endToEndId;
	}

	public PaymentIdentificationSEPA() {
        super();
    }
    
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {

		if (parser.isParentUri(uri)) {
		    if ("InstrId".equals(localName) && parser.allowChild(0)) return this.instrId = new RestrictedIdentificationSEPA1();
            // EndToEndId is admitted with allowChild(-1, 1), the pattern PartyIdentificationSEPA1
            // and PartyIdentificationSEPA4 use for Id.
            if ("EndToEndId".equals(localName) && parser.allowChild(-1, 1)) return this.endToEndId = new RestrictedIdentificationSEPA1();
		}
		return null;
	}

	protected void endElement(final ElementParser parser) throws SAXException {
		// Passes 1, the number EndToEndId carries in createChild, where every other
		// checkLastMandatory call here passes 0.
		parser.checkLastMandatory(1);
	}

	protected void printValue(final EbicsPrintStream ps) {		
		ps.printElement(null, "InstrId", this.instrId);
		ps.printElement(null, "EndToEndId", this.endToEndId);
	}

}
