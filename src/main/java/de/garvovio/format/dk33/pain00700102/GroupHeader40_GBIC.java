/*
 * Holds a message group header with seven parts: message id, creation time, transaction count,
 * control sum, reversal flag, initiating party and creditor agent. Parsing fills each field as
 * createChild builds its child object after the parser's allowChild check for that child's
 * position. On close, endElement runs checkLastMandatory(5), and printValue writes all seven
 * fields in the listed order.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GroupHeader40_GBIC extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text msgId;
	private ISODateTime creDtTm;
	private Max15NumericText nbOfTxs;
	private DecimalNumber ctrlSum;
	private TrueFalseIndicator grpRvsl;
	private PartyIdentification32_GBIC initgPty;
	private BranchAndFinancialInstitutionIdentification4_GBIC cdtrAgt;
	
	public Max35Text getMsgId() {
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
	public TrueFalseIndicator getGrpRvsl() {
			return grpRvsl;
	}
	public void setGrpRvsl(TrueFalseIndicator grpRvsl) {
		this.grpRvsl = grpRvsl;
	}
	public PartyIdentification32_GBIC getInitgPty() {
		return initgPty;
	}
	public BranchAndFinancialInstitutionIdentification4_GBIC getCdtrAgt() {
		return cdtrAgt;
	}
	public void setCdtrAgt(BranchAndFinancialInstitutionIdentification4_GBIC cdtrAgt) {
		this.cdtrAgt = cdtrAgt;
	}
	/**
	 * Takes five of the seven parts. GrpRvsl and CdtrAgt stay null unless set through their
	 * setters, and MsgId, CreDtTm, NbOfTxs, CtrlSum and InitgPty have no setters, so this is the
	 * only way to set them outside parsing.
	 */
	public GroupHeader40_GBIC(Max35Text msgId, ISODateTime creDtTm, Max15NumericText nbOfTxs, DecimalNumber ctrlSum,
			PartyIdentification32_GBIC initgPty) {
		this.msgId = msgId;
		this.creDtTm = creDtTm;
		this.nbOfTxs = nbOfTxs;
		this.ctrlSum = ctrlSum;
		this.initgPty = initgPty;
	}
	
	
	/**
	 * No-argument form for parsing; every field starts null and is set by createChild.
	 */
	public GroupHeader40_GBIC() {
		
	}
	
	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Positions 0 to 6 follow the order of the children: MsgId 0, CreDtTm 1, NbOfTxs 2,
			// CtrlSum 3, GrpRvsl 4, InitgPty 5, CdtrAgt 6.
			if ("MsgId".equals(localName) && parser.allowChild (0)) {
				return msgId = new Max35Text ();
			}
			if ("CreDtTm".equals(localName) && parser.allowChild (1)) {
				return creDtTm = new ISODateTime ();
			}
			if ("NbOfTxs".equals(localName) && parser.allowChild (2)) {
				return nbOfTxs = new Max15NumericText ();
			}
			if ("CtrlSum".equals(localName) && parser.allowChild (3)) {
				return ctrlSum = new DecimalNumber ();
			}
			if ("GrpRvsl".equals(localName) && parser.allowChild (4)) {
				return grpRvsl = new TrueFalseIndicator ();
			}
			// InitgPty passes two positions, 3 and 5, to allowChild, while every other child
			// passes only its own position.
			if ("InitgPty".equals(localName) && parser.allowChild (3, 5)) {
				return initgPty  = new PartyIdentification32_GBIC ();
			}
			if ("CdtrAgt".equals(localName) && parser.allowChild (6)) {
				return cdtrAgt  = new BranchAndFinancialInstitutionIdentification4_GBIC ();
			}
		}
		return null;
	}


	@Override
	protected void endElement (ElementParser parser) throws SAXException {
		// Index 5 is the InitgPty slot in the position order above.
		parser.checkLastMandatory (5);
	}

	
	/**
	 * The output order equals the parse order, so a header written here lists its children in the
	 * sequence createChild numbers them.
	 */
	@Override
	protected void printValue (EbicsPrintStream ps) {
		ps.printElement (null, "MsgId", msgId);
		ps.printElement (null, "CreDtTm", creDtTm);
		ps.printElement (null, "NbOfTxs", nbOfTxs);
		ps.printElement (null, "CtrlSum", ctrlSum);
		ps.printElement (null, "GrpRvsl", grpRvsl);
		ps.printElement (null, "InitgPty", initgPty);
		ps.printElement (null, "CdtrAgt", cdtrAgt);
	}
}
