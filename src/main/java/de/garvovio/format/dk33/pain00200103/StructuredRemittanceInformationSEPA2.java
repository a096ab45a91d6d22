/*
 * Wraps one creditor-reference child, CdtrRefInf, which can be set through setCdtrRefInf as well
 * as by parsing. createChild stores a new CreditorReferenceInformationSEPA when that tag arrives
 * in the parent's namespace and allowChild(0) agrees, and printValue writes it back under
 * CdtrRefInf. Unlike ServiceLevel or StatusReasonSEPA, this class has no endElement override
 * calling checkLastMandatory.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformationSEPA2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	

	
	private CreditorReferenceInformationSEPA cdtrRefInf;
	public CreditorReferenceInformationSEPA getCdtrRefInf() {
		return cdtrRefInf;
	}
	public void setCdtrRefInf(CreditorReferenceInformationSEPA cdtrRefInf) {
		this.cdtrRefInf = cdtrRefInf;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser,
			String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("CdtrRefInf".equals(localName) && parser.allowChild(0)) 
				return cdtrRefInf = new CreditorReferenceInformationSEPA();
		}
		return null;
	}



	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CdtrRefInf", cdtrRefInf);
	}

	

}
