/*
 * Holds eleven single agent identifications, all of the same type, plus a repeating list of
 * ProprietaryAgent4. During parsing, createChild matches the child's local name in the parent
 * namespace, assigns a new object to the field for that name and returns it so it can be filled.
 * Positions 0 to 11 follow the same order that printValue writes the elements in. Because every
 * single agent shares one type, the element name alone decides which field receives it. There is
 * no endElement override here, so this class adds no closing check.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * <p>Java class for TransactionAgents5 complex type.
 * 
 */
public class TransactionAgents5 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private BranchAndFinancialInstitutionIdentification6 instgAgt;

	public BranchAndFinancialInstitutionIdentification6 getInstgAgt() {
		return instgAgt;
	}
	
	public void setInstgAgt(BranchAndFinancialInstitutionIdentification6 instgAgt) {
		this.instgAgt = instgAgt;
	}
	private BranchAndFinancialInstitutionIdentification6 instdAgt;

	public BranchAndFinancialInstitutionIdentification6 getInstdAgt() {
		return instdAgt;
	}
	
	public void setInstdAgt(BranchAndFinancialInstitutionIdentification6 instdAgt) {
		this.instdAgt = instdAgt;
	}
	private BranchAndFinancialInstitutionIdentification6 dbtrAgt;

	public BranchAndFinancialInstitutionIdentification6 getDbtrAgt() {
		return dbtrAgt;
	}
	
	public void setDbtrAgt(BranchAndFinancialInstitutionIdentification6 dbtrAgt) {
		this.dbtrAgt = dbtrAgt;
	}
	private BranchAndFinancialInstitutionIdentification6 cdtrAgt;

	public BranchAndFinancialInstitutionIdentification6 getCdtrAgt() {
		return cdtrAgt;
	}
	
	public void setCdtrAgt(BranchAndFinancialInstitutionIdentification6 cdtrAgt) {
		this.cdtrAgt = cdtrAgt;
	}
	private BranchAndFinancialInstitutionIdentification6 intrmyAgt1;

	public BranchAndFinancialInstitutionIdentification6 getIntrmyAgt1() {
		return intrmyAgt1;
	}
	
	public void setIntrmyAgt1(BranchAndFinancialInstitutionIdentification6 intrmyAgt1) {
		this.intrmyAgt1 = intrmyAgt1;
	}
	private BranchAndFinancialInstitutionIdentification6 intrmyAgt2;

	public BranchAndFinancialInstitutionIdentification6 getIntrmyAgt2() {
		return intrmyAgt2;
	}
	
	public void setIntrmyAgt2(BranchAndFinancialInstitutionIdentification6 intrmyAgt2) {
		this.intrmyAgt2 = intrmyAgt2;
	}
	private BranchAndFinancialInstitutionIdentification6 intrmyAgt3;

	public BranchAndFinancialInstitutionIdentification6 getIntrmyAgt3() {
		return intrmyAgt3;
	}
	
	public void setIntrmyAgt3(BranchAndFinancialInstitutionIdentification6 intrmyAgt3) {
		this.intrmyAgt3 = intrmyAgt3;
	}
	private BranchAndFinancialInstitutionIdentification6 rcvgAgt;

	public BranchAndFinancialInstitutionIdentification6 getRcvgAgt() {
		return rcvgAgt;
	}
	
	public void setRcvgAgt(BranchAndFinancialInstitutionIdentification6 rcvgAgt) {
		this.rcvgAgt = rcvgAgt;
	}
	private BranchAndFinancialInstitutionIdentification6 dlvrgAgt;

	public BranchAndFinancialInstitutionIdentification6 getDlvrgAgt() {
		return dlvrgAgt;
	}
	
	public void setDlvrgAgt(BranchAndFinancialInstitutionIdentification6 dlvrgAgt) {
		this.dlvrgAgt = dlvrgAgt;
	}
	private BranchAndFinancialInstitutionIdentification6 issgAgt;

	public BranchAndFinancialInstitutionIdentification6 getIssgAgt() {
		return issgAgt;
	}
	
	public void setIssgAgt(BranchAndFinancialInstitutionIdentification6 issgAgt) {
		this.issgAgt = issgAgt;
	}
	private BranchAndFinancialInstitutionIdentification6 sttlmPlc;

	public BranchAndFinancialInstitutionIdentification6 getSttlmPlc() {
		return sttlmPlc;
	}
	
	public void setSttlmPlc(BranchAndFinancialInstitutionIdentification6 sttlmPlc) {
		this.sttlmPlc = sttlmPlc;
	}
	/**
	 * Starts empty; getPrtrys returns this list itself and there is no setter, so
	 * ProprietaryAgent4 entries are added by mutating it.
	 */
	private List<ProprietaryAgent4> prtrys = new ArrayList<ProprietaryAgent4>(0);

	public List<ProprietaryAgent4> getPrtrys() {
		return prtrys;
	}
	
	public TransactionAgents5() {	
		
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		
		// A name outside the parent namespace, or one not listed below, falls through to null, and
		// no field is touched.
		if (parser.isParentUri(uri)) {
				
				// Only InstgAgt passes a single position; each later agent passes -1 and its own
				// position, from 1 for InstdAgt up to 10 for SttlmPlc. A single field is
				// reassigned whenever its check succeeds, so if the same name is accepted twice,
				// the later object replaces the earlier one.
				if ("InstgAgt".equals(localName) && parser.allowChild(0)) {
					instgAgt = new BranchAndFinancialInstitutionIdentification6();
					return instgAgt;
				}
				if ("InstdAgt".equals(localName) && parser.allowChild(-1, 1)) {
					instdAgt = new BranchAndFinancialInstitutionIdentification6();
					return instdAgt;
				}
				if ("DbtrAgt".equals(localName) && parser.allowChild(-1, 2)) {
					dbtrAgt = new BranchAndFinancialInstitutionIdentification6();
					return dbtrAgt;
				}
				if ("CdtrAgt".equals(localName) && parser.allowChild(-1, 3)) {
					cdtrAgt = new BranchAndFinancialInstitutionIdentification6();
					return cdtrAgt;
				}
				if ("IntrmyAgt1".equals(localName) && parser.allowChild(-1, 4)) {
					intrmyAgt1 = new BranchAndFinancialInstitutionIdentification6();
					return intrmyAgt1;
				}
				if ("IntrmyAgt2".equals(localName) && parser.allowChild(-1, 5)) {
					intrmyAgt2 = new BranchAndFinancialInstitutionIdentification6();
					return intrmyAgt2;
				}
				if ("IntrmyAgt3".equals(localName) && parser.allowChild(-1, 6)) {
					intrmyAgt3 = new BranchAndFinancialInstitutionIdentification6();
					return intrmyAgt3;
				}
				if ("RcvgAgt".equals(localName) && parser.allowChild(-1, 7)) {
					rcvgAgt = new BranchAndFinancialInstitutionIdentification6();
					return rcvgAgt;
				}
				if ("DlvrgAgt".equals(localName) && parser.allowChild(-1, 8)) {
					dlvrgAgt = new BranchAndFinancialInstitutionIdentification6();
					return dlvrgAgt;
				}
				if ("IssgAgt".equals(localName) && parser.allowChild(-1, 9)) {
					issgAgt = new BranchAndFinancialInstitutionIdentification6();
					return issgAgt;
				}
				if ("SttlmPlc".equals(localName) && parser.allowChild(-1, 10)) {
					sttlmPlc = new BranchAndFinancialInstitutionIdentification6();
					return sttlmPlc;
				}
				// Prtry is the only repeating child: each accepted occurrence appends a new
				// ProprietaryAgent4, so two Prtry elements give a list of two in document order.
				if ("Prtry".equals(localName) && parser.allowOrIsChild(-1, 11)) {
					ProprietaryAgent4 toReturn = new ProprietaryAgent4();
					prtrys.add(toReturn);
					return toReturn;
				}
				
		}
		
		return null;
	}
	
	/**
	 * Writes each child with a null namespace argument, in position order 0 to 11. Reordering here
	 * without the same change in createChild would make the printed order differ from the
	 * positions used when parsing.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		
		ps.printElement(null, "InstgAgt", instgAgt);
		ps.printElement(null, "InstdAgt", instdAgt);
		ps.printElement(null, "DbtrAgt", dbtrAgt);
		ps.printElement(null, "CdtrAgt", cdtrAgt);
		ps.printElement(null, "IntrmyAgt1", intrmyAgt1);
		ps.printElement(null, "IntrmyAgt2", intrmyAgt2);
		ps.printElement(null, "IntrmyAgt3", intrmyAgt3);
		ps.printElement(null, "RcvgAgt", rcvgAgt);
		ps.printElement(null, "DlvrgAgt", dlvrgAgt);
		ps.printElement(null, "IssgAgt", issgAgt);
		ps.printElement(null, "SttlmPlc", sttlmPlc);
		ps.printElements(null, "Prtry", prtrys);
		
	}
	
}
