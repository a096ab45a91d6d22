package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Cash Account Details
 */
public class CashAccount39 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Id has no setter; it is set only through the constructor or by parsing.
	 */
	private AccountIdentification4Choice id;
	public AccountIdentification4Choice getId() {
		return id;
	}
	private CashAccountType2Choice tp;
	public CashAccountType2Choice getTp() {
		return tp;
	}
	public void setTp(CashAccountType2Choice tp) {
		this.tp = tp;
	}
	/**
	 * Ccy, Nm, Prxy, Ownr and Svcr are optional and stay null unless set or parsed.
	 */
	private ActiveOrHistoricCurrencyCode ccy;
	public ActiveOrHistoricCurrencyCode getCcy() {
		return ccy;
	}
	public void setCcy(ActiveOrHistoricCurrencyCode ccy) {
		this.ccy = ccy;
	}
	private Max70Text nm;
	public Max70Text getNm() {
		return nm;
	}
	public void setNm(Max70Text nm) {
		this.nm = nm;
	}
	private ProxyAccountIdentification1 prxy;
	public ProxyAccountIdentification1 getPrxy() {
		return prxy;
	}
	public void setPrxy(ProxyAccountIdentification1 prxy) {
		this.prxy = prxy;
	}
	private PartyIdentification135 ownr;
	public PartyIdentification135 getOwnr() {
		return ownr;
	}
	public void setOwnr(PartyIdentification135 ownr) {
		this.ownr = ownr;
	}
	private BranchAndFinancialInstitutionIdentification6 svcr;
	public BranchAndFinancialInstitutionIdentification6 getSvcr() {
		return svcr;
	}
	public void setSvcr(BranchAndFinancialInstitutionIdentification6 svcr) {
		this.svcr = svcr;
	}

	/**
	 * ISO20022 CashAccount39 class constructor. For all mandatory elements a
	 * reference is required. If you already know the data to be injected into
	 * the @id object, use the provided constructor from the instantiated
	 * AccountIdentification4Choice @AccountIdentification4Choice object
	 * 
	 * @param id
	 */
	public CashAccount39(AccountIdentification4Choice id) {
		super();
		this.id = id;
	}

	/**
	 * ISO20022 CashAccount39 class constructor. If you use the CashAccount39()
	 * constructor, don't forget to instantiate the included
	 * AccountIdentification4Choice @id object. Because there is no check missing
	 * mandatory elements.
	 */
	public CashAccount39() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Each optional child from Ccy to Svcr also accepts index 0, so it can directly follow Id
		// when the children before it are left out. Tp accepts only its own index 1.
		if (parser.isParentUri(uri)) {
			// Id at index 0 is the only mandatory child and must come first.
			if ("Id".equals(localName) && parser.allowChild(0))
				return id = new AccountIdentification4Choice();
			else if ("Tp".equals(localName) && parser.allowChild(1))
				return tp = new CashAccountType2Choice();
			else if ("Ccy".equals(localName) && parser.allowChild(0, 2))
				return ccy = new ActiveOrHistoricCurrencyCode();
			else if ("Nm".equals(localName) && parser.allowChild(0, 3))
				return nm = new Max70Text();
			else if ("Prxy".equals(localName) && parser.allowChild(0, 4))
				return prxy = new ProxyAccountIdentification1();
			else if ("Ownr".equals(localName) && parser.allowChild(0, 5))
				return ownr = new PartyIdentification135();
			else if ("Svcr".equals(localName) && parser.allowChild(0, 6))
				return svcr = new BranchAndFinancialInstitutionIdentification6();
		}
		// Names outside this list, or in another namespace, return null and are not stored.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Only Id, at index 0, is mandatory; all the other children are optional.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The print order matches the index order used in createChild: Id, Tp, Ccy, Nm, Prxy,
		// Ownr, Svcr.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ccy", ccy);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "Prxy", prxy);
		ps.printElement(null, "Ownr", ownr);
		ps.printElement(null, "Svcr", svcr);
	}
}
