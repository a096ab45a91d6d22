/*
 * Models a block with an optional InstrId and a required EndToEndId, both
 * RestrictedIdentificationSEPA1 values. The full constructor takes only EndToEndId, and a setter
 * covers InstrId. When parsing, createChild fills the two fields by name and position index, and
 * endElement runs the mandatory check. printValue writes the two fields back in the same order,
 * InstrId before EndToEndId.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentIdentificationSEPA extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	/**
	 * @see #getInstrId()
	 * @see #setInstrId(RestrictedIdentificationSEPA1)
	 */
	private RestrictedIdentificationSEPA1 instrId;

	public RestrictedIdentificationSEPA1 getInstrId() {
		return instrId;
	}

	/**
	 * @param instrId
	 * @see #getInstrId()
	 */
	public void setInstrId(RestrictedIdentificationSEPA1 instrId) {
		this.instrId = instrId;
	}
	


	/**
	 * @see #getEndToEndId()
	 */
	private RestrictedIdentificationSEPA1 endToEndId;

	public RestrictedIdentificationSEPA1 getEndToEndId() {
		return endToEndId;
	}

	
	/**
	 * Create a new instance
	 *
	 * @param endToEndId
	 */
	public  PaymentIdentificationSEPA(RestrictedIdentificationSEPA1 endToEndId) {
		this.endToEndId = endToEndId;
	}


	/**
	 * Parser constructor
	 */
	public  PaymentIdentificationSEPA() {
		// Do nothing...
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {

		if (! parser.isParentUri(uri)) {
			// not for me.
			return null;
		}


		if ("InstrId".equals(localName) && parser.allowChild(0)) {
			return instrId = new RestrictedIdentificationSEPA1();
		}


		// EndToEndId sits at index 1. Where other classes pass the index of the nearest earlier
		// required child as the first argument, this call passes -1 because no required child
		// comes before it.
		if ("EndToEndId".equals(localName) && parser.allowChild(-1, 1)) {
			return endToEndId = new RestrictedIdentificationSEPA1();
		}

		return null;
	}
	/**
	 * Passes 1, the index of EndToEndId, which is the only child the full constructor requires.
	 */
	@Override
		protected void endElement(ElementParser parser)
				throws SAXException {
			// Check mandatory elems
			parser.checkLastMandatory(1);
		}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		
		ps.printElement(null, "InstrId", instrId);
		ps.printElement(null, "EndToEndId", endToEndId);
	}
}
