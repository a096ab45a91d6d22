/*
 * Holds a CdOrPrtry child and an optional Issr child. The parser creates each child through
 * createChild at index 0 or 1, and printValue writes them back in that order. CdOrPrtry is
 * required by the constructor, while Issr can be added afterwards through its setter.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceTypeSEPA
extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private CreditorReferenceTypeCodeSEPA cdOrPrtry;
	public CreditorReferenceTypeCodeSEPA getCdOrPrtry() { return cdOrPrtry; }
	private Max35Text issr;
	public Max35Text getIssr() { return issr; }
	/**
	 * Issr is the only field with a setter and is left out of the constructor. endElement also
	 * passes index 0, which is CdOrPrtry's index, rather than Issr's index 1.
	 */
	public void setIssr(Max35Text issr) { this.issr = issr; }
	public CreditorReferenceTypeSEPA(CreditorReferenceTypeCodeSEPA cdOrPrtry) { this.cdOrPrtry = cdOrPrtry; }
	public CreditorReferenceTypeSEPA() { }
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (!parser.isParentUri(uri)) return null;
		if ("CdOrPrtry".equals(localName) && parser.allowChild(0))
			return cdOrPrtry = new CreditorReferenceTypeCodeSEPA();
		if ("Issr".equals(localName) && parser.allowChild(1))
			return issr = new Max35Text();
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is CdOrPrtry's position, the first child createChild accepts.
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CdOrPrtry", cdOrPrtry);
		ps.printElement(null, "Issr", issr);
	}
}
