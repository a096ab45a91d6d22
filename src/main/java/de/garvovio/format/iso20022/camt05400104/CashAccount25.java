/*
 * Describes a cash account: a mandatory identification, optional type, currency and name, and
 * optionally the owning party and the servicing institution. It is parsed the same way as the
 * shorter account type. createChild matches each child tag, stores a fresh object in the matching
 * field and returns it for filling, and endElement checks the mandatory part. printValue writes
 * all six fields in the order Id, Tp, Ccy, Nm, Ownr, Svcr.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Provides the details to identify a cash account.
 */
public class CashAccount25 extends EbicsElement {

	
	private static final long serialVersionUID = 1L;
	
	private AccountIdentification4Choice id; // 1..1
	private CashAccountType2Choice tp; // 0..1
	private ActiveOrHistoricCurrencyCode ccy; // 0..1
	private Max70Text nm; // 0..1
	private PartyIdentification43 ownr; // 0..1
	private BranchAndFinancialInstitutionIdentification5 svcr; // 0..1
	
	public AccountIdentification4Choice getId() {
		return id;
	}

	public CashAccountType2Choice getTp() {
		return tp;
	}

	public void setTp(CashAccountType2Choice tp) {
		this.tp = tp;
	}

	public ActiveOrHistoricCurrencyCode getCcy() {
		return ccy;
	}

	public void setCcy(ActiveOrHistoricCurrencyCode ccy) {
		this.ccy = ccy;
	}

	public Max70Text getNm() {
		return nm;
	}

	public void setNm(Max70Text nm) {
		this.nm = nm;
	}

	public PartyIdentification43 getOwnr() {
		return ownr;
	}

	public void setOwnr(PartyIdentification43 ownr) {
		this.ownr = ownr;
	}

	public BranchAndFinancialInstitutionIdentification5 getSvcr() {
		return svcr;
	}

	public void setSvcr(BranchAndFinancialInstitutionIdentification5 svcr) {
		this.svcr = svcr;
	}

	/**
	 * Only the mandatory id is taken here. Ownr, Svcr and the other optional fields are set
	 * afterwards through their setters.
	 */
	public CashAccount25(AccountIdentification4Choice id) {
		this.id = id;
	}

	public CashAccount25() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// The allowChild indices run from Id 0 to Svcr 5 in the same order as printValue. For
			// example, an "Ownr" tag is tested against position 4 and, if allowed, becomes a new
			// PartyIdentification43.
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new AccountIdentification4Choice();
			} else if ("Tp".equals(localName) && parser.allowChild(1)) {
				return tp = new CashAccountType2Choice();
			} else if ("Ccy".equals(localName) && parser.allowChild(0, 2)) {
				return ccy = new ActiveOrHistoricCurrencyCode();
			} else if ("Nm".equals(localName) && parser.allowChild(0, 3)) {
				return nm = new Max70Text();
			} else if ("Ownr".equals(localName) && parser.allowChild(0, 4)) {
				// Owner and servicer are full nested structures, so the returned objects receive
				// their own child elements through their own createChild.
				return ownr = new PartyIdentification43();
			} else if ("Svcr".equals(localName) && parser.allowChild(0, 5)) {
				return svcr = new BranchAndFinancialInstitutionIdentification5();
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the Id position, the only field marked 1..1.
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Keep this order in step with the allowChild indices in createChild; both describe the
		// same sequence.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ccy", ccy);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "Ownr", ownr);
		ps.printElement(null, "Svcr", svcr);
	}

}
