/*
 * Describes a creditor reference type as a code-or-proprietary choice (CdOrPrtry) plus an issuer
 * text. createChild creates the choice wrapper or the issuer when its tag is accepted. endElement
 * runs the closing check at index 0, and printValue writes both children in the same order.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

//Schema fragment(pain.001.001.08.xsd#CreditorReferenceType2)
public class CreditorReferenceType2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * No setter exists; the field is set only by the one-argument constructor or by parsing.
	 */
	private CreditorReferenceType1Choice cdOrPrtry;

		public CreditorReferenceType1Choice getCdOrPrtry() {
		return cdOrPrtry;
	}
		private Max35Text issr;

	public Max35Text getIssr() {
		return issr;
	}

	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}

	public CreditorReferenceType2(
		CreditorReferenceType1Choice cdOrPrtry
	) {
		this.cdOrPrtry = cdOrPrtry;
	}

	public CreditorReferenceType2() {	}

	@Override
	protected EbicsElement createChild(
		ElementParser parser,
		String uri,
		String localName,
		String name
	) throws SAXException {
		if(parser.isParentUri(uri)) {
			if ("CdOrPrtry"
					.equals(localName) && parser.allowChild(0)) {
				// Creates the CreditorReferenceType1Choice wrapper only; the Cd or Prtry inside it
				// is created by that class's createChild.
				return cdOrPrtry = new CreditorReferenceType1Choice();
			} else
			if ("Issr".equals(localName) && parser.allowChild(1)) {
				return issr = new Max35Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is CdOrPrtry's position, the same index used in allowChild(0) above.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CdOrPrtry", cdOrPrtry);
		ps.printElement(null, "Issr", issr);
	}

}
