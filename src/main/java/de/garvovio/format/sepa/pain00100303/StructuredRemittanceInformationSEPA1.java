/*
 * Holds creditor reference information as a single child "CdtrRefInf", set through setCdtrRefInf
 * or created while parsing. printValue writes it back. Unlike the single-code wrappers in this
 * package, it overrides no endElement, so closing it runs no mandatory-child check here.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformationSEPA1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private CreditorReferenceInformationSEPA1 cdtrRefInf;
	
	
	public CreditorReferenceInformationSEPA1 getCdtrRefInf() {
		return cdtrRefInf;
	}
	public void setCdtrRefInf(CreditorReferenceInformationSEPA1 cdtrRefInf) {
		this.cdtrRefInf = cdtrRefInf;
	}
	
	@Override
	protected   EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		
		if (parser.isParentUri(uri)) {
			if ("CdtrRefInf".equals(localName) && parser.allowChild(0)) {
				// The child is stored in cdtrRefInf as it is created, so getCdtrRefInf returns the
				// same object the parser then fills.
				return cdtrRefInf = new CreditorReferenceInformationSEPA1();
			}		
		}
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CdtrRefInf", cdtrRefInf);
	}

}
