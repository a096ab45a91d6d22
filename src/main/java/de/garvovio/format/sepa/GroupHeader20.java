package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.IntegerElement;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.types.TimeStamp;

import java.math.BigDecimal;
import java.util.Date;

import org.xml.sax.SAXException;

/**
 * Set of characteristics shared by all individual transactions included in the
 * message.
 */
public class GroupHeader20 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Point to point reference, as assigned by the instructing party, and sent
	 * to the next party in the chain to unambiguously identify the message.
	 */
	private String msgId;

	/**
	 * Date and time at which the message was created.
	 */
	private Date creDtTm;

	/**
	 * Total of all individual amounts included in the message, irrespective of
	 * currencies.
	 */
	private BigDecimal ctrlSum;

	// skipped FwdgAgt

	/**
	 * Number of individual transactions contained in the message.
	 */
	private long nbOfTxs;

	private PartyIdentification20 initgPty;

	// skipped BtchBookg

	public GroupHeader20() {
	}

	public GroupHeader20(String msgId, Date creDtTm, long nbOfTxs,
			PartyIdentification20 initgPty) {
		this.msgId = msgId;
		this.creDtTm = creDtTm;
		this.nbOfTxs = nbOfTxs;
		this.initgPty = initgPty;
	}

	public Date getCreDtTm() {
		return creDtTm;
	}

	public void setCreDtTm(Date creDtTm) {
		this.creDtTm = creDtTm;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public BigDecimal getCtrlSum() {
		return ctrlSum;
	}

	public void setCtrlSum(BigDecimal ctrlSum) {
		this.ctrlSum = ctrlSum;
	}

	public long getNbOfTxs() {
		return nbOfTxs;
	}

	public void setNbOfTxs(long nbOfTxs) {
		this.nbOfTxs = nbOfTxs;
	}

	public PartyIdentification20 getInitgPty() {
		return initgPty;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		ps.printStringElement("MsgId", msgId);
		TimeStamp.printOut(creDtTm, "CreDtTm", ps);
		// NbOfTxs is always written, even when 0.
		ps.printStringElement("NbOfTxs", Long.toString(nbOfTxs));
		if (ctrlSum != null) {
			DecimalElement.printOut(ctrlSum, "CtrlSum", ps);
		}
		// Grpg is always written as GRPD, whatever was parsed.
		Grouping2Code.GRPD.printOut("Grpg", ps);
		// Throws a NullPointerException when no initiating party was given.
		initgPty.printOut("InitgPty", ps);
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("MsgId".equals(localName) && parser.allowChild(0)) {
				return new SimpleStringElement();
			} else if ("CreDtTm".equals(localName) && parser.allowChild(1)) {
				return new TimeStamp();
			} else if ("NbOfTxs".equals(localName) && parser.allowChild(2)) {
				return new IntegerElement();
			} else if ("CtrlSum".equals(localName) && parser.allowChild(3)) {
				return new DecimalElement();
			} else if ("Grpg".equals(localName) && parser.allowChild(2, 4)) {
				return Grouping2Code.GRPD;
			} else if ("InitgPty".equals(localName) && parser.allowChild(5)) {
				// PartyIdentification20 has no static parser. So we create a
				// new one.
				return initgPty = new PartyIdentification20();
			}
		}
		return null;
	}

	@Override
	protected void endChild(ElementParser parser, EbicsElement element) {
		switch (parser.getCurrentChild()) {
		case 0:
			msgId = ((SimpleStringElement) element).getValue();
			break;
		case 1:
			creDtTm = ((TimeStamp) element).getDate();
			break;
		case 2:
			// A value beyond the long range is not checked here.
			nbOfTxs = ((IntegerElement) element).longValue();
			break;
		case 3:
			ctrlSum = ((DecimalElement) element).getValue();
			break;
		}
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Parsing fails unless InitgPty, the last slot, was reached.
		parser.checkLastMandatory(5);
	}

}
