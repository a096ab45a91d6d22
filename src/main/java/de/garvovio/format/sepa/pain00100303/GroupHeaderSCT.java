/*
 * Holds a message group header made of a message id, a creation time stamp, a transaction count, a
 * control sum and the initiating party. These are read and written as the children MsgId, CreDtTm,
 * NbOfTxs, CtrlSum and InitgPty. createChild stores each recognised child in its field as the
 * parser meets it, and endElement hands the completeness check to the parser with index 4.
 * printValue writes the fields back in the same order.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GroupHeaderSCT extends EbicsElement {
	private static final long	serialVersionUID	= 1L;

	private RestrictedIdentificationSEPA1			msgId;

	private ISODateTime									creDtTm;

	/**
	 * Digits only, one to fifteen of them, as Max15NumericText enforces when parsed.
	 */
	private Max15NumericText							nbOfTxs;

	/**
	 * The only field without a constructor parameter and the only one with a setter, so it may
	 * stay null.
	 */
	private DecimalNumber								ctrlSum;

	private PartyIdentificationSEPA1					initgPty;

	public RestrictedIdentificationSEPA1 getMsgId() {
		return this.msgId;
	}

	public ISODateTime getCreDtTm() {
		return this.creDtTm;
	}

	public Max15NumericText getNbOfTxs() {
		return this.nbOfTxs;
	}

	public DecimalNumber getCtrlSum() {
		return this.ctrlSum;
	}

	public void setCtrlSum(DecimalNumber ctrlSum) {
		this.ctrlSum = ctrlSum;
	}

	public PartyIdentificationSEPA1 getInitgPty() {
		return this.initgPty;
	}

	@SuppressWarnings("PMD.ExcessiveParameterList")
	public GroupHeaderSCT(RestrictedIdentificationSEPA1 msgId, ISODateTime creDtTm, Max15NumericText nbOfTxs, PartyIdentificationSEPA1 initgPty) {
		this.msgId = msgId;
		this.creDtTm = creDtTm;
		this.nbOfTxs = nbOfTxs;
		this.initgPty = initgPty;
	}

	public GroupHeaderSCT() {

	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		EbicsElement element = null;
		if (parser.isParentUri(uri)) {
			// Positions run 0 to 4 in print order. InitgPty passes (2, 4): NbOfTxs at index 2 is
			// the nearest earlier child the constructor requires, so InitgPty may follow it
			// directly when CtrlSum at index 3 is absent.
			if ("MsgId".equals(localName) && parser.allowChild(0)) {
				element = this.msgId = new RestrictedIdentificationSEPA1();
			} else if ("CreDtTm".equals(localName) && parser.allowChild(1)) {
				element = this.creDtTm = new ISODateTime();
			} else if ("NbOfTxs".equals(localName) && parser.allowChild(2)) {
				element = this.nbOfTxs = new Max15NumericText();
			} else if ("CtrlSum".equals(localName) && parser.allowChild(3)) {
				element = this.ctrlSum = new DecimalNumber();
			} else if ("InitgPty".equals(localName) && parser.allowChild(2, 4)) {
				element = this.initgPty = new PartyIdentificationSEPA1();
			}
		}
		return element;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 4 is InitgPty, the last child the constructor requires.
		parser.checkLastMandatory(4);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "MsgId", this.msgId);
		ps.printElement(null, "CreDtTm", this.creDtTm);
		ps.printElement(null, "NbOfTxs", this.nbOfTxs);
		ps.printElement(null, "CtrlSum", this.ctrlSum);
		ps.printElement(null, "InitgPty", this.initgPty);
	}
}
