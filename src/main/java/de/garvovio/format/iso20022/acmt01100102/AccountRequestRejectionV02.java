/*
 * Represents the rejection of an account request: references, a sender, the servicing institution,
 * any number of account entries, an organisation, signatures and supplementary data. createChild
 * matches child names in the parent namespace and creates the matching object. It stores that
 * object in a single field or appends it to one of three lists, and returns it so the parser can
 * fill it. printValue writes the children back in the same order. The three lists start empty, and
 * the shown code only adds to them and never replaces them.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AccountRequestRejectionV02 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private References6 refs;
    private OrganisationIdentification8 fr;
    private BranchAndFinancialInstitutionIdentification5 acctSvcrId;

    public References6 getRefs() {
        return refs;
    }

    public OrganisationIdentification8 getFr() {
        return fr;
    }

    public void setFr(OrganisationIdentification8 fr) {
        this.fr = fr;
    }

    public BranchAndFinancialInstitutionIdentification5 getAcctSvcrId() {
        return acctSvcrId;
    }

	/**
	 * Repeated AcctId entries collect here in document order. The getter returns this list itself,
	 * so callers can add entries to it directly.
	 */
	private List<AccountForAction1> acctIds = new ArrayList<AccountForAction1>(0);
    private OrganisationIdentification8 orgId;

    public List<AccountForAction1> getAcctIds() {
        return acctIds;
    }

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
     * Fr stays null and the three lists stay empty until they are filled separately.
     */
    public AccountRequestRejectionV02(References6 refs, BranchAndFinancialInstitutionIdentification5 acctSvcrId, OrganisationIdentification8 orgId) {
        this.refs = refs;
        this.acctSvcrId = acctSvcrId;
        this.orgId = orgId;
    }

    public AccountRequestRejectionV02() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
        	// The last index in each allowChild or allowOrIsChild call follows the print order
        	// below: Refs 0, Fr 1, AcctSvcrId 2, AcctId 3, OrgId 4, DgtlSgntr 5, SplmtryData 6.
        	if ("Refs".equals(localName) && parser.allowChild(0))
        		return refs = new References6();
        	if ("Fr".equals(localName) && parser.allowChild(1))
        		return fr = new OrganisationIdentification8();
        	if ("AcctSvcrId".equals(localName) && parser.allowChild(0,2))
        		return acctSvcrId = new BranchAndFinancialInstitutionIdentification5();
        	// Repeating children use allowOrIsChild and append a fresh object on every match
        	// instead of overwriting a field, so two AcctId tags give two list entries.
        	if ("AcctId".equals(localName) && parser.allowOrIsChild(3))
            {
                AccountForAction1 toReturn = new AccountForAction1();
                acctIds.add(toReturn);
                return toReturn;
        	}
        	if ("OrgId".equals(localName) && parser.allowChild(2,4))
        		return orgId = new OrganisationIdentification8();
        	if ("DgtlSgntr".equals(localName) && parser.allowOrIsChild(5))
            {
                PartyAndSignature2 toReturn = new PartyAndSignature2();
                dgtlSgntrs.add(toReturn);
                return toReturn;
        	}
        	if ("SplmtryData".equals(localName) && parser.allowOrIsChild(4,6))
            {
                SupplementaryData1 toReturn = new SupplementaryData1();
                splmtryDatas.add(toReturn);
                return toReturn;
        	}
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
    	// Index 4 equals the last index that OrgId passes to allowChild.
    	parser.checkLastMandatory(4);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Refs", refs);
        ps.printElement(null, "Fr", fr);
        ps.printElement(null, "AcctSvcrId", acctSvcrId);
        // printElements writes one AcctId element per list entry, in list order.
        ps.printElements(null,"AcctId", acctIds);
        ps.printElement(null, "OrgId", orgId);
        ps.printElements(null,"DgtlSgntr", dgtlSgntrs);
        ps.printElements(null,"SplmtryData", splmtryDatas);
    }
 
}
