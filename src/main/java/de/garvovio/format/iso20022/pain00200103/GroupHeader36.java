/*
 * Group header of the message. It holds a message id and a creation time, both set through the
 * constructor, plus an initiating party and three agent entries that have setters. Parsing maps
 * each child name to its field. The three agent fields share one institution identification type
 * but are kept apart by name. Printing writes them back in the order MsgId, CreDtTm, InitgPty,
 * FwdgAgt, DbtrAgt, CdtrAgt.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GroupHeader36  extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text msgId;
	private ISODateTime creDtTm;
	private PartyIdentification32 initgPty;
	private BranchAndFinancialInstitutionIdentification4 fwdgAgt;
	private BranchAndFinancialInstitutionIdentification4 dbtrAgt;
	private BranchAndFinancialInstitutionIdentification4 cdtrAgt;
	/**
	 * msgId and creDtTm have getters only, so after construction only parsing changes them.
	 */
	public Max35Text getMsgId() {
		return msgId;
	}
	public ISODateTime getCreDtTm() {
		return creDtTm;
	}
	public PartyIdentification32 getInitgPty() {
		return initgPty;
	}
	public void setInitgPty(PartyIdentification32 initgPty) {
		this.initgPty = initgPty;
	}
	public BranchAndFinancialInstitutionIdentification4 getFwdgAgt() {
		return fwdgAgt;
	}
	public void setFwdgAgt(BranchAndFinancialInstitutionIdentification4 fwdgAgt) {
		this.fwdgAgt = fwdgAgt;
	}
	public BranchAndFinancialInstitutionIdentification4 getDbtrAgt() {
		return dbtrAgt;
	}
	public void setDbtrAgt(BranchAndFinancialInstitutionIdentification4 dbtrAgt) {
		this.dbtrAgt = dbtrAgt;
	}
	public BranchAndFinancialInstitutionIdentification4 getCdtrAgt() {
		return cdtrAgt;
	}
	public void setCdtrAgt(BranchAndFinancialInstitutionIdentification4 cdtrAgt) {
		this.cdtrAgt = cdtrAgt;
	}
    public GroupHeader36(Max35Text msgId, ISODateTime creDtTm) {
    	this.msgId = msgId;
    	this.creDtTm = creDtTm;
	}
    public GroupHeader36() {
	}
	@Override
	protected de.garvovio.ebics.schema.EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The allowChild arguments rise with the element order: 0 for MsgId, 1 for CreDtTm and 2
		// for InitgPty. The agents use (1,3), (1,4) and (1,5). FwdgAgt, DbtrAgt and CdtrAgt each
		// store into their own field even though they share a type.
		if (parser.isParentUri(uri)) {
			if ("MsgId".equals(localName) && parser.allowChild(0)) {
				return msgId = new Max35Text();
			}
			if ("CreDtTm".equals(localName) && parser.allowChild(1)) {
				return creDtTm = new ISODateTime();
			}
			if ("InitgPty".equals(localName) && parser.allowChild(2)) {
				return initgPty = new PartyIdentification32();
			}
			if ("FwdgAgt".equals(localName) && parser.allowChild(1,3)) {
				return fwdgAgt = new BranchAndFinancialInstitutionIdentification4();
			}
			if ("DbtrAgt".equals(localName) && parser.allowChild(1,4)) {
				return dbtrAgt = new BranchAndFinancialInstitutionIdentification4();
			}
			if ("CdtrAgt".equals(localName) && parser.allowChild(1,5)) {
				return cdtrAgt = new BranchAndFinancialInstitutionIdentification4();
			}
		}
		return null;
	}	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Unlike the generic identification classes, which pass 0, this header passes 1, the index
		// createChild uses for CreDtTm.
		parser.checkLastMandatory(1);
	}
	@Override
	protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
		// Changing this call order reorders the header's child elements in the output.
		ps.printElement(null, "MsgId", msgId);
		ps.printElement(null, "CreDtTm", creDtTm);
		ps.printElement(null, "InitgPty", initgPty);
		ps.printElement(null, "FwdgAgt", fwdgAgt);
		ps.printElement(null, "DbtrAgt", dbtrAgt);
		ps.printElement(null, "CdtrAgt", cdtrAgt);
	}
}
