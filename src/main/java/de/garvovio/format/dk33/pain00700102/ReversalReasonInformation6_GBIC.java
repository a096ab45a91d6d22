/*
 * Holds the Rsn child of a reversal reason information element, creating a
 * ReversalReason4Choice_GBIC when the parser meets Rsn and writing it back under that name.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReversalReasonInformation6_GBIC extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private ReversalReason4Choice_GBIC rsn;

	public ReversalReason4Choice_GBIC getRsn() {
		return rsn;
	}

	public void setRsn(ReversalReason4Choice_GBIC rsn) {
		this.rsn = rsn;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// The new instance is assigned and returned in one step, so the parser fills the same
		// object getRsn later returns.
		if (parser.isParentUri(uri) && "Rsn".equals(localName) && parser.allowChild(0)) {
			return (rsn = new ReversalReason4Choice_GBIC());
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Rsn", rsn);
	}

}
