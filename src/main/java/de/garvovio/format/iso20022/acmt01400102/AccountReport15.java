/*
 * Describes one reported account: a mandatory account, an optional agreement, dates, transfer
 * accounts and servicer, plus repeatable mandates and groups. createChild builds each child as its
 * tag arrives, storing single children in fields and appending repeatable ones to lists.
 * endElement checks up to the account, and printValue writes everything back in the same order,
 * lists entry by entry.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Provides details about the account.
 */
public class AccountReport15 extends EbicsElement {

	private static final long serialVersionUID = 1L;
    
    private CustomerAccount5 acct;
    
	public CustomerAccount5 getAcct() {return acct;}
	
	private ContractDocument1 undrlygMstrAgrmt;
    
	public ContractDocument1 getUndrlygMstrAgrmt() {return undrlygMstrAgrmt;}
	
	public void setUndrlygMstrAgrmt(ContractDocument1 undrlygMstrAgrmt) {this.undrlygMstrAgrmt = undrlygMstrAgrmt;}
	
    private AccountContract3 ctrctDts;
    
	public AccountContract3 getCtrctDts() {return ctrctDts;}
	
	public void setCtrctDts(AccountContract3 ctrctDts) {this.ctrctDts = ctrctDts;}
	
	/**
	 * Starts empty with capacity 0. Parsing appends one OperationMandate2 per Mndt tag, and since
	 * there is no setter, callers add entries through the list that getMndts returns, which is
	 * this field itself.
	 */
	private List<OperationMandate2> mndts = new ArrayList<OperationMandate2>(0);
	
	public List<OperationMandate2> getMndts() {return mndts;}
	
    /**
     * Same scheme for Grp entries, one Group1 per Grp tag.
     */
    private List<Group1> grps = new ArrayList<Group1>(0);
	
	public List<Group1> getGrps() {return grps;}
	
	private CashAccount24 refAcct;
    
	public CashAccount24 getRefAcct() {return refAcct;}
	
	public void setRefAcct(CashAccount24 refAcct) {this.refAcct = refAcct;}
	
	private AccountForAction1 balTrfAcct;
    
	public AccountForAction1 getBalTrfAcct() {return balTrfAcct;}
	
	public void setBalTrfAcct(AccountForAction1 balTrfAcct) {this.balTrfAcct = balTrfAcct;}
	
	private BranchAndFinancialInstitutionIdentification5 trfAcctSvcrId;
    
	public BranchAndFinancialInstitutionIdentification5 getTrfAcctSvcrId() {return trfAcctSvcrId;}
	
	public void setTrfAcctSvcrId(BranchAndFinancialInstitutionIdentification5 trfAcctSvcrId) {this.trfAcctSvcrId = trfAcctSvcrId;}
	

	/**
	 * Creates a new instance with the mandatory account.
	 * @param acct the account
	 */
	public AccountReport15(CustomerAccount5 acct) {
		this.acct = acct;
	}

	/**
	 * Creates a new instance missing all children yet.
	 */
	public AccountReport15() {
		super();
	}
	
	@Override
	protected EbicsElement createChild(
			ElementParser parser, String uri, String localName, String name) throws SAXException {
		
		if (parser.isParentUri(uri)) {

			if ("Acct".equals(localName) && parser.allowChild(0)) {
				return acct = new CustomerAccount5();
			}
			
			if ("UndrlygMstrAgrmt".equals(localName) && parser.allowChild(1)) {
				return undrlygMstrAgrmt = new ContractDocument1();
			}
			
			// Two-argument calls pass the index of the last mandatory child before this one (0,
			// Acct) and this child's own index. The single-argument form is used where the
			// preceding child is the mandatory one, as for UndrlygMstrAgrmt at 1.
			if ("CtrctDts".equals(localName) && parser.allowChild(0, 2)) {
				return ctrctDts = new AccountContract3();
			}
			
			// Mndt may repeat, so each occurrence gets a new object appended to mndts instead of
			// replacing a field. Arrival order is kept: three Mndt tags give a list of three in
			// document order.
			if ("Mndt".equals(localName) && parser.allowOrIsChild(0, 3)) {
				OperationMandate2 toReturn = new OperationMandate2();
				mndts.add(toReturn);
				return toReturn;
			}
			
			if ("Grp".equals(localName) && parser.allowOrIsChild(0, 4)) {
				Group1 toReturn = new Group1();
				grps.add(toReturn);
				return toReturn;
			}
			
			if ("RefAcct".equals(localName) && parser.allowChild(0, 5)) {
				return refAcct = new CashAccount24();
			}
			
			if ("BalTrfAcct".equals(localName) && parser.allowChild(0, 6)) {
				return balTrfAcct = new AccountForAction1();
			}
			
			if ("TrfAcctSvcrId".equals(localName) && parser.allowChild(0, 7)) {
				return trfAcctSvcrId = new BranchAndFinancialInstitutionIdentification5();
			}

		}
		
		return null;
	}
	
    @Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is Acct, the only mandatory child, which is also the one argument of the first
		// constructor.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Acct", acct);
		ps.printElement(null, "UndrlygMstrAgrmt", undrlygMstrAgrmt);
		ps.printElement(null, "CtrctDts", ctrctDts);
		// printElements writes one Mndt tag per list entry, in list order; an empty list
		// contributes no entries.
		ps.printElements(null, "Mndt", mndts);
		ps.printElements(null, "Grp", grps);
		ps.printElement(null, "RefAcct", refAcct);
		ps.printElement(null, "BalTrfAcct", balTrfAcct);
		ps.printElement(null, "TrfAcctSvcrId", trfAcctSvcrId);
	}

}
