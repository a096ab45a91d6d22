/*
 * Root content of the account mandate maintenance request. Parsing routes each child tag by local
 * name to a schema position from 0 to 11, storing single children in fields and appending repeated
 * ones to lists. Printing writes them back in the same position order. Refs, AcctSvcrId and OrgId
 * are constructor arguments, while the other single children have setters. Repeated children have
 * only getters that return the stored lists, so callers add entries to those lists directly.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AccountMandateMaintenanceRequestV02 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private References4 refs;
	public References4 getRefs() {
		return this.refs;
	}
	
	private OrganisationIdentification8 fr;
	public OrganisationIdentification8 getFr() {
		return this.fr;
	}
	public void setFr(OrganisationIdentification8 fr) {
		this.fr = fr;
	}
	
	private AccountContract2 ctrctDts;
	public AccountContract2 getCtrctDts() {
		return this.ctrctDts;
	}
	public void setCtrctDts(AccountContract2 ctrctDts) {
		this.ctrctDts = ctrctDts;
	}
	
	private ContractDocument1 undrlygMstrAgrmt;
	public ContractDocument1 getUndrlygMstrAgrmt() {
		return this.undrlygMstrAgrmt;
	}
	public void setUndrlygMstrAgrmt(ContractDocument1 undrlygMstrAgrmt) {
		this.undrlygMstrAgrmt = undrlygMstrAgrmt;
	}
	
	private List<AccountForAction1> acctIds = new ArrayList<AccountForAction1>(1);
	public List<AccountForAction1> getAcctIds() {
		return this.acctIds;
	}
	
	private BranchAndFinancialInstitutionIdentification5 acctSvcrId;
	public BranchAndFinancialInstitutionIdentification5 getAcctSvcrId() {
		return this.acctSvcrId;
	}
	
	private Organisation14 orgId;
	public Organisation14 getOrgId() {
		return this.orgId;
	}
	
	private List<OperationMandate3> mndts = new ArrayList<OperationMandate3>(1);
	public List<OperationMandate3> getMndts() {
		return this.mndts;
	}
	
	private List<Group2> grps = new ArrayList<Group2>(0);
	public List<Group2> getGrps() {
		return this.grps;
	}
	
	private AdditionalInformation5 addtlMsgInf;
	public AdditionalInformation5 getAddtlMsgInf() {
		return this.addtlMsgInf;
	}
	public void setAddtlMsgInf(AdditionalInformation5 addtlMsgInf) {
		this.addtlMsgInf = addtlMsgInf;
	}
	
	private List<PartyAndSignature2> dgtlSgntrs = new ArrayList<PartyAndSignature2>(0);
	public List<PartyAndSignature2> getDgtlSgntrs() {
		return this.dgtlSgntrs;
	}
	
	private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);
	public List<SupplementaryData1> getSplmtryDatas() {
		return this.splmtryDatas;
	}

	/**
	 * Takes only the three single children that have no setters. Repeated entries such as Mndt or
	 * AcctId must still be added through getMndts and getAcctIds.
	 */
	public AccountMandateMaintenanceRequestV02(References4 refs, BranchAndFinancialInstitutionIdentification5 acctSvcrId, Organisation14 orgId) {
		this.refs = refs;
		this.acctSvcrId = acctSvcrId;
		this.orgId = orgId;
	}
	
	public AccountMandateMaintenanceRequestV02() {
		
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Refs".equals(localName) && parser.allowChild(0)) {
				return this.refs = new References4();
			} else if ("Fr".equals(localName) && parser.allowChild(1)) {
				return this.fr = new OrganisationIdentification8();
			} else if ("CtrctDts".equals(localName) && parser.allowChild(0, 2)) {
				return this.ctrctDts = new AccountContract2();
			} else if ("UndrlygMstrAgrmt".equals(localName) && parser.allowChild(0, 3)) {
				return this.undrlygMstrAgrmt = new ContractDocument1();
			} else if ("AcctId".equals(localName) && parser.allowOrIsChild(0, 4)) {
				// Each accepted AcctId start tag appends a new AccountForAction1, so three AcctId
				// tags in a row give a three-entry list in document order. The object returned is
				// the list entry itself, so the parser fills that entry.
				AccountForAction1 toReturn = new AccountForAction1();
				this.acctIds.add(toReturn);
				return toReturn;
			} else if ("AcctSvcrId".equals(localName) && parser.allowChild(5)) {
				return this.acctSvcrId = new BranchAndFinancialInstitutionIdentification5();
			} else if ("OrgId".equals(localName) && parser.allowChild(6)) {
				return this.orgId = new Organisation14();
			} else if ("Mndt".equals(localName) && parser.allowOrIsChild(7)) {
				OperationMandate3 toReturn = new OperationMandate3();
				this.mndts.add(toReturn);
				return toReturn;
			} else if ("Grp".equals(localName) && parser.allowOrIsChild(8)) {
				Group2 toReturn = new Group2();
				this.grps.add(toReturn);
				return toReturn;
			} else if ("AddtlMsgInf".equals(localName) && parser.allowChild(7, 9)){
				return this.addtlMsgInf = new AdditionalInformation5();
			} else if ("DgtlSgntr".equals(localName) && parser.allowOrIsChild(7, 10)){
				PartyAndSignature2 toReturn =  new PartyAndSignature2();
				this.dgtlSgntrs.add(toReturn);
				return toReturn;
			} else if ("SplmtryData".equals(localName) && parser.allowOrIsChild(7, 11)){
				SupplementaryData1 toReturn = new SupplementaryData1();
				this.splmtryDatas.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 7 is the Mndt position. The four later children, Grp, AddtlMsgInf, DgtlSgntr and
		// SplmtryData, sit at positions 8 to 11, and the last three carry 7 as their first
		// argument.
		parser.checkLastMandatory(7);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Single fields use printElement and lists use printElements, in the same order as the
		// positions in createChild. Reordering these lines would change the order of elements in
		// the output.
		ps.printElement(null, "Refs", this.refs);
		ps.printElement(null, "Fr", this.fr);
		ps.printElement(null, "CtrctDts", this.ctrctDts);
		ps.printElement(null, "UndrlygMstrAgrmt", this.undrlygMstrAgrmt);
		ps.printElements(null, "AcctId", this.acctIds);
		ps.printElement(null, "AcctSvcrId", this.acctSvcrId);
		ps.printElement(null, "OrgId", this.orgId);
		ps.printElements(null, "Mndt", this.mndts);
		ps.printElements(null, "Grp", this.grps);
		ps.printElement(null, "AddtlMsgInf", this.addtlMsgInf);
		ps.printElements(null, "DgtlSgntr", this.dgtlSgntrs);
		ps.printElements(null, "SplmtryData", this.splmtryDatas);
	}
}
