/*
 * Describes the type of a referred document as a code-or-proprietary choice plus an issuer text.
 * The parser fills cdOrPrtry and issr through createChild at positions 0 and 1. endElement checks
 * position 0 when the element closes, and printValue emits CdOrPrtry before Issr. cdOrPrtry has no
 * setter, so outside parsing it can only be set through the one-argument constructor.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ISO 20022 document camt.053.001.08
 * Type: ReferredDocumentType4
 */
public class ReferredDocumentType4 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ReferredDocumentType3Choice cdOrPrtry;

	public ReferredDocumentType3Choice getCdOrPrtry() {
		return cdOrPrtry;
	}

	private Max35Text issr;

	public Max35Text getIssr() {
		return issr;
	}

	/**
	 * Issuer of the document type
	 */
	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}

	// --- Constructor Choice Elements ---
	public ReferredDocumentType4(ReferredDocumentType3Choice cdOrPrtry) {
		super();
		this.cdOrPrtry = cdOrPrtry;
	}

	// --- Constructor for Parser ---
	public ReferredDocumentType4() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
			throws SAXException {

		if (parser.isParentUri(uri)) {
			if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
				// Creates an empty choice wrapper, which then parses its own Cd or Prtry child.
				return cdOrPrtry = new ReferredDocumentType3Choice();
			}
			if ("Issr".equals(localName) && parser.allowChild(1)) {
				return issr = new Max35Text();
			}
		}

		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {

		// Checks only position 0, the CdOrPrtry slot. Issr at position 1 is not checked.
		parser.checkLastMandatory(0);

	}

	// --- Printing ---
	@Override
	protected void printValue(EbicsPrintStream ps) {

		ps.printElement(null, "CdOrPrtry", cdOrPrtry);
		ps.printElement(null, "Issr", issr);

	}

}
