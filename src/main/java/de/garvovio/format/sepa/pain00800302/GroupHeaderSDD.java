/*
 * Represents a group header with message id, creation time, transaction count, control sum and
 * initiating party. The four-argument constructor sets every field except ctrlSum, which has the
 * only setter; parsing instead fills each field through createChild. printValue writes the five
 * children as MsgId, CreDtTm, NbOfTxs, CtrlSum, InitgPty, the same order as the indices 0 to 4
 * passed to allowChild.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GroupHeaderSDD extends EbicsElement{
	
	private static final long serialVersionUID = 1L;
	private RestrictedIdentificationSEPA1 msgId;
	private ISODateTime creDtTm;
	/**
	 * Kept as text rather than a number; Max15NumericText checks it against a digits-only pattern.
	 */
	private Max15NumericText nbOfTxs;
	private DecimalNumber ctrlSum;
	private PartyIdentificationSEPA1 initgPty;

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
	 * Leaves ctrlSum null; call setCtrlSum afterwards to give the header a control sum.
	 */
	public GroupHeaderSDD(RestrictedIdentificationSEPA1 msgId,
			ISODateTime creDtTm, Max15NumericText nbOfTxs,

			PartyIdentificationSEPA1 initgPty) {
		super();
		this.msgId = msgId;
		this.creDtTm = creDtTm;
		this.nbOfTxs = nbOfTxs;
		this.initgPty = initgPty;
	}
	public GroupHeaderSDD() {
		super();
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String namespace, String localName, String qName) throws SAXException{
		if ( parser.isParentUri(namespace) ){
			if ("MsgId".equals(localName)) {
				if(parser.allowChild(0))
					return msgId = new RestrictedIdentificationSEPA1();
			}
			if ("CreDtTm".equals(localName)) {
				if(parser.allowChild(1))
					return creDtTm = new ISODateTime();
			}
			if ("NbOfTxs".equals(localName)) {
				if(parser.allowChild(2))
					return nbOfTxs = new Max15NumericText();
			}
			if ("CtrlSum".equals(localName)) {
				if(parser.allowChild(3))
					return ctrlSum = new DecimalNumber();
			}
			if ("InitgPty".equals(localName)) {
				// InitgPty is checked against indices 2 and 4, while CtrlSum at index 3 uses only
				// its own index.
				if(parser.allowChild(2, 4))
					return initgPty = new PartyIdentificationSEPA1();
			}
		}
		return null;
	}
    @Override
    protected void endElement(ElementParser parser) throws SAXException{
    	// Index 4, the InitgPty position, is the one passed to checkLastMandatory when the header
    	// closes.
    	parser.checkLastMandatory(4);
    }

	@Override
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null, "MsgId", msgId);
		ps.printElement(null, "CreDtTm", creDtTm);
		ps.printElement(null, "NbOfTxs", nbOfTxs);
		ps.printElement(null, "CtrlSum", ctrlSum);
		ps.printElement(null, "InitgPty", initgPty);
	}
}
