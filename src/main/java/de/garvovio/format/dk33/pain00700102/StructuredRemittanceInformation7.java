/*
 * Holds the creditor reference of structured remittance information: a CdtrRefInf child in the
 * parent namespace creates and stores a CreditorReferenceInformation2, and printing writes the
 * stored value back as CdtrRefInf.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformation7 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private CreditorReferenceInformation2 cdtrRefInf;

	public CreditorReferenceInformation2 getCdtrRefInf() {
		return cdtrRefInf;
	}

	public void setCdtrRefInf(CreditorReferenceInformation2 cdtrRefInf) {
		this.cdtrRefInf = cdtrRefInf;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Any other name or namespace, or a failed allowChild(0) check, yields null and leaves
		// cdtrRefInf unchanged.
		if (parser.isParentUri(uri) && "CdtrRefInf".equals(localName) && parser.allowChild(0)) {
			return (cdtrRefInf = new CreditorReferenceInformation2());
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CdtrRefInf", cdtrRefInf);
	}

}
