/*
 * Describes a cash account with a mandatory identification and an optional type, currency and
 * name. During parsing, createChild assigns each recognised child tag to its field and returns the
 * new, empty object so the parser can fill it; endElement then runs the parser's mandatory check.
 * printValue writes the four fields in the fixed order Id, Tp, Ccy, Nm.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Provides the details to identify a cash account.
 */
public class CashAccount24 extends EbicsElement {

	
	private static final long serialVersionUID = 1L;
	
	private AccountIdentification4Choice id; // 1..1
	private CashAccountType2Choice tp; // 0..1
	private ActiveOrHistoricCurrencyCode ccy; // 0..1
	private Max70Text nm; // 0..1
	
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

	/**
	 * Only id is set here. The optional parts are added afterwards through the setters, and id has
	 * no setter, so this constructor or parsing is the only way to supply it.
	 */
	public CashAccount24(AccountIdentification4Choice id) {
		this.id = id;
	}

	public CashAccount24() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// The index passed to allowChild follows the field's position in the sequence, Id 0,
			// Tp 1, Ccy 2, Nm 3, which is the same order printValue uses. Any other name or
			// namespace falls through to null.
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new AccountIdentification4Choice();
			} else if ("Tp".equals(localName) && parser.allowChild(1)) {
				return tp = new CashAccountType2Choice();
			} else if ("Ccy".equals(localName) && parser.allowChild(0, 2)) {
				return ccy = new ActiveOrHistoricCurrencyCode();
			} else if ("Nm".equals(localName) && parser.allowChild(0, 3)) {
				return nm = new Max70Text();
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
		// This order must stay aligned with the indices given to allowChild in createChild,
		// because both describe the same sequence.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ccy", ccy);
		ps.printElement(null, "Nm", nm);
	}

}
