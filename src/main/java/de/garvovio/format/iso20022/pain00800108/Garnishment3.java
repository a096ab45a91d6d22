/*
 * Describes a garnishment as a required type plus seven further child elements. The type has no
 * setter and is supplied only through the one-argument constructor or by parsing; the other seven
 * fields have setters. createChild fills one field for each recognised tag, and printValue writes
 * all eight back in the same fixed order.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Garnishment3 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private GarnishmentType1 tp;
	private PartyIdentification135 grnshee;
	private PartyIdentification135 grnshmtAdmstr;
	private Max140Text refNb;
	private ISODate dt;
	private ActiveOrHistoricCurrencyAndAmount rmtdAmt;
	private TrueFalseIndicator fmlyMdclInsrncInd;
	private TrueFalseIndicator mplyeeTermntnInd;

	public GarnishmentType1 getTp() {
		return tp;
	}

	public PartyIdentification135 getGrnshee() {
		return grnshee;
	}

	public void setGrnshee(PartyIdentification135 grnshee) {
		this.grnshee = grnshee;
	}

	public PartyIdentification135 getGrnshmtAdmstr() {
		return grnshmtAdmstr;
	}

	public void setGrnshmtAdmstr(PartyIdentification135 grnshmtAdmstr) {
		this.grnshmtAdmstr = grnshmtAdmstr;
	}

	public Max140Text getRefNb() {
		return refNb;
	}

	public void setRefNb(Max140Text refNb) {
		this.refNb = refNb;
	}

	public ISODate getDt() {
		return dt;
	}

	public void setDt(ISODate dt) {
		this.dt = dt;
	}

	public ActiveOrHistoricCurrencyAndAmount getRmtdAmt() {
		return rmtdAmt;
	}

	public void setRmtdAmt(ActiveOrHistoricCurrencyAndAmount rmtdAmt) {
		this.rmtdAmt = rmtdAmt;
	}

	public TrueFalseIndicator getFmlyMdclInsrncInd() {
		return fmlyMdclInsrncInd;
	}

	public void setFmlyMdclInsrncInd(TrueFalseIndicator fmlyMdclInsrncInd) {
		this.fmlyMdclInsrncInd = fmlyMdclInsrncInd;
	}

	public TrueFalseIndicator getMplyeeTermntnInd() {
		return mplyeeTermntnInd;
	}

	public void setMplyeeTermntnInd(TrueFalseIndicator mplyeeTermntnInd) {
		this.mplyeeTermntnInd = mplyeeTermntnInd;
	}

	/**
	 * Requiredarguments
	 */
	public Garnishment3(GarnishmentType1 tp) {
		this.tp = tp;
	}

	public Garnishment3() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Tp uses allowChild(0) and Grnshee uses allowChild(1). The remaining six pass 0 and a
		// second number that rises from 2 to 7 in the order printValue uses. Grnshee and
		// GrnshmtAdmstr both create a PartyIdentification135, so only the tag name decides which
		// field receives it.
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0))
				return tp = new GarnishmentType1();
			if ("Grnshee".equals(localName) && parser.allowChild(1))
				return grnshee = new PartyIdentification135();
			if ("GrnshmtAdmstr".equals(localName) && parser.allowChild(0, 2))
				return grnshmtAdmstr = new PartyIdentification135();
			if ("RefNb".equals(localName) && parser.allowChild(0, 3))
				return refNb = new Max140Text();
			if ("Dt".equals(localName) && parser.allowChild(0, 4))
				return dt = new ISODate();
			if ("RmtdAmt".equals(localName) && parser.allowChild(0, 5))
				return rmtdAmt = new ActiveOrHistoricCurrencyAndAmount(
						);
			if ("FmlyMdclInsrncInd".equals(localName) && parser.allowChild(0, 6))
				return fmlyMdclInsrncInd = new TrueFalseIndicator();
			if ("MplyeeTermntnInd".equals(localName) && parser.allowChild(0, 7))
				return mplyeeTermntnInd = new TrueFalseIndicator();
		}
		return null;
	}

	/**
	 * Checks with 0, the same number that createChild gives Tp, the one child set by the
	 * required-argument constructor.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// This order of calls fixes the child order in the output and follows the order of the
		// tests in createChild.
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Grnshee", grnshee);
		ps.printElement(null, "GrnshmtAdmstr", grnshmtAdmstr);
		ps.printElement(null, "RefNb", refNb);
		ps.printElement(null, "Dt", dt);
		ps.printElement(null, "RmtdAmt", rmtdAmt);
		ps.printElement(null, "FmlyMdclInsrncInd", fmlyMdclInsrncInd);
		ps.printElement(null, "MplyeeTermntnInd", mplyeeTermntnInd);
	}
}
