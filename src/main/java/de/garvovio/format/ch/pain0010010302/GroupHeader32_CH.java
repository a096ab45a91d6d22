package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Swiss group header: MsgId, CreDtTm, NbOfTxs and InitgPty are mandatory, while CtrlSum and
 * FwdgAgt are optional.
 */
public class GroupHeader32_CH extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private Max35Text_Swift msgId;
	private ISODateTime creDtTm;
	private Max15NumericText nbOfTxs;
	private DecimalNumber ctrlSum;
	private PartyIdentification32_CH_NameAndId initgPty;
	private BranchAndFinancialInstitutionIdentification4 fwdgAgt;
	
	/**<p><b>msgId:</b> Point to point reference, as assigned by the instructing party, and sent to the next party in the chain to unambiguously identify the message.</p> */
	public Max35Text_Swift getMsgId(){ return msgId; }
	/**<p><b>creDtTm:</b> Date and time at which a (group of) payment instruction(s) was created.</p> */
	public ISODateTime getCreDtTm(){ return creDtTm; }
	/**<p><b>nbOfTxs:</b> Number of individual transactions contained in the payment information group.</p> */
	public Max15NumericText getNbOfTxs(){ return nbOfTxs; }
	/**<p><b>ctrlSum:</b> Total of all individual amounts included in the group, irrespective of currencies.</p> */
	public DecimalNumber getCtrlSum(){ return ctrlSum; }
	/**<p><b>ctrlSum:</b> Total of all individual amounts included in the group, irrespective of currencies.</p> */
	public void setCtrlSum(DecimalNumber v){ ctrlSum = v; }
	/**<p><b>initgPty:</b> Party that initiates the payment.</p> */
	public PartyIdentification32_CH_NameAndId getInitgPty(){ return initgPty; }
	/**<p><b>fwdgAgt:</b> Specifies further details of the financial institution servicing an account for the creditor.</p> */
	public BranchAndFinancialInstitutionIdentification4 getFwdgAgt(){ return fwdgAgt; }
	/**<p><b>fwdgAgt:</b> Specifies further details of the financial institution servicing an account for the creditor.</p> */
	public void setFwdgAgt(BranchAndFinancialInstitutionIdentification4 v){ fwdgAgt = v; }
	
	/**
	 * Takes the mandatory fields; CtrlSum and FwdgAgt are added through their setters.
	 */
	public GroupHeader32_CH(Max35Text_Swift msgId, ISODateTime creDtTm, Max15NumericText nbOfTxs, PartyIdentification32_CH_NameAndId initgPty){
		this.msgId = msgId;
		this.creDtTm = creDtTm;
		this.nbOfTxs = nbOfTxs;
		this.initgPty = initgPty;
	}
	public GroupHeader32_CH(){ }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// The slots run from 0 to 5 in schema order; InitgPty accepts a predecessor of slot 2
			// or 4, so CtrlSum, which is slot 3, may be left out.
			if ("MsgId".equals(localName) && parser.allowChild(0)) 
				return msgId = new Max35Text_Swift();
			else if ("CreDtTm".equals(localName) && parser.allowChild(1)) 
				return creDtTm = new ISODateTime();
			else if ("NbOfTxs".equals(localName) && parser.allowChild(2)) 
				return nbOfTxs = new Max15NumericText();
			else if ("CtrlSum".equals(localName) && parser.allowChild(3)) 
				return ctrlSum = new DecimalNumber();
			else if ("InitgPty".equals(localName) && parser.allowChild(2, 4)) 
				return initgPty = new PartyIdentification32_CH_NameAndId();
			else if ("FwdgAgt".equals(localName) && parser.allowChild(5)) 
				return fwdgAgt =  new BranchAndFinancialInstitutionIdentification4();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// This requires that slot 4, InitgPty, was reached, so a header that stops before the
		// initiating party is rejected.
		parser.checkLastMandatory(4);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The print order must match the parse slots; optional fields that are null are passed
		// through to printElement like the rest.
		ps.printElement(null, "MsgId", msgId);
		ps.printElement(null, "CreDtTm", creDtTm);
		ps.printElement(null, "NbOfTxs", nbOfTxs);
		ps.printElement(null, "CtrlSum", ctrlSum);
		ps.printElement(null, "InitgPty", initgPty);
		ps.printElement(null, "FwdgAgt", fwdgAgt);
	}
}
