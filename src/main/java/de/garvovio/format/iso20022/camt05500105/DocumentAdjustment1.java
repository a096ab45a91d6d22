package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Set of elements used to provide information on the amount and reason of the document adjustment.</p>
 */
public class DocumentAdjustment1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/** <p>Amount of money debited from or credited to the account.</p> */
	private ActiveOrHistoricCurrencyAndAmount amt;

	/**
	 * @return Amount of money debited from or credited to the account.
	 */
	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	/** <p>Specifies whether an amount of money has been credited to or debited from an account.</p> */
	private CreditDebitCode cdtDbtInd;

	/**
	 * @return Specifies whether an amount of money has been credited to or debited from an account.
	 */
	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}

	/**
	 * @param cdtDbtInd
	 *            Specifies whether an amount of money has been credited to or debited from an account.
	 */
	public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
		this.cdtDbtInd = cdtDbtInd;
	}

	/** <p>Specifies the reason for the amount adjustment.</p> */
	private Max4Text rsn;

	/**
	 * @return Specifies the reason for the amount adjustment.
	 */
	public Max4Text getRsn() {
		return rsn;
	}

	/**
	 * @param rsn
	 *            Specifies the reason for the amount adjustment.
	 */
	public void setRsn(Max4Text rsn) {
		this.rsn = rsn;
	}

	/** <p>Provides further details on the document adjustment.</p> */
	private Max140Text addtlInf;

	/**
	 * @return Provides further details on the document adjustment.
	 */
	public Max140Text getAddtlInf() {
		return addtlInf;
	}

	/**
	 * @param addtlInf
	 *            Provides further details on the document adjustment.
	 */
	public void setAddtlInf(Max140Text addtlInf) {
		this.addtlInf = addtlInf;
	}

	/**
	 * Constructor using fields.
	 * 
	 * @param amt
	 *            <p>
	 *            Amount of money debited from or credited to the account.
	 *            </p>
	 */
	public DocumentAdjustment1(ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt = amt;
	}

	/**
	 * Empty constructor.<br/>
	 * <b>Attention:</b> Mandatory fields have to be filled to generate valid XML according to schema.
	 */
	public DocumentAdjustment1() {
	}

	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Amt is the first mandatory child; CdtDbtInd, Rsn and AddtlInf at indices 1 to 3 are
			// optional.
			if ("Amt".equals(localName) && parser.allowChild(0)) {
				return this.amt = new ActiveOrHistoricCurrencyAndAmount();
			} else if ("CdtDbtInd".equals(localName) && parser.allowChild(1)) {
				return this.cdtDbtInd = new CreditDebitCode();
			} else if ("Rsn".equals(localName) && parser.allowChild(0, 2)) {
				return this.rsn = new Max4Text();
			} else if ("AddtlInf".equals(localName) && parser.allowChild(0, 3)) {
				return this.addtlInf = new Max140Text();
			}
		}
		return null;
	}

	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Only Amt, at index 0, is mandatory.
		parser.checkLastMandatory(0);
	}

	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// This sequence order must match the indices used in createChild.
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
		ps.printElement(null, "Rsn", rsn);
		ps.printElement(null, "AddtlInf", addtlInf);
	}
}
