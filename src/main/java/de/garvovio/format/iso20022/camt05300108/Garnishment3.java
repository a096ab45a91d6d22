/*
 * Holds garnishment details: a Tp type and seven further children, namely two parties, a reference
 * number, a date, an amount and two true/false indicators. Tp can be set only through the
 * constructor or by parsing because it has no setter, whereas each other field has one.
 * createChild maps each incoming name to its field, and printValue writes the eight fields in that
 * same order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Garnishment3 extends EbicsElement {
	private static final long serialVersionUID = 1;

	private GarnishmentType1 tp;

	/**
	 * Grnshee and GrnshmtAdmstr share the PartyIdentification135 type, so only the element name in
	 * createChild and printValue decides which field a parsed party goes into.
	 */
	private PartyIdentification135 grnshee;

	private PartyIdentification135 grnshmtAdmstr;

	private Max140Text refNb;

	private ISODate dt;

	private ActiveOrHistoricCurrencyAndAmount rmtdAmt;

	private TrueFalseIndicator fmlyMdclInsrncInd;

	private TrueFalseIndicator mplyeeTermntnInd;

	public GarnishmentType1 getTp() {
		return this.tp;
	}

	public PartyIdentification135 getGrnshee() {
		return this.grnshee;
	}

	public void setGrnshee(final PartyIdentification135 grnshee) {
		this.grnshee = grnshee;
	}

	public PartyIdentification135 getGrnshmtAdmstr() {
		return this.grnshmtAdmstr;
	}

	public void setGrnshmtAdmstr(final PartyIdentification135 grnshmtAdmstr) {
		this.grnshmtAdmstr = grnshmtAdmstr;
	}

	public Max140Text getRefNb() {
		return this.refNb;
	}

	public void setRefNb(final Max140Text refNb) {
		this.refNb = refNb;
	}

	public ISODate getDt() {
		return this.dt;
	}

	public void setDt(final ISODate dt) {
		this.dt = dt;
	}

	public ActiveOrHistoricCurrencyAndAmount getRmtdAmt() {
		return this.rmtdAmt;
	}

	public void setRmtdAmt(final ActiveOrHistoricCurrencyAndAmount rmtdAmt) {
		this.rmtdAmt = rmtdAmt;
	}

	public TrueFalseIndicator getFmlyMdclInsrncInd() {
		return this.fmlyMdclInsrncInd;
	}

	public void setFmlyMdclInsrncInd(final TrueFalseIndicator fmlyMdclInsrncInd) {
		this.fmlyMdclInsrncInd = fmlyMdclInsrncInd;
	}

	public TrueFalseIndicator getMplyeeTermntnInd() {
		return this.mplyeeTermntnInd;
	}

	public void setMplyeeTermntnInd(final TrueFalseIndicator mplyeeTermntnInd) {
		this.mplyeeTermntnInd = mplyeeTermntnInd;
	}

	public Garnishment3(final GarnishmentType1 tp) {
		this.tp = tp;
	}

	public Garnishment3() {
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0))
				return this.tp = new GarnishmentType1();
			// Grnshee is checked with the single-argument allowChild(1), while the six children
			// after it use allowChild(0, n) with n from 2 to 7, following the order in printValue.
			if ("Grnshee".equals(localName) && parser.allowChild(1))
				return this.grnshee = new PartyIdentification135();
			if ("GrnshmtAdmstr".equals(localName) && parser.allowChild(0, 2))
				return this.grnshmtAdmstr = new PartyIdentification135();
			if ("RefNb".equals(localName) && parser.allowChild(0, 3))
				return this.refNb = new Max140Text();
			if ("Dt".equals(localName) && parser.allowChild(0, 4))
				return this.dt = new ISODate();
			if ("RmtdAmt".equals(localName) && parser.allowChild(0, 5))
				return this.rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();
			if ("FmlyMdclInsrncInd".equals(localName) && parser.allowChild(0, 6))
				return this.fmlyMdclInsrncInd = new TrueFalseIndicator();
			if ("MplyeeTermntnInd".equals(localName) && parser.allowChild(0, 7))
				return this.mplyeeTermntnInd = new TrueFalseIndicator();
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// Index 0 is the position of Tp.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// This order must stay in line with the indices used in createChild.
		ps.printElement(null, "Tp", this.tp);
		ps.printElement(null, "Grnshee", this.grnshee);
		ps.printElement(null, "GrnshmtAdmstr", this.grnshmtAdmstr);
		ps.printElement(null, "RefNb", this.refNb);
		ps.printElement(null, "Dt", this.dt);
		ps.printElement(null, "RmtdAmt", this.rmtdAmt);
		ps.printElement(null, "FmlyMdclInsrncInd", this.fmlyMdclInsrncInd);
		ps.printElement(null, "MplyeeTermntnInd", this.mplyeeTermntnInd);
	}
}
