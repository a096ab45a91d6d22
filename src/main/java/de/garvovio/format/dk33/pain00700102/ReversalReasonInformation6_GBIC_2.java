/*
 * Holds the Rsn child of a reversal reason information element as a ReversalReason4Choice_GBIC_2,
 * created when the parser meets Rsn and printed back under that name.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReversalReasonInformation6_GBIC_2 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private ReversalReason4Choice_GBIC_2 rsn;

	public ReversalReason4Choice_GBIC_2 getRsn() {
		return rsn;
	}

	public void setRsn(ReversalReason4Choice_GBIC_2 rsn) {
		this.rsn = rsn;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Assigning and returning together makes the object the parser fills the same one getRsn
		// returns.
		if (parser.isParentUri(uri) && "Rsn".equals(localName) && parser.allowChild(0)) {
			return (rsn = new ReversalReason4Choice_GBIC_2());
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Rsn", rsn);
	}

}
