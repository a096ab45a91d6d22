/*
 * Maps a header element with five children: MsgId, CreDtTm, NbOfTxs, CtrlSum and InitgPty. The
 * four-argument constructor fills every field except ctrlSum, which alone has a setter. Parsing
 * fills all five through createChild, and printValue writes them in the order listed.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GroupHeaderSCT extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private RestrictedIdentificationSEPA1 msgId;

	public RestrictedIdentificationSEPA1 getMsgId() { return msgId; }



	private ISODateTime creDtTm;

	public ISODateTime getCreDtTm() { return creDtTm; }



	/**
	 * The count is held as digit text of up to fifteen characters (Max15NumericText), not as a
	 * number. Nothing in this class compares it with ctrlSum.
	 */
	private Max15NumericText nbOfTxs;

	public Max15NumericText getNbOfTxs() { return nbOfTxs; }



	private DecimalNumber ctrlSum;

	public DecimalNumber getCtrlSum() { return ctrlSum; }

	public void setCtrlSum(DecimalNumber ctrlSum) { this.ctrlSum = ctrlSum; }



	private PartyIdentificationSEPA1 initgPty;

	public PartyIdentificationSEPA1 getInitgPty() { return initgPty; }


	public GroupHeaderSCT(RestrictedIdentificationSEPA1 msgId, ISODateTime creDtTm, Max15NumericText nbOfTxs, PartyIdentificationSEPA1 initgPty) {
		this.msgId = msgId;
		this.creDtTm = creDtTm;
		this.nbOfTxs = nbOfTxs;
		this.initgPty = initgPty;
	}

	public GroupHeaderSCT() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
	throws SAXException {
		// Each allowChild number is the child's position in printValue order, from MsgId 0 to
		// InitgPty 4. InitgPty passes 2, the position of NbOfTxs, as well as 4. Any other name or
		// namespace returns null.
		if (parser.isParentUri(uri)) {
			if ("MsgId".equals(localName) && parser.allowChild(0)) {
				return msgId = new RestrictedIdentificationSEPA1();
			}
			if ("CreDtTm".equals(localName) && parser.allowChild(1)) {
				return creDtTm = new ISODateTime();
			}
			if ("NbOfTxs".equals(localName) && parser.allowChild(2)) {
				return nbOfTxs = new Max15NumericText();
			}
			if ("CtrlSum".equals(localName) && parser.allowChild(3)) {
				return ctrlSum = new DecimalNumber();
			}
			if ("InitgPty".equals(localName) && parser.allowChild(2, 4)) {
				return initgPty = new PartyIdentificationSEPA1();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser)
	throws SAXException {
		// 4 is the position of InitgPty, the last child printed.
		parser.checkLastMandatory(4);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "MsgId", msgId);
		ps.printElement(null, "CreDtTm", creDtTm);
		ps.printElement(null, "NbOfTxs", nbOfTxs);
		ps.printElement(null, "CtrlSum", ctrlSum);
		ps.printElement(null, "InitgPty", initgPty);
	}

}
