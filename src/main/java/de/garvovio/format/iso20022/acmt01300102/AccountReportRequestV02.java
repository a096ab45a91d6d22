/*
 * Builds the account report request tree from parsed XML and writes it back out. createChild
 * matches each child tag to a field or list, creating and storing the child so the parser can fill
 * it; the repeating tags AcctId, DgtlSgntr and SplmtryData append a new entry to their list each
 * time. printValue writes everything in the fixed order Refs, Fr, AcctId, AcctSvcrId, OrgId,
 * DgtlSgntr, SplmtryData.
 */
package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AccountReportRequestV02 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private References4 refs;
	
	public References4 getRefs() {
		return refs;
	}

	private OrganisationIdentification8 fr;
	
	public OrganisationIdentification8 getFr() {
		return fr;
	}

	public void setFr(OrganisationIdentification8 fr) {
		this.fr = fr;
	}

	/**
	 * The list fields start empty and are never replaced, so callers add entries through the lists
	 * the getters return.
	 */
	private List<AccountForAction1> acctIds = new ArrayList<AccountForAction1>(1);
	
	public List<AccountForAction1> getAcctIds() {
		return acctIds;
	}

	private BranchAndFinancialInstitutionIdentification5 acctSvcrId;
	
	public BranchAndFinancialInstitutionIdentification5 getAcctSvcrId() {
		return acctSvcrId;
	}

	private OrganisationIdentification8 orgId;
	
	public OrganisationIdentification8 getOrgId() {
		return orgId;
	}

	private List<PartyAndSignature2> dgtlSgntrs = new ArrayList<PartyAndSignature2>(0);
	
	public List<PartyAndSignature2> getDgtlSgntrs() {
		return dgtlSgntrs;
	}

	private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);
	
	public List<SupplementaryData1> getSplmtryDatas() {
		return splmtryDatas;
	}

	/**
	 * Takes Refs, AcctSvcrId and OrgId; Fr is set through setFr, and list entries are added to the
	 * lists from the getters.
	 */
	public AccountReportRequestV02(References4 refs,
			BranchAndFinancialInstitutionIdentification5 acctSvcrId,
			OrganisationIdentification8 orgId) {
		this.refs = refs;
		this.acctSvcrId = acctSvcrId;
		this.orgId = orgId;
	}

	public AccountReportRequestV02() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (!parser.isParentUri(uri)) {
			return null;
		}
		if ("Refs".equals(localName) && parser.allowChild(0)) {
			return refs = new References4();
		}
		if ("Fr".equals(localName) && parser.allowChild(1)) {
			return fr = new OrganisationIdentification8();
		}
		// A new AccountForAction1 is appended for every AcctId tag, so three AcctId elements in a
		// row give a list of three in document order.
		if ("AcctId".equals(localName) && parser.allowOrIsChild(0, 2)) {
			AccountForAction1 toReturn = new AccountForAction1();
			acctIds.add(toReturn);
			return toReturn;
		}
		if ("AcctSvcrId".equals(localName) && parser.allowChild(3)) {
			return acctSvcrId = new BranchAndFinancialInstitutionIdentification5();
		}
		if ("OrgId".equals(localName) && parser.allowChild(4)) {
			return orgId = new OrganisationIdentification8();
		}
		if ("DgtlSgntr".equals(localName) && parser.allowOrIsChild(5)) {
			PartyAndSignature2 toReturn = new PartyAndSignature2();
			dgtlSgntrs.add(toReturn);
			return toReturn;
		}
		if ("SplmtryData".equals(localName) && parser.allowOrIsChild(4, 6)) {
			SupplementaryData1 toReturn= new SupplementaryData1();
			splmtryDatas.add(toReturn);
			return toReturn;
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 4 is OrgId, the last of the constructor's fields, so the mandatory check at
		// close uses that index.
		parser.checkLastMandatory(4);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Refs", refs);
		ps.printElement(null, "Fr", fr);
		ps.printElements(null, "AcctId", acctIds);
		ps.printElement(null, "AcctSvcrId", acctSvcrId);
		ps.printElement(null, "OrgId", orgId);
		ps.printElements(null, "DgtlSgntr", dgtlSgntrs);
		ps.printElements(null, "SplmtryData", splmtryDatas);
	}
}
