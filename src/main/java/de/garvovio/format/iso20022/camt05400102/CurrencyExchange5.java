package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Details of the currency exchange information (CurrencyExchange5)
 * 
 */
public class CurrencyExchange5 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Currency from which an amount is to be converted in a currency conversion (SrcCcy)
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.ActiveOrHistoricCurrencyCode srcCcy;

	public ActiveOrHistoricCurrencyCode getSrcCcy() {
		return srcCcy;
	}

	/**
	 * Currency into which an amount is to be converted in a currency conversion (TrgtCcy)
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.ActiveOrHistoricCurrencyCode trgtCcy;

	public ActiveOrHistoricCurrencyCode getTrgtCcy() {
		return trgtCcy;
	}

	/**
	 * Target and unit currency, contract id and quotation time are optional and settable; source
	 * currency and rate come only from the constructor or parsing.
	 */
	public void setTrgtCcy(
			de.garvovio.format.iso20022.camt05400102.ActiveOrHistoricCurrencyCode trgtCcy) {
		this.trgtCcy = trgtCcy;
	}

	/**
	 * Currency in which the rate of exchange is expressed in a currency exchange. In the example 1GBP = xxxCUR, the unit currency is GBP (UnitCcy)
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.ActiveOrHistoricCurrencyCode unitCcy;

	public ActiveOrHistoricCurrencyCode getUnitCcy() {
		return unitCcy;
	}

	public void setUnitCcy(
			de.garvovio.format.iso20022.camt05400102.ActiveOrHistoricCurrencyCode unitCcy) {
		this.unitCcy = unitCcy;
	}

	/**
	 * Factor used for conversion between two currencies (XchgRate)
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.BaseOneRate xchgRate;

	public BaseOneRate getXchgRate() {
		return xchgRate;
	}

	/**
	 * Identification of the currency exchange contract
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.Max35Text ctrctId;

	public Max35Text getCtrctId() {
		return ctrctId;
	}

	public void setCtrctId(
			de.garvovio.format.iso20022.camt05400102.Max35Text ctrctId) {
		this.ctrctId = ctrctId;
	}

	/**
	 * Date and time at which an exchange rate is quoted
	 * 
	 */
	private de.garvovio.format.iso20022.camt05400102.ISODateTime qtnDt;

	public ISODateTime getQtnDt() {
		return qtnDt;
	}

	public void setQtnDt(
			de.garvovio.format.iso20022.camt05400102.ISODateTime qtnDt) {
		this.qtnDt = qtnDt;
	}

	/**
	 * @param srcCcy
	 *            Currency from which an amount is to be converted in a currency conversion
	 * @param xchgRate
	 *            Factor used for conversion between two currencies
	 */
	public CurrencyExchange5(ActiveOrHistoricCurrencyCode srcCcy,
			BaseOneRate xchgRate) {
		super();
		this.srcCcy = srcCcy;
		this.xchgRate = xchgRate;
	}

	public CurrencyExchange5() {
		super();
	}

	/**
	 * The indices passed to allowChild follow the schema position of each child: SrcCcy 0, TrgtCcy
	 * 1, UnitCcy 2, XchgRate 3, CtrctId 4, QtnDt 5. Elements that may follow an optional one list
	 * more than one index.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("SrcCcy".equals(localName)
					&& parser
							.allowChild(0)) {
				return srcCcy = new ActiveOrHistoricCurrencyCode();
			}
			if ("TrgtCcy".equals(localName)
					&& parser
							.allowChild(1)) {
				return trgtCcy = new ActiveOrHistoricCurrencyCode();
			}
			if ("UnitCcy".equals(localName)
					&& parser
							.allowChild(0,
									2)) {
				return unitCcy = new ActiveOrHistoricCurrencyCode();
			}
			// XchgRate may come straight after SrcCcy when TrgtCcy and UnitCcy are absent. That is
			// why it lists index 0 beside 3.
			if ("XchgRate".equals(localName)
					&& parser
							.allowChild(0,
									3)) {
				return xchgRate = new BaseOneRate();
			}
			if ("CtrctId".equals(localName)
					&& parser
							.allowChild(4)) {
				return ctrctId = new Max35Text();
			}
			// QtnDt may follow XchgRate directly when CtrctId is left out.
			if ("QtnDt".equals(localName)
					&& parser
							.allowChild(3,
									5)) {
				return qtnDt = new ISODateTime();
			}
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		// Index 3 is XchgRate, the last child that the constructor requires.
		parser.checkLastMandatory(3);
	}

	/**
	 * Output order must stay SrcCcy, TrgtCcy, UnitCcy, XchgRate, CtrctId, QtnDt to match the index
	 * order used while parsing.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "SrcCcy", srcCcy);
		ps.printElement(null, "TrgtCcy", trgtCcy);
		ps.printElement(null, "UnitCcy", unitCcy);
		ps.printElement(null, "XchgRate", xchgRate);
		ps.printElement(null, "CtrctId", ctrctId);
		ps.printElement(null, "QtnDt", qtnDt);
	}
}
