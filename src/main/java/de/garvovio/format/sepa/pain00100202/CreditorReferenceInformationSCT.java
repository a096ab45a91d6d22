/*
 * Holds a creditor reference as a reference type followed by the reference text; the parser fills
 * both through createChild and printValue writes them back in the same order.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceInformationSCT extends EbicsElement {


	private static final long serialVersionUID = 1L;
	private CreditorReferenceTypeSCT cdtrRefTp;
	private Max35Text cdtrRef;
	/**
	 * @return the cdtrRefTp
	 */
	public CreditorReferenceTypeSCT getCdtrRefTp() {
		return cdtrRefTp;
	}
	/**
	 * @return the cdtrRef
	 */
	public Max35Text getCdtrRef() {
		return cdtrRef;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Index 0 for CdtrRefTp and 1 for CdtrRef follow field order; each new child is stored
			// before it is returned, so the parser fills it in place.
			if ("CdtrRefTp".equals(localName) && parser.allowChild(0 /* cdtrRefTp */)) {
				return cdtrRefTp = new CreditorReferenceTypeSCT();
			} else if ("CdtrRef".equals(localName) && parser.allowChild(1  /* cdtrRef */)) {
				return cdtrRef = new Max35Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 1, the index of cdtrRef; there is no constructor or setter, so only parsing fills
		// these fields.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CdtrRefTp", cdtrRefTp);
		ps.printElement(null, "CdtrRef", cdtrRef);
	}

	
	
	
}
