/*
 * Wraps one CdtrRefInf child holding creditor reference information. Parsing creates the child for
 * a CdtrRefInf element in the parent's namespace and returns it to the parser, printing writes it
 * back under CdtrRefInf, and the setter lets building code fill it directly. There is no
 * endElement override, so no checkLastMandatory call runs when this element closes.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformationSEPA2 extends EbicsElement {

	private CreditorReferenceInformationSEPA cdtrRefInf;

	private static final long serialVersionUID = 1L;

	public CreditorReferenceInformationSEPA getCdtrRefInf() { return cdtrRefInf; }
	public void setCdtrRefInf(final CreditorReferenceInformationSEPA cdtrRefInf) { this.cdtrRefInf = cdtrRefInf; }

	/* Elements */

	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
	final String name) throws SAXException {
		if (!parser.isParentUri(uri)) return null;
		if ("CdtrRefInf".equals(localName)) {
			if (!parser.allowChild(0)) return null;
			return (cdtrRefInf = new CreditorReferenceInformationSEPA());
		}
		return null;
	}

	protected void printValue(final EbicsPrintStream ps) {
		
		ps.printElement(null, "CdtrRefInf", cdtrRefInf);
	}

}
