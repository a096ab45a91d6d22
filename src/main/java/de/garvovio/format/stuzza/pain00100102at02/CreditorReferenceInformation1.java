/*
 * Holds an optional creditor reference type and reference text. Neither child is taken by a
 * constructor, both have setters, and no endElement override checks for required children.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceInformation1 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	private CreditorReferenceType1 cdtrRefTp;
	private Max35Text cdtrRef;

	public CreditorReferenceType1 getCdtrRefTp() {
		return cdtrRefTp;
	}
	public void setCdtrRefTp(CreditorReferenceType1 cdtrRefTp) {
		this.cdtrRefTp = cdtrRefTp;
	}
	public Max35Text getCdtrRef() {
		return cdtrRef;
	}
	public void setCdtrRef(Max35Text cdtrRef) {
		this.cdtrRef = cdtrRef;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		
		if (parser.isParentUri(uri)) {
			if ("CdtrRefTp".equals(localName) && parser.allowChild(0))
				return cdtrRefTp = new CreditorReferenceType1();
			// Passes -1 as the first index, matching that no child before CdtrRef (position 1) is
			// required here.
			if ("CdtrRef".equals(localName) && parser.allowChild(-1, 1))
				return cdtrRef = new Max35Text();
		}
		
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CdtrRefTp", cdtrRefTp);
		ps.printElement(null, "CdtrRef", cdtrRef);
	}
}
