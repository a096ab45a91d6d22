/*
 * Holds a creditor reference block CdtrRefInf, which is set in code or created from a CdtrRefInf
 * child at position 0, and is printed back under that name. There is no endElement override, so
 * closing adds no mandatory check for it.
 */
package de.garvovio.format.dk33.pain00800102;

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
	protected EbicsElement createChild(ElementParser parser,String namespaceURI,String localName, String qName) throws SAXException {
		if(parser.isParentUri(namespaceURI)) {
			if("CdtrRefInf".equals(localName) && parser.allowChild(0)) return cdtrRefInf = new CreditorReferenceInformationSEPA1();
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CdtrRefInf", cdtrRefInf);
	}
	
}
