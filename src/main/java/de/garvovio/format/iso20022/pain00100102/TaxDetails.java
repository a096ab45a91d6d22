/*
 * Holds a CertId text and a TaxTp value, the element that TaxInformation2 collects in its TaxTpInf
 * list. createChild admits CertId at position 0 and TaxTp at position 1, stores a new object in
 * the matching field and returns it for the parser to fill. printValue writes the two in that
 * order, and no mandatory check runs when the element closes.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxDetails extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public de.garvovio.format.iso20022.pain00100102.Max35Text getCertId() {
		return certId;
	}

	public void setCertId(de.garvovio.format.iso20022.pain00100102.Max35Text certId) {
		this.certId = certId;
	}

	public de.garvovio.format.iso20022.pain00100102.TaxType getTaxTp() {
		return taxTp;
	}

	public void setTaxTp(de.garvovio.format.iso20022.pain00100102.TaxType taxTp) {
		this.taxTp = taxTp;
	}

	private de.garvovio.format.iso20022.pain00100102.Max35Text certId;
	private de.garvovio.format.iso20022.pain00100102.TaxType taxTp;

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("CertId".equals(localName) && parser.allowChild(0)) {
				return certId = new de.garvovio.format.iso20022.pain00100102.Max35Text();
			}
			// TaxType is itself an element with four children, so the returned object goes on to
			// parse them.
			if ("TaxTp".equals(localName) && parser.allowChild(-1, 1)) {
				return taxTp = new de.garvovio.format.iso20022.pain00100102.TaxType();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CertId", certId);
		ps.printElement(null, "TaxTp", taxTp);
	}

}
