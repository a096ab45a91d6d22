/*
 * Types a document line with a code-or-proprietary choice and an issuer text. Parsing fills both
 * fields through createChild, endElement runs the parser's mandatory check, and printValue writes
 * CdOrPrtry then Issr.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

/**
 * Specifies a structured remittance information.
 */
public class DocumentLineType1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * There is no setter, so outside parsing only the one-argument constructor sets this field.
	 */
	private DocumentLineType1Choice cdOrPrtry;

	public DocumentLineType1Choice getCdOrPrtry() {
		return cdOrPrtry;
	}

	private Max35Text issr;

	/**
	 * Specifies the initiator of the proprietary remittance information.
	 */
	public Max35Text getIssr() {
		return issr;
	}

	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}

	public DocumentLineType1(DocumentLineType1Choice cdOrPrtry) {
		super();
		this.cdOrPrtry = cdOrPrtry;
	}

	public DocumentLineType1() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
		// CdOrPrtry passes allowChild index 0 and Issr passes index 1, the same order printValue
		// uses.
		if (parser.isParentUri(uri)) {
			if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
				return cdOrPrtry = new DocumentLineType1Choice();
			} else if ("Issr".equals(localName) && parser.allowChild(1)) {
				return issr = new Max35Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
		// 0 is the index createChild passes for CdOrPrtry.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CdOrPrtry", cdOrPrtry);
		ps.printElement(null, "Issr", issr);
	}
}
