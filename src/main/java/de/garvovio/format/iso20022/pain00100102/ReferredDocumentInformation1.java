/*
 * Pairs a RfrdDocTp element with a RfrdDocNb text of type Max35Text. Both are created in
 * createChild as named children and written back by printValue in that same order.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentInformation1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ReferredDocumentType1 rfrdDocTp;

	public ReferredDocumentType1 getRfrdDocTp() {
		return rfrdDocTp;
	}

	public void setRfrdDocTp(ReferredDocumentType1 rfrdDocTp) {
		this.rfrdDocTp = rfrdDocTp;
	}

	private Max35Text rfrdDocNb;

	public Max35Text getRfrdDocNb() {
		return rfrdDocNb;
	}

	public void setRfrdDocNb(Max35Text rfrdDocNb) {
		this.rfrdDocNb = rfrdDocNb;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// RfrdDocTp is offered to allowChild as position 0, and RfrdDocNb as -1 and 1. These
			// numbers decide whether each branch is taken, so they must match the order in which
			// printValue writes the two elements.
			if ("RfrdDocTp".equals(localName) && parser.allowChild(0)) {
				return rfrdDocTp = new ReferredDocumentType1();
			}
			if ("RfrdDocNb".equals(localName) && parser.allowChild(-1, 1)) {
				return rfrdDocNb = new Max35Text();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "RfrdDocTp", rfrdDocTp);
		ps.printElement(null, "RfrdDocNb", rfrdDocNb);
	}
}
