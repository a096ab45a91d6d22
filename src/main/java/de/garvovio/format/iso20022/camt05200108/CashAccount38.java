package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Cash Account Details
 */
public class CashAccount38 extends EbicsElement {

	private static final long serialVersionUID = 1L;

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

	/**
	 * ISO20022 CashAccount38 class constructor. For all mandatory elements a
	 * reference is required. If you already know the data to be injected into
	 * the @id object, use the provided constructor from the instantiated
	 * AccountIdentification4Choice @AccountIdentification4Choice object
	 * 
	 * @param id
	 */
	public CashAccount38(AccountIdentification4Choice id) {
		super();
		this.id = id;
	}

	/**
	 * ISO20022 CashAccount38 class constructor. If you use the CashAccount38()
	 * constructor, don't forget to instantiate the included
	 * AccountIdentification4Choice @id object. Because there is no check missing
	 * mandatory elements.
	 */
	public CashAccount38() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Id has index 0 with no other bound, so it must come first; Tp is index 1.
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
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Only Id is mandatory, so the check stops at index 0 and the later children stay
		// optional.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Children print in schema order; optional fields left unset are passed as null.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ccy", ccy);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "Prxy", prxy);
	}
}
