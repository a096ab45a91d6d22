/*
 * Wraps an optional-looking CdtrRefInf child holding CreditorReferenceInformationSCT. The field
 * can be set through the setter when building output, or by createChild while parsing. printValue
 * writes whichever object the field holds.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ComplexType "StructuredRemittanceInformationSCT"
 */
public class StructuredRemittanceInformationSCT extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Unlike the sibling wrappers, this type has no endElement override, so closing it calls no
	 * checkLastMandatory here.
	 */
	private CreditorReferenceInformationSCT cdtrRefInf;
	
	public CreditorReferenceInformationSCT getCdtrRefInf() {
		return cdtrRefInf;
	}

	public void setCdtrRefInf(CreditorReferenceInformationSCT cdtrRefInf) {
		this.cdtrRefInf = cdtrRefInf;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("CdtrRefInf".equals(localName) && parser.allowChild(0))
				return cdtrRefInf = new CreditorReferenceInformationSCT();
		}
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CdtrRefInf", cdtrRefInf);
	}
	
}
