package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Provides information about document adjustment (DocumentAdjustment1)
 * 
 */
public class DocumentAdjustment1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Amount of money by which the original document amount has been adjusted (Amt)
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.ActiveOrHistoricCurrencyAndAmount amt;

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	/**
	 * Specifies whether the adjustment amount is added to or subtracted from the original amount (CdtDbtInd)
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.CreditDebitCode cdtDbtInd;

	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}

	public void setCdtDbtInd(
			de.garvovio.format.iso20022.camt05400102.CreditDebitCode cdtDbtInd) {
		this.cdtDbtInd = cdtDbtInd;
	}

	/**
	 * Reason for the amount adjustement (Rsn)
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.Max4Text rsn;

	public Max4Text getRsn() {
		return rsn;
	}

	public void setRsn(
			de.garvovio.format.iso20022.camt05400102.Max4Text rsn) {
		this.rsn = rsn;
	}

	/**
	 * Additional information about the amount adjustment (AddtlInf)
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.Max140Text addtlInf;

	public Max140Text getAddtlInf() {
		return addtlInf;
	}

	public void setAddtlInf(
			de.garvovio.format.iso20022.camt05400102.Max140Text addtlInf) {
		this.addtlInf = addtlInf;
	}

	/**
	 * @param amt
	 *            Amount of money by which the original document amount has been adjusted
	 */
	public DocumentAdjustment1(ActiveOrHistoricCurrencyAndAmount amt) {
		super();
		this.amt = amt;
	}

	public DocumentAdjustment1() {
		super();
	}

	/**
	 * Position indices: Amt 0, CdtDbtInd 1, Rsn 2, AddtlInf 3. Because the elements after Amt are
	 * optional, Rsn and AddtlInf may each follow Amt directly.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Amt".equals(localName)
					&& parser
							.allowChild(0)) {
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			}
			if ("CdtDbtInd".equals(localName)
					&& parser
							.allowChild(1)) {
				return cdtDbtInd = new CreditDebitCode();
			}
			if ("Rsn".equals(localName)
					&& parser
							.allowChild(0,
									2)) {
				return rsn = new Max4Text();
			}
			// AddtlInf lists 0 and 3 but not 1 or 2. The parser decides whether it may follow
			// CdtDbtInd or Rsn.
			if ("AddtlInf".equals(localName)
					&& parser
							.allowChild(
									0,
									3)) {
				return addtlInf = new Max140Text();
			}
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		// Only Amt, at index 0, is required, matching the single-argument constructor.
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
		ps.printElement(null, "Rsn", rsn);
		ps.printElement(null, "AddtlInf", addtlInf);
	}
}
