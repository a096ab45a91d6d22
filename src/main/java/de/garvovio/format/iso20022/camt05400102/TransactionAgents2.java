/*
 * Holds the agents involved in a transaction: nine single agent slots of one identification type,
 * plus a repeating list of proprietary agents. Values arrive either through the setters or through
 * createChild while parsing, which matches each child name to a slot and hands the new, empty
 * object back for the parser to fill. printValue writes the slots in the same fixed order, ending
 * with every Prtry entry. The position numbers given to the parser and the print order must change
 * together when a child is added or moved.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Element for the TransactionAgents2 type. Every child is optional, and children must arrive in
 * the order used both by createChild and by printValue.
 */
public class TransactionAgents2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	//
	// DbtrAgt
	private BranchAndFinancialInstitutionIdentification4 dbtrAgt;
	/**
	 * Returns the stored reference itself; null means DbtrAgt was neither parsed nor set.
	 */
	public BranchAndFinancialInstitutionIdentification4 getDbtrAgt() { return this.dbtrAgt; }
	
	/**
	 * Sets the dbtrAgt property to this instance.
	 * @param pDbtrAgt
	 */
	public void setDbtrAgt(final BranchAndFinancialInstitutionIdentification4 pDbtrAgt) { this.dbtrAgt = pDbtrAgt; }
	
	//
	// CdtrAgt
	private BranchAndFinancialInstitutionIdentification4 cdtrAgt;
	/**
	 * Position 1 in the child sequence, right after DbtrAgt.
	 */
	public BranchAndFinancialInstitutionIdentification4 getCdtrAgt() { return this.cdtrAgt; }
	
	/**
	 * Sets the cdtrAgt property to this instance.
	 * @param pCdtrAgt
	 */
	public void setCdtrAgt(final BranchAndFinancialInstitutionIdentification4 pCdtrAgt) { this.cdtrAgt = pCdtrAgt; }
	
	//
	// IntrmyAgt1
	private BranchAndFinancialInstitutionIdentification4 intrmyAgt1;
	public BranchAndFinancialInstitutionIdentification4 getIntrmyAgt1() { return this.intrmyAgt1; }
	
	/**
	 * Sets the intrmyAgt1 property to this instance.
	 * @param pIntrmyAgt1
	 */
	public void setIntrmyAgt1(final BranchAndFinancialInstitutionIdentification4 pIntrmyAgt1) { this.intrmyAgt1 = pIntrmyAgt1; }
	
	//
	// IntrmyAgt2
	private BranchAndFinancialInstitutionIdentification4 intrmyAgt2;
	public BranchAndFinancialInstitutionIdentification4 getIntrmyAgt2() { return this.intrmyAgt2; }
	
	/**
	 * Sets the intrmyAgt2 property to this instance.
	 * @param pIntrmyAgt2
	 */
	public void setIntrmyAgt2(final BranchAndFinancialInstitutionIdentification4 pIntrmyAgt2) { this.intrmyAgt2 = pIntrmyAgt2; }
	
	//
	// IntrmyAgt3
	private BranchAndFinancialInstitutionIdentification4 intrmyAgt3;
	/**
	 * Third intermediary agent, at position 4; IntrmyAgt1 to IntrmyAgt3 sit at positions 2 to 4.
	 */
	public BranchAndFinancialInstitutionIdentification4 getIntrmyAgt3() { return this.intrmyAgt3; }
	
	/**
	 * Sets the intrmyAgt3 property to this instance.
	 * @param pIntrmyAgt3
	 */
	public void setIntrmyAgt3(final BranchAndFinancialInstitutionIdentification4 pIntrmyAgt3) { this.intrmyAgt3 = pIntrmyAgt3; }
	
	//
	// RcvgAgt
	private BranchAndFinancialInstitutionIdentification4 rcvgAgt;
	/**
	 * RcvgAgt follows the three intermediary agents, at position 5.
	 */
	public BranchAndFinancialInstitutionIdentification4 getRcvgAgt() { return this.rcvgAgt; }
	
	/**
	 * Sets the rcvgAgt property to this instance.
	 * @param pRcvgAgt
	 */
	public void setRcvgAgt(final BranchAndFinancialInstitutionIdentification4 pRcvgAgt) { this.rcvgAgt = pRcvgAgt; }
	
	//
	// DlvrgAgt
	private BranchAndFinancialInstitutionIdentification4 dlvrgAgt;
	public BranchAndFinancialInstitutionIdentification4 getDlvrgAgt() { return this.dlvrgAgt; }
	
	/**
	 * Sets the dlvrgAgt property to this instance.
	 * @param pDlvrgAgt
	 */
	public void setDlvrgAgt(final BranchAndFinancialInstitutionIdentification4 pDlvrgAgt) { this.dlvrgAgt = pDlvrgAgt; }
	
	//
	// IssgAgt
	private BranchAndFinancialInstitutionIdentification4 issgAgt;
	public BranchAndFinancialInstitutionIdentification4 getIssgAgt() { return this.issgAgt; }
	
	/**
	 * Sets the issgAgt property to this instance.
	 * @param pIssgAgt
	 */
	public void setIssgAgt(final BranchAndFinancialInstitutionIdentification4 pIssgAgt) { this.issgAgt = pIssgAgt; }
	
	//
	// SttlmPlc
	private BranchAndFinancialInstitutionIdentification4 sttlmPlc;
	/**
	 * SttlmPlc is the last single slot, at position 8, just before the Prtry list at 9.
	 */
	public BranchAndFinancialInstitutionIdentification4 getSttlmPlc() { return this.sttlmPlc; }
	
	/**
	 * Sets the sttlmPlc property to this instance.
	 * @param pSttlmPlc
	 */
	public void setSttlmPlc(final BranchAndFinancialInstitutionIdentification4 pSttlmPlc) { this.sttlmPlc = pSttlmPlc; }
	
	//
	// Prtry
	private List<ProprietaryAgent2> prtrys = new ArrayList<ProprietaryAgent2>(0);
	/**
	 * Returns the live list, so adding to it changes what printValue writes; it starts empty
	 * rather than null.
	 */
	public List<ProprietaryAgent2> getPrtrys() { return this.prtrys; }
	
	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		// Any name from another namespace, and any name not listed below, yields null with no
		// field changed.
		if (parser.isParentUri(uri)) {
			// DbtrAgt, the first child, passes only position 0; each later single slot passes -1
			// with its position 1 to 8, in the order printValue uses.
			if ("DbtrAgt".equals(localName) && parser.allowChild(0)) {
				// Assignment and return happen together, so the field holds the same object the
				// parser goes on to fill.
				return this.dbtrAgt = new BranchAndFinancialInstitutionIdentification4();
			} else if ("CdtrAgt".equals(localName) && parser.allowChild(-1, 1)) {
				return this.cdtrAgt = new BranchAndFinancialInstitutionIdentification4();
			} else if ("IntrmyAgt1".equals(localName) && parser.allowChild(-1, 2)) {
				return this.intrmyAgt1 = new BranchAndFinancialInstitutionIdentification4();
			} else if ("IntrmyAgt2".equals(localName) && parser.allowChild(-1, 3)) {
				return this.intrmyAgt2 = new BranchAndFinancialInstitutionIdentification4();
			} else if ("IntrmyAgt3".equals(localName) && parser.allowChild(-1, 4)) {
				return this.intrmyAgt3 = new BranchAndFinancialInstitutionIdentification4();
			} else if ("RcvgAgt".equals(localName) && parser.allowChild(-1, 5)) {
				return this.rcvgAgt = new BranchAndFinancialInstitutionIdentification4();
			} else if ("DlvrgAgt".equals(localName) && parser.allowChild(-1, 6)) {
				return this.dlvrgAgt = new BranchAndFinancialInstitutionIdentification4();
			} else if ("IssgAgt".equals(localName) && parser.allowChild(-1, 7)) {
				return this.issgAgt = new BranchAndFinancialInstitutionIdentification4();
			} else if ("SttlmPlc".equals(localName) && parser.allowChild(-1, 8)) {
				return this.sttlmPlc = new BranchAndFinancialInstitutionIdentification4();
			} else if ("Prtry".equals(localName) && parser.allowOrIsChild(-1, 9)) {
				final ProprietaryAgent2 toReturn = new ProprietaryAgent2();
				// The entry is added before it is returned, so it is in the list even while the
				// parser is still filling it.
				this.prtrys.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	
	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// This order must match the positions 0 through 9 used in createChild.
		ps.printElement(null, "DbtrAgt", this.dbtrAgt);
		ps.printElement(null, "CdtrAgt", this.cdtrAgt);
		ps.printElement(null, "IntrmyAgt1", this.intrmyAgt1);
		ps.printElement(null, "IntrmyAgt2", this.intrmyAgt2);
		ps.printElement(null, "IntrmyAgt3", this.intrmyAgt3);
		ps.printElement(null, "RcvgAgt", this.rcvgAgt);
		ps.printElement(null, "DlvrgAgt", this.dlvrgAgt);
		ps.printElement(null, "IssgAgt", this.issgAgt);
		ps.printElement(null, "SttlmPlc", this.sttlmPlc);
		// Writes the Prtry entries in list order, which is parse or insertion order.
		ps.printElements(null, "Prtry", this.prtrys);
	}
}
