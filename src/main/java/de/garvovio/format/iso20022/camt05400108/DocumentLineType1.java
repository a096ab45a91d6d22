/*
 * Pairs a line type, given as a code-or-proprietary choice, with an issuer text. The choice is set
 * by the constructor or by parsing; the issuer also has a setter. createChild accepts CdOrPrtry at
 * index 0 and Issr at index 1, and printValue writes them in that order.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentLineType1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Has no setter; it is replaced only through the constructor or when the parser meets a
	 * CdOrPrtry element.
	 */
	private DocumentLineType1Choice cdOrPrtry;

	/**
	 * @return the cdOrPrtry
	 */
	public DocumentLineType1Choice getCdOrPrtry() {
		return cdOrPrtry;
	}


	private Max35Text issr;

	/**
	 * @return the issr
	 */
	public Max35Text getIssr() {
		return issr;
	}

	/**
	 * @param issr the issr to set
	 */
	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}


	//Constructor
	public DocumentLineType1(DocumentLineType1Choice cdOrPrtry) {
		this.cdOrPrtry = cdOrPrtry;
	}


	//Empty Constructor
	public DocumentLineType1() {
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {

			if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
				cdOrPrtry = new DocumentLineType1Choice();
				return cdOrPrtry;
			}

			if ("Issr".equals(localName) && parser.allowChild(1)) {
				issr = new Max35Text();
				return issr;
			}

		}
		return null;
	}


	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 0 is the index of CdOrPrtry.
		parser.checkLastMandatory(0);
	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CdOrPrtry", cdOrPrtry);
		ps.printElement(null, "Issr", issr);
	}

}
