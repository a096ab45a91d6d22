/*
 * Holds the message header: message id, creation time, batch booking flag, transaction count,
 * control sum, grouping code and initiating party. It is filled either by the five-argument
 * constructor plus the two setters, or by the parser as each child tag opens. createChild stores
 * every new child in its field before returning it. endElement checks the sequence up to the
 * initiating party, and printValue writes the children in the same order the parser accepts.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GroupHeaderSCT extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Field order, counted from 0, is the index passed to allowChild: msgId is 0 and initgPty is
	 * 6.
	 */
	private RestrictedIdentification1 msgId;
	private ISODateTime creDtTm;
	private BatchBookingIndicator btchBookg;
	private Max15NumericText nbOfTxs;
	private DecimalNumber ctrlSum;
	private Grouping1CodeSCT grpg;
	private PartyIdentificationSCT1 initgPty;
	
	
	public GroupHeaderSCT() {
	}


	/**
	 * @return the msgId
	 */
	public RestrictedIdentification1 getMsgId() {
		return msgId;
	}


	/**
	 * @return the creDtTm
	 */
	public ISODateTime getCreDtTm() {
		return creDtTm;
	}


	/**
	 * @return the btchBookg
	 */
	public BatchBookingIndicator getBtchBookg() {
		return btchBookg;
	}


	/**
	 * @param btchBookg the btchBookg to set
	 */
	public void setBtchBookg(BatchBookingIndicator btchBookg) {
		this.btchBookg = btchBookg;
	}


	/**
	 * @return the nbOfTxs
	 */
	public Max15NumericText getNbOfTxs() {
		return nbOfTxs;
	}


	/**
	 * @return the ctrlSum
	 */
	public DecimalNumber getCtrlSum() {
		return ctrlSum;
	}


	/**
	 * @param ctrlSum the ctrlSum to set
	 */
	public void setCtrlSum(DecimalNumber ctrlSum) {
		this.ctrlSum = ctrlSum;
	}


	/**
	 * @return the grpg
	 */
	public Grouping1CodeSCT getGrpg() {
		return grpg;
	}


	/**
	 * @return the initgPty
	 */
	public PartyIdentificationSCT1 getInitgPty() {
		return initgPty;
	}


	/**
	 * @param msgId
	 * @param creDtTm
	 * @param nbOfTxs
	 * @param grpg
	 * @param initgPty
	 */
	public GroupHeaderSCT(RestrictedIdentification1 msgId, ISODateTime creDtTm,
			Max15NumericText nbOfTxs, 
			Grouping1CodeSCT grpg,
			PartyIdentificationSCT1 initgPty) {
		// Takes the children at indices 0, 1, 3, 5 and 6, which are the ones without a setter;
		// btchBookg and ctrlSum stay null until set or parsed.
		super();
		this.msgId = msgId;
		this.creDtTm = creDtTm;
		this.nbOfTxs = nbOfTxs;
		this.grpg = grpg;
		this.initgPty = initgPty;
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("MsgId".equals(localName) && parser.allowChild(0 /*msgId*/)) {
				return msgId = new RestrictedIdentification1();
			} else if("CreDtTm".equals(localName) && parser.allowChild(1 /*creDtTm*/)) {
				return creDtTm = new ISODateTime();
			} else if("BtchBookg".equals(localName) && parser.allowChild(2 /*btchBookg*/)) {
				return btchBookg = new BatchBookingIndicator();
			} else if("NbOfTxs".equals(localName) && parser.allowChild(1, 3 /*nbOfTxs*/)) {
				return nbOfTxs = new Max15NumericText();
			} else if("CtrlSum".equals(localName) && parser.allowChild(4  /*ctrlSum*/)) {
				return ctrlSum = new DecimalNumber();
			} else if("Grpg".equals(localName) && parser.allowChild(3, 5 /*grpg*/)) {
				return grpg = new Grouping1CodeSCT();
			} if("InitgPty".equals(localName) && parser.allowChild(6 /*initgPty*/)) {
				return initgPty = new PartyIdentificationSCT1();
			}
		}
		return null;
	}
	
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 6 is initgPty, the last child, so the check runs through the initiating party.
		parser.checkLastMandatory(6 /* initgPty */);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Same order as the indices in createChild; btchBookg and ctrlSum are still handed to
		// printElement when null.
		ps.printElement(null, "MsgId", msgId);
		ps.printElement(null, "CreDtTm", creDtTm);
		ps.printElement(null, "BtchBookg", btchBookg);
		ps.printElement(null, "NbOfTxs", nbOfTxs);
		ps.printElement(null, "CtrlSum", ctrlSum);
		ps.printElement(null, "Grpg", grpg);
		ps.printElement(null, "InitgPty", initgPty);
	}
	
	
	

}
