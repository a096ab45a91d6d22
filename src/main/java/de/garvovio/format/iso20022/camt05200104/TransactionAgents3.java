/*
 * Holds the agents of a transaction as an XML element. It has nine single-agent fields, each a
 * BranchAndFinancialInstitutionIdentification5, and a list of ProprietaryAgent3 entries. While
 * parsing, the parser calls createChild for each child start tag; the matching field is replaced
 * by a fresh instance, which the method returns for the parser to fill. printValue writes the same
 * children back in the same fixed order, ending with the Prtry list. Callers can also fill the
 * fields through the setters before printing.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TransactionAgents3 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	//
	// DbtrAgt
	private BranchAndFinancialInstitutionIdentification5 dbtrAgt;
	public BranchAndFinancialInstitutionIdentification5 getDbtrAgt() { return this.dbtrAgt; }
	
	/**
	 * Sets the dbtrAgt property to this instance.
	 * @param pDbtrAgt
	 */
	public void setDbtrAgt(final BranchAndFinancialInstitutionIdentification5 pDbtrAgt) { this.dbtrAgt = pDbtrAgt; }
	
	//
	// CdtrAgt
	private BranchAndFinancialInstitutionIdentification5 cdtrAgt;
	public BranchAndFinancialInstitutionIdentification5 getCdtrAgt() { return this.cdtrAgt; }
	
	/**
	 * Sets the cdtrAgt property to this instance.
	 * @param pCdtrAgt
	 */
	public void setCdtrAgt(final BranchAndFinancialInstitutionIdentification5 pCdtrAgt) { this.cdtrAgt = pCdtrAgt; }
	
	//
	// IntrmyAgt1
	private BranchAndFinancialInstitutionIdentification5 intrmyAgt1;
	public BranchAndFinancialInstitutionIdentification5 getIntrmyAgt1() { return this.intrmyAgt1; }
	
	/**
	 * Sets the intrmyAgt1 property to this instance.
	 * @param pIntrmyAgt1
	 */
	public void setIntrmyAgt1(final BranchAndFinancialInstitutionIdentification5 pIntrmyAgt1) { this.intrmyAgt1 = pIntrmyAgt1; }
	
	//
	// IntrmyAgt2
	private BranchAndFinancialInstitutionIdentification5 intrmyAgt2;
	public BranchAndFinancialInstitutionIdentification5 getIntrmyAgt2() { return this.intrmyAgt2; }
	
	/**
	 * Sets the intrmyAgt2 property to this instance.
	 * @param pIntrmyAgt2
	 */
	public void setIntrmyAgt2(final BranchAndFinancialInstitutionIdentification5 pIntrmyAgt2) { this.intrmyAgt2 = pIntrmyAgt2; }
	
	//
	// IntrmyAgt3
	private BranchAndFinancialInstitutionIdentification5 intrmyAgt3;
	public BranchAndFinancialInstitutionIdentification5 getIntrmyAgt3() { return this.intrmyAgt3; }
	
	/**
	 * Sets the intrmyAgt3 property to this instance.
	 * @param pIntrmyAgt3
	 */
	public void setIntrmyAgt3(final BranchAndFinancialInstitutionIdentification5 pIntrmyAgt3) { this.intrmyAgt3 = pIntrmyAgt3; }
	
	//
	// RcvgAgt
	private BranchAndFinancialInstitutionIdentification5 rcvgAgt;
	public BranchAndFinancialInstitutionIdentification5 getRcvgAgt() { return this.rcvgAgt; }
	
	/**
	 * Sets the rcvgAgt property to this instance.
	 * @param pRcvgAgt
	 */
	public void setRcvgAgt(final BranchAndFinancialInstitutionIdentification5 pRcvgAgt) { this.rcvgAgt = pRcvgAgt; }
	
	//
	// DlvrgAgt
	private BranchAndFinancialInstitutionIdentification5 dlvrgAgt;
	public BranchAndFinancialInstitutionIdentification5 getDlvrgAgt() { return this.dlvrgAgt; }
	
	/**
	 * Sets the dlvrgAgt property to this instance.
	 * @param pDlvrgAgt
	 */
	public void setDlvrgAgt(final BranchAndFinancialInstitutionIdentification5 pDlvrgAgt) { this.dlvrgAgt = pDlvrgAgt; }
	
	//
	// IssgAgt
	private BranchAndFinancialInstitutionIdentification5 issgAgt;
	public BranchAndFinancialInstitutionIdentification5 getIssgAgt() { return this.issgAgt; }
	
	/**
	 * Sets the issgAgt property to this instance.
	 * @param pIssgAgt
	 */
	public void setIssgAgt(final BranchAndFinancialInstitutionIdentification5 pIssgAgt) { this.issgAgt = pIssgAgt; }
	
	//
	// SttlmPlc
	private BranchAndFinancialInstitutionIdentification5 sttlmPlc;
	public BranchAndFinancialInstitutionIdentification5 getSttlmPlc() { return this.sttlmPlc; }
	
	/**
	 * Sets the sttlmPlc property to this instance.
	 * @param pSttlmPlc
	 */
	public void setSttlmPlc(final BranchAndFinancialInstitutionIdentification5 pSttlmPlc) { this.sttlmPlc = pSttlmPlc; }
	
	//
	// Prtry
	private List<ProprietaryAgent3> prtrys = new ArrayList<ProprietaryAgent3>(0);
	/**
	 * Returns the live list, not a copy, so entries a caller adds here are passed to printValue.
	 * The list starts empty and has no setter, so it is never null.
	 */
	public List<ProprietaryAgent3> getPrtrys() { return this.prtrys; }
	
	/**
	 * Maps a child start tag to the field it fills. Each name is checked against a position index
	 * from 0 to 9 that follows the order used in printValue, and the instance is created only when
	 * the parser accepts that index. An unknown name, another namespace or a refused position
	 * returns null. Example: a CdtrAgt tag is checked with allowChild(-1, 1); if accepted, cdtrAgt
	 * becomes a new empty element that the parser then fills.
	 */
	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		// Only children in the parent's namespace are considered; any other uri falls through to
		// null.
		if (parser.isParentUri(uri)) {
			if ("DbtrAgt".equals(localName) && parser.allowChild(0)) {
				// The assignment overwrites any earlier DbtrAgt, so if a second one is accepted
				// only the last is kept. This is the only branch that calls allowChild with a
				// single index.
				return this.dbtrAgt = new BranchAndFinancialInstitutionIdentification5();
			} else if ("CdtrAgt".equals(localName) && parser.allowChild(-1, 1)) {
				return this.cdtrAgt = new BranchAndFinancialInstitutionIdentification5();
			} else if ("IntrmyAgt1".equals(localName) && parser.allowChild(-1, 2)) {
				return this.intrmyAgt1 = new BranchAndFinancialInstitutionIdentification5();
			} else if ("IntrmyAgt2".equals(localName) && parser.allowChild(-1, 3)) {
				return this.intrmyAgt2 = new BranchAndFinancialInstitutionIdentification5();
			} else if ("IntrmyAgt3".equals(localName) && parser.allowChild(-1, 4)) {
				return this.intrmyAgt3 = new BranchAndFinancialInstitutionIdentification5();
			} else if ("RcvgAgt".equals(localName) && parser.allowChild(-1, 5)) {
				return this.rcvgAgt = new BranchAndFinancialInstitutionIdentification5();
			} else if ("DlvrgAgt".equals(localName) && parser.allowChild(-1, 6)) {
				return this.dlvrgAgt = new BranchAndFinancialInstitutionIdentification5();
			} else if ("IssgAgt".equals(localName) && parser.allowChild(-1, 7)) {
				return this.issgAgt = new BranchAndFinancialInstitutionIdentification5();
			} else if ("SttlmPlc".equals(localName) && parser.allowChild(-1, 8)) {
				return this.sttlmPlc = new BranchAndFinancialInstitutionIdentification5();
			} else if ("Prtry".equals(localName) && parser.allowOrIsChild(-1, 9)) {
				final ProprietaryAgent3 toReturn = new ProprietaryAgent3();
				this.prtrys.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	
	/**
	 * Writes the children in the same order as the indices checked in createChild, so a change to
	 * one order needs the same change to the other. The whole Prtry list is passed under one
	 * element name.
	 */
	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "DbtrAgt", this.dbtrAgt);
		ps.printElement(null, "CdtrAgt", this.cdtrAgt);
		ps.printElement(null, "IntrmyAgt1", this.intrmyAgt1);
		ps.printElement(null, "IntrmyAgt2", this.intrmyAgt2);
		ps.printElement(null, "IntrmyAgt3", this.intrmyAgt3);
		ps.printElement(null, "RcvgAgt", this.rcvgAgt);
		ps.printElement(null, "DlvrgAgt", this.dlvrgAgt);
		ps.printElement(null, "IssgAgt", this.issgAgt);
		ps.printElement(null, "SttlmPlc", this.sttlmPlc);
		ps.printElements(null, "Prtry", this.prtrys);
	}
}
