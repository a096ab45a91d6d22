package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Reference to the original message group: its message id, name id and optional reversal reason.
 */
public class OriginalGroupInformation22_GBIC extends EbicsElement{

	private static final long serialVersionUID = 1L;
	/**
	 * Point to point reference, as assigned by the instructing party, and sent to the next party in the chain to unambiguously identify the message.
	 */
	private Max35Text orgnlMsgId;

	/**
	 * Specifies the original message name identifier to which the message refers.
	 */
	private Max35Text orgnlMsgNmId;

	/**
	 * Reversal reason information associated with the original group.
	 */
	private ReversalReasonInformation6_GBIC rvslRsnInf;

	public Max35Text getOrgnlMsgId() {
		return orgnlMsgId;
	}

	public Max35Text getOrgnlMsgNmId() {
		return orgnlMsgNmId;
	}

	public ReversalReasonInformation6_GBIC getRvslRsnInf() {
		return rvslRsnInf;
	}

	public void setRvslRsnInf(ReversalReasonInformation6_GBIC rvslRsnInf) {
		this.rvslRsnInf = rvslRsnInf;
	}

	/**
	 * Both identifiers are required. No setters exist for them, so they are set only here or by
	 * parsing.
	 */
	public OriginalGroupInformation22_GBIC(Max35Text orgnlMsgId, Max35Text orgnlMsgNmId) {
		super();
		this.orgnlMsgId = orgnlMsgId;
		this.orgnlMsgNmId = orgnlMsgNmId;
	}

	public OriginalGroupInformation22_GBIC() {
		super();
	}

	/**
	 * Each child is accepted only at its own position: 0, 1 and then 2.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("OrgnlMsgId".equals(localName) && parser.allowChild(0)) {
				Max35Text toReturn = new Max35Text();
				orgnlMsgId = toReturn;
				return toReturn;
			}
			if ("OrgnlMsgNmId".equals(localName) && parser.allowChild(1)) {
				Max35Text toReturn = new Max35Text();
				orgnlMsgNmId = toReturn;
				return toReturn;
			}
			if ("RvslRsnInf".equals(localName) && parser.allowChild(2)) {
				ReversalReasonInformation6_GBIC toReturn = new ReversalReasonInformation6_GBIC();
				rvslRsnInf = toReturn;
				return toReturn;
			}
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		// This checks that the mandatory children up to position 1 have been seen, so OrgnlMsgId
		// and OrgnlMsgNmId must both be present. RvslRsnInf may be left out.
		parser.checkLastMandatory(1);
	}

	/**
	 * The print order must stay the same as the parse positions 0 to 2, or the written XML will
	 * not read back.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "OrgnlMsgId", orgnlMsgId);
		ps.printElement(null, "OrgnlMsgNmId", orgnlMsgNmId);
		ps.printElement(null, "RvslRsnInf", rvslRsnInf);
	}

}
