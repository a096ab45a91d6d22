/*
 * Holds a group header: a message id and creation time taken by the constructor, followed by an
 * initiating party and five agent identifications (forwarding, debtor, creditor, instructing and
 * instructed agent) that are set afterwards. Parsing assigns each child by name to its field, and
 * printValue writes all eight in the same order in which createChild checks them. Only the two
 * constructor fields lack setters; they come from the constructor or from parsing.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GroupHeader5 extends EbicsRootElement {

	@Override
	public String name() {
		return "GroupHeader5";
	}

	@Override
	protected void addNamespaceDecls(EbicsPrintStream ps) {
		// NOTHING
	}

	public Max35Text getMsgId() {
		return msgId;
	}

	public ISODateTime getCreDtTm() {
		return creDtTm;
	}

	public PartyIdentification8 getInitgPty() {
		return initgPty;
	}

	public void setInitgPty(PartyIdentification8 initgPty) {
		this.initgPty = initgPty;
	}

	public BranchAndFinancialInstitutionIdentification3 getFwdgAgt() {
		return fwdgAgt;
	}

	public void setFwdgAgt(BranchAndFinancialInstitutionIdentification3 fwdgAgt) {
		this.fwdgAgt = fwdgAgt;
	}

	public BranchAndFinancialInstitutionIdentification3 getDbtrAgt() {
		return dbtrAgt;
	}

	public void setDbtrAgt(BranchAndFinancialInstitutionIdentification3 dbtrAgt) {
		this.dbtrAgt = dbtrAgt;
	}

	public BranchAndFinancialInstitutionIdentification3 getCdtrAgt() {
		return cdtrAgt;
	}

	public void setCdtrAgt(BranchAndFinancialInstitutionIdentification3 cdtrAgt) {
		this.cdtrAgt = cdtrAgt;
	}

	public BranchAndFinancialInstitutionIdentification3 getInstgAgt() {
		return instgAgt;
	}

	public void setInstgAgt(BranchAndFinancialInstitutionIdentification3 instgAgt) {
		this.instgAgt = instgAgt;
	}

	public BranchAndFinancialInstitutionIdentification3 getInstdAgt() {
		return instdAgt;
	}

	public void setInstdAgt(BranchAndFinancialInstitutionIdentification3 instdAgt) {
		this.instdAgt = instdAgt;
	}

	/**
	 * Field order follows the last allowChild argument used for each child in createChild, running
	 * from 0 for MsgId to 7 for InstdAgt.
	 */
	private Max35Text msgId;
	private ISODateTime creDtTm;
	private PartyIdentification8 initgPty;
	private BranchAndFinancialInstitutionIdentification3 fwdgAgt;
	private BranchAndFinancialInstitutionIdentification3 dbtrAgt;
	private BranchAndFinancialInstitutionIdentification3 cdtrAgt;
	private BranchAndFinancialInstitutionIdentification3 instgAgt;
	private BranchAndFinancialInstitutionIdentification3 instdAgt;
		
	public GroupHeader5(Max35Text msgId, ISODateTime creDtTm) {
		this.msgId = msgId;
		this.creDtTm = creDtTm;
	}
		
	public GroupHeader5() {
	}
			
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("MsgId".equals(localName) && parser.allowChild(0)) {
				this.msgId = new Max35Text();
				return this.msgId;
			}
			if ("CreDtTm".equals(localName) && parser.allowChild(1)) {
				this.creDtTm = new ISODateTime();
				return this.creDtTm;
			}
			// InitgPty is checked with the single index 2, after MsgId at 0 and CreDtTm at 1.
			if ("InitgPty".equals(localName) && parser.allowChild(2)) {
				this.initgPty = new PartyIdentification8();
				return this.initgPty;
			}
			// The five agents pass two indices, 1 first and then their own position: FwdgAgt takes
			// 3, and each following agent one more, up to InstdAgt at 7.
			if ("FwdgAgt".equals(localName) && parser.allowChild(1, 3)) {
				this.fwdgAgt = new BranchAndFinancialInstitutionIdentification3();
				return this.fwdgAgt;
			}
			if ("DbtrAgt".equals(localName) && parser.allowChild(1, 4)) {
				this.dbtrAgt = new BranchAndFinancialInstitutionIdentification3();
				return this.dbtrAgt;
			}
			if ("CdtrAgt".equals(localName) && parser.allowChild(1, 5)) {
				this.cdtrAgt = new BranchAndFinancialInstitutionIdentification3();
				return this.cdtrAgt;
			}
			if ("InstgAgt".equals(localName) && parser.allowChild(1, 6)) {
				this.instgAgt = new BranchAndFinancialInstitutionIdentification3();
				return this.instgAgt;
			}
			if ("InstdAgt".equals(localName) && parser.allowChild(1, 7)) {
				this.instdAgt = new BranchAndFinancialInstitutionIdentification3();
				return this.instdAgt;
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is CreDtTm, the last of the two children the constructor requires; InitgPty and
		// the agents come after it.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Element names and order here must stay aligned with createChild, so that output written
		// here uses the names and sequence it accepts.
		ps.printElement(null, "MsgId", this.msgId);
		ps.printElement(null, "CreDtTm", this.creDtTm);
		ps.printElement(null, "InitgPty", this.initgPty);
		ps.printElement(null, "FwdgAgt", this.fwdgAgt);
		ps.printElement(null, "DbtrAgt", this.dbtrAgt);
		ps.printElement(null, "CdtrAgt", this.cdtrAgt);
		ps.printElement(null, "InstgAgt", this.instgAgt);
		ps.printElement(null, "InstdAgt", this.instdAgt);
	}

	private static final long serialVersionUID = 1L;
}
