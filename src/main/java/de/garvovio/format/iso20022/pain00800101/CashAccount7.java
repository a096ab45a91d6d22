package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Provides information on a cash account to which an amount of money has been
 * debited or credited. For example for debit transfers this would be the
 * account of the debtor, for credit transfers this would be the account of the
 * creditor.
 * 
 */

public class CashAccount7 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	// Member variables
	private AccountIdentification3Choice id;
	private CashAccountType2 tp;
	private CurrencyCode ccy;
	private Max70Text nm;

	// Accessor methods
	/**
	 * Identification used to specify the account.
	 * 
	 */

	public AccountIdentification3Choice getId() {
		return id;
	}

	/**
	 * Particular nature or use of the account.
	 * 
	 */
	public CashAccountType2 getTp() {
		return tp;
	}

	public void setTp(CashAccountType2 tp) {
		this.tp = tp;
	}

	/**
	 * Identification of the currency in which the account is held.
	 * 
	 */
	public CurrencyCode getCcy() {
		return ccy;
	}

	public void setCcy(CurrencyCode ccy) {
		this.ccy = ccy;
	}

	/**
	 * Name that has been assigned to the account by the account servicing
	 * institution.
	 * 
	 */
	public Max70Text getNm() {
		return nm;
	}

	public void setNm(Max70Text nm) {
		this.nm = nm;
	}

	/**
	 * The constructor used to instantiate a finished instance.
	 * @param id
	 */
	public CashAccount7(AccountIdentification3Choice id) {
		super();
		this.id = id;
	}

	/**
	 * The constructor used for de-serialization.
	 */
	public CashAccount7() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Id is mandatory at position 0, enforced in endElement.
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new AccountIdentification3Choice();
			}
			if ("Tp".equals(localName) && parser.allowChild(1)) {
				return tp = new CashAccountType2();
			}
			// Ccy and Nm use (0, n) rather than (-1, n), unlike the optional children in the other
			// types; the meaning of that first argument comes from ElementParser.
			if ("Ccy".equals(localName) && parser.allowChild(0, 2)) {
				return ccy = new CurrencyCode();
			}
			if ("Nm".equals(localName) && parser.allowChild(0, 3)) {
				return nm = new Max70Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// An account without an Id child fails when the element ends.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The output order Id, Tp, Ccy, Nm matches the parse positions 0 through 3.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ccy", ccy);
		ps.printElement(null, "Nm", nm);
	}
}
