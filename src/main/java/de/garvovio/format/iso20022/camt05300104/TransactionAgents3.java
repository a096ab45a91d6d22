/*
 * Holds the agents of a transaction as nine optional institution identifications and a growing
 * list of proprietary agents, and maps them to and from XML child elements. While parsing,
 * createChild matches each child name in the parent namespace. It then creates a fresh
 * identification, stores it in the matching field and returns it so the parser fills it.
 * printValue writes the same fields back in the same fixed order and ends with every Prtry entry.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TransactionAgents3 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private BranchAndFinancialInstitutionIdentification5 dbtrAgt;

	public BranchAndFinancialInstitutionIdentification5 getDbtrAgt() {
		return dbtrAgt;
	}

	public void setDbtrAgt(
			BranchAndFinancialInstitutionIdentification5 dbtrAgt) {
		this.dbtrAgt = dbtrAgt;
	}

	private BranchAndFinancialInstitutionIdentification5 cdtrAgt;

	public BranchAndFinancialInstitutionIdentification5 getCdtrAgt() {
		return cdtrAgt;
	}

	public void setCdtrAgt(
			BranchAndFinancialInstitutionIdentification5 cdtrAgt) {
		this.cdtrAgt = cdtrAgt;
	}

	private BranchAndFinancialInstitutionIdentification5 intrmyAgt1;

	public BranchAndFinancialInstitutionIdentification5 getIntrmyAgt1() {
		return intrmyAgt1;
	}

	public void setIntrmyAgt1(
			BranchAndFinancialInstitutionIdentification5 intrmyAgt1) {
		this.intrmyAgt1 = intrmyAgt1;
	}

	private BranchAndFinancialInstitutionIdentification5 intrmyAgt2;

	public BranchAndFinancialInstitutionIdentification5 getIntrmyAgt2() {
		return intrmyAgt2;
	}

	public void setIntrmyAgt2(
			BranchAndFinancialInstitutionIdentification5 intrmyAgt2) {
		this.intrmyAgt2 = intrmyAgt2;
	}

	private BranchAndFinancialInstitutionIdentification5 intrmyAgt3;

	public BranchAndFinancialInstitutionIdentification5 getIntrmyAgt3() {
		return intrmyAgt3;
	}

	public void setIntrmyAgt3(
			BranchAndFinancialInstitutionIdentification5 intrmyAgt3) {
		this.intrmyAgt3 = intrmyAgt3;
	}

	private BranchAndFinancialInstitutionIdentification5 rcvgAgt;

	public BranchAndFinancialInstitutionIdentification5 getRcvgAgt() {
		return rcvgAgt;
	}

	public void setRcvgAgt(BranchAndFinancialInstitutionIdentification5 rcvgAgt) {
		this.rcvgAgt = rcvgAgt;
	}

	private BranchAndFinancialInstitutionIdentification5 dlvrgAgt;

	public BranchAndFinancialInstitutionIdentification5 getDlvrgAgt() {
		return dlvrgAgt;
	}

	public void setDlvrgAgt(
			BranchAndFinancialInstitutionIdentification5 dlvrgAgt) {
		this.dlvrgAgt = dlvrgAgt;
	}

	private BranchAndFinancialInstitutionIdentification5 issgAgt;

	public BranchAndFinancialInstitutionIdentification5 getIssgAgt() {
		return issgAgt;
	}

	public void setIssgAgt(BranchAndFinancialInstitutionIdentification5 issgAgt) {
		this.issgAgt = issgAgt;
	}

	private BranchAndFinancialInstitutionIdentification5 sttlmPlc;

	public BranchAndFinancialInstitutionIdentification5 getSttlmPlc() {
		return sttlmPlc;
	}

	public void setSttlmPlc(
			BranchAndFinancialInstitutionIdentification5 sttlmPlc) {
		this.sttlmPlc = sttlmPlc;
	}

	/**
	 * Starts as an empty list rather than null, so printValue and callers of getPrtrys can iterate
	 * it without a check; parsing only ever appends to it.
	 */
	private List<ProprietaryAgent3> prtrys = new ArrayList<>(0);

	public List<ProprietaryAgent3> getPrtrys() {
		return prtrys;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// A name outside the parent namespace, or one that allowChild turns down, falls through to
		// null. The second argument to allowChild runs from 1 for CdtrAgt to 8 for SttlmPlc and
		// follows the print order below; DbtrAgt, at position 0, uses the one-argument form.
		if(parser.isParentUri(uri)) {
			// Assignment and return happen in one step, so the field already refers to the same
			// object that the parser goes on to fill with the child's content.
			if("DbtrAgt".equals(localName) && parser.allowChild(0))
				return dbtrAgt = new BranchAndFinancialInstitutionIdentification5();
			if("CdtrAgt".equals(localName) && parser.allowChild(-1, 1))
				return cdtrAgt = new BranchAndFinancialInstitutionIdentification5();
			if("IntrmyAgt1".equals(localName) && parser.allowChild(-1, 2))
				return intrmyAgt1 = new BranchAndFinancialInstitutionIdentification5();
			if("IntrmyAgt2".equals(localName) && parser.allowChild(-1, 3))
				return intrmyAgt2 = new BranchAndFinancialInstitutionIdentification5();
			if("IntrmyAgt3".equals(localName) && parser.allowChild(-1, 4))
				return intrmyAgt3 = new BranchAndFinancialInstitutionIdentification5();
			if("RcvgAgt".equals(localName) && parser.allowChild(-1, 5))
				return rcvgAgt = new BranchAndFinancialInstitutionIdentification5();
			if("DlvrgAgt".equals(localName) && parser.allowChild(-1, 6))
				return dlvrgAgt = new BranchAndFinancialInstitutionIdentification5();
			if("IssgAgt".equals(localName) && parser.allowChild(-1, 7))
				return issgAgt = new BranchAndFinancialInstitutionIdentification5();
			if("SttlmPlc".equals(localName) && parser.allowChild(-1, 8))
				return sttlmPlc = new BranchAndFinancialInstitutionIdentification5();
			// Unlike the single fields, each accepted Prtry is appended rather than assigned, so
			// repeated entries collect in document order; allowOrIsChild is used only here, for
			// the last position 9.
			if("Prtry".equals(localName) && parser.allowOrIsChild(-1, 9)) {
				ProprietaryAgent3 toReturn = new ProprietaryAgent3();
				prtrys.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes the children in the order that createChild numbers them, 0 to 9; fields are
		// passed even when still null, so printElement decides what is emitted for a missing
		// agent.
		ps.printElement(null, "DbtrAgt", dbtrAgt);
		ps.printElement(null, "CdtrAgt", cdtrAgt);
		ps.printElement(null, "IntrmyAgt1", intrmyAgt1);
		ps.printElement(null, "IntrmyAgt2", intrmyAgt2);
		ps.printElement(null, "IntrmyAgt3", intrmyAgt3);
		ps.printElement(null, "RcvgAgt", rcvgAgt);
		ps.printElement(null, "DlvrgAgt", dlvrgAgt);
		ps.printElement(null, "IssgAgt", issgAgt);
		ps.printElement(null, "SttlmPlc", sttlmPlc);
		// The whole list is passed in one call, so zero, one or many Prtry entries are written
		// from here.
		ps.printElements(null, "Prtry", prtrys);
	}
}
