/*
 * Combines a code-or-proprietary document type choice with an issuer text. cdOrPrtry is set only
 * by the one-argument constructor or by parsing, while issr also has a setter. endElement passes
 * position 0, the position of CdOrPrtry, to checkLastMandatory.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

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
	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}
	public ReferredDocumentType4(ReferredDocumentType3Choice cdOrPrtry) {
		this.cdOrPrtry = cdOrPrtry;
	}

	public ReferredDocumentType4() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// CdOrPrtry takes position 0 and Issr takes position 1.
			if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
				return cdOrPrtry = new ReferredDocumentType3Choice();
			}
			// Issr is checked with the single-argument form allowChild(1), not the
			// -1-plus-position form that other classes here use for later children.
			if ("Issr".equals(localName) && parser.allowChild(1)) {
				return issr = new Max35Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes CdOrPrtry before Issr, the same order as their parse positions.
		ps.printElement(null, "CdOrPrtry", cdOrPrtry);
		ps.printElement(null, "Issr", issr);
	}
}
