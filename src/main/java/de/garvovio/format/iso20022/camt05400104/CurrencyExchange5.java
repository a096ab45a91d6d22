/*
 * Carries currency exchange details: source, target and unit currency, a rate, a contract id and a
 * quotation time. createChild reads them as XML children, and printValue writes them back in the
 * same six-element order. SrcCcy and XchgRate come through the constructor and have only getters;
 * the other four are optional and have setters.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CurrencyExchange5 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ActiveOrHistoricCurrencyCode srcCcy;
	private ActiveOrHistoricCurrencyCode trgtCcy;
	private ActiveOrHistoricCurrencyCode unitCcy;
	private BaseOneRate xchgRate;
	private Max35Text ctrctId;
	private ISODateTime qtnDt;

	public ActiveOrHistoricCurrencyCode getSrcCcy() {
		return srcCcy;
	}

	public ActiveOrHistoricCurrencyCode getTrgtCcy() {
		return trgtCcy;
	}
	public void setTrgtCcy(ActiveOrHistoricCurrencyCode value) {
		this.trgtCcy = value;
	}
	
	public ActiveOrHistoricCurrencyCode getUnitCcy() {
		return unitCcy;
	}
	public void setUnitCcy(ActiveOrHistoricCurrencyCode value) {
		this.unitCcy = value;
	}
	
	public BaseOneRate getXchgRate() {
		return xchgRate;
	}

	public Max35Text getCtrctId() {
		return ctrctId;
	}
	public void setCtrctId(Max35Text value) {
		this.ctrctId = value;
	}
	
	public ISODateTime getQtnDt() {
		return qtnDt;
	}
	public void setQtnDt(ISODateTime value) {
		this.qtnDt = value;
	}
	
	public CurrencyExchange5(ActiveOrHistoricCurrencyCode srcCcy, BaseOneRate xchgRate) {
		this.srcCcy = srcCcy;
		this.xchgRate = xchgRate;
	}

	public CurrencyExchange5() {
	}

	@Override     
	protected EbicsElement createChild(ElementParser parser, String uri,
			String name, String tostring) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Indexes follow the print order, SrcCcy 0 through QtnDt 5.
			if ("SrcCcy".equals(name) && parser.allowChild(0)) return srcCcy = new ActiveOrHistoricCurrencyCode();
			if ("TrgtCcy".equals(name) && parser.allowChild(1)) return trgtCcy = new ActiveOrHistoricCurrencyCode();
			// Two-argument calls pair the index of the last constructor-required element before
			// the child with the child's own index. UnitCcy gives (0, 2) because the optional
			// TrgtCcy at 1 lies between it and SrcCcy at 0.
			if ("UnitCcy".equals(name) && parser.allowChild(0, 2)) return unitCcy = new ActiveOrHistoricCurrencyCode();
			if ("XchgRate".equals(name) && parser.allowChild(0, 3)) return xchgRate = new BaseOneRate();
			// CtrctId comes right after the required XchgRate, so only its own index, 4, is
			// passed.
			if ("CtrctId".equals(name) && parser.allowChild(4)) return ctrctId = new Max35Text();
			// QtnDt gives (3, 5): XchgRate at 3 is the last required element before it, and the
			// optional CtrctId at 4 may be absent.
			if ("QtnDt".equals(name) && parser.allowChild(3, 5)) return qtnDt = new ISODateTime();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 3 is the index of XchgRate, the last required element. The trailing CtrctId and QtnDt
		// need not appear.
		parser.checkLastMandatory(3);
	}
	

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "SrcCcy", srcCcy);
		ps.printElement(null, "TrgtCcy", trgtCcy);
		ps.printElement(null, "UnitCcy", unitCcy);
		ps.printElement(null, "XchgRate", xchgRate);
		ps.printElement(null, "CtrctId", ctrctId);
		ps.printElement(null, "QtnDt", qtnDt);
	}
}
