/*
 * Represents a group header with a message id, creation time, transaction count, optional control
 * sum and initiating party. The parser fills the fields through createChild as each child tag
 * arrives, then calls endElement at the close tag. printValue writes the five children in that
 * same order.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GroupHeaderSCT extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/*1:1*/private RestrictedIdentificationSEPA1 msgId;
	/*1:1*/private ISODateTime creDtTm;
	/*1:1*/private Max15NumericText nbOfTxs;
	/*0:1*/private DecimalNumber ctrlSum;
	/*1:1*/private PartyIdentificationSEPA1 initgPty;
	
	public RestrictedIdentificationSEPA1 getMsgId() {
		return msgId;
	}
		
	public ISODateTime getCreDtTm() {
		return creDtTm;
	}
		
	public Max15NumericText getNbOfTxs() {
		return nbOfTxs;
	}
		
	public DecimalNumber getCtrlSum() {
		return ctrlSum;
	}
	public void setCtrlSum(DecimalNumber ctrlSum) {
		this.ctrlSum = ctrlSum;
	}

	public PartyIdentificationSEPA1 getInitgPty() {
		return initgPty;
	}
		
	/**
	 * Takes the four 1:1 children, which have no setters; only ctrlSum can be added afterwards,
	 * through setCtrlSum.
	 */
	public GroupHeaderSCT(RestrictedIdentificationSEPA1 msgId, ISODateTime creDtTm, Max15NumericText nbOfTxs, PartyIdentificationSEPA1 initgPty){
		this.msgId = msgId;
		this.creDtTm = creDtTm;
		this.nbOfTxs = nbOfTxs;
		this.initgPty = initgPty;
	}

	public GroupHeaderSCT(){
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)){
			// Each branch stores the new child in its field and returns it for the parser to fill,
			// with positions 0 to 4 following the field order. InitgPty passes both 2 and 4 to
			// allowChild: the position of NbOfTxs and its own.
			if("MsgId".equals(localName) && parser.allowChild(0)){
				return msgId = new RestrictedIdentificationSEPA1();
			}else if("CreDtTm".equals(localName) && parser.allowChild(1)){
				return creDtTm = new ISODateTime();
			}else if("NbOfTxs".equals(localName) && parser.allowChild(2)){
				return nbOfTxs = new Max15NumericText();
			}else if("CtrlSum".equals(localName) && parser.allowChild(3)){
				return ctrlSum = new DecimalNumber();
			}else if("InitgPty".equals(localName) && parser.allowChild(2, 4)){
				return initgPty = new PartyIdentificationSEPA1();
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 4 is the position of InitgPty, the last 1:1 child in the sequence.
		parser.checkLastMandatory(4);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The same null first argument is passed for every child, and the order here matches the
		// order createChild accepts.
		ps.printElement(null, "MsgId", msgId);
		ps.printElement(null, "CreDtTm", creDtTm);
		ps.printElement(null, "NbOfTxs", nbOfTxs);
		ps.printElement(null, "CtrlSum", ctrlSum);
		ps.printElement(null, "InitgPty", initgPty);
	}
}
