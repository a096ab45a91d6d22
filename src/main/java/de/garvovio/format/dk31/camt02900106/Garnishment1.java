/*
 * Describes a garnishment with a type plus seven optional parts: two parties, a reference, a date,
 * an amount and two indicators. The type is set only by the one-argument constructor or by parsing
 * and has no setter, while every other part has one. createChild maps each recognized child name
 * to a new object stored in its field. printValue writes all eight fields in the same order in
 * which createChild tests them.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Garnishment1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
   private GarnishmentType1 tp;
   private PartyIdentification43 grnshee;
   private PartyIdentification43 grnshmtAdmstr;
   private Max140Text refNb;
   private ISODate dt;
   private ActiveOrHistoricCurrencyAndAmount rmtdAmt;
   private TrueFalseIndicator fmlyMdclInsrncInd;
   private TrueFalseIndicator mplyeeTermntnInd;

	public GarnishmentType1 getTp() {
		return tp;
	}

	public PartyIdentification43 getGrnshee() {
		return grnshee;
	}

	public void setGrnshee(PartyIdentification43 grnshee) {
		this.grnshee = grnshee;
	}

	public PartyIdentification43 getGrnshmtAdmstr() {
		return grnshmtAdmstr;
	}

	public void setGrnshmtAdmstr(PartyIdentification43 grnshmtAdmstr) {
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


	public Garnishment1(GarnishmentType1 tp) {
		this.tp = tp;
	}

	public Garnishment1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Tp and Grnshee pass the single indexes 0 and 1 to allowChild, while the six later
		// children pass 0 followed by their position 2 to 7. GrnshmtAdmstr has the same type as
		// Grnshee, PartyIdentification43, so only the element name decides which field receives
		// the object.
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName)
					&& parser.allowChild(0))
				return tp = new GarnishmentType1();
			if ("Grnshee".equals(localName)
					&& parser.allowChild(1))
				return grnshee = new PartyIdentification43();
			if ("GrnshmtAdmstr".equals(localName)
					&& parser.allowChild(0,2))
				return grnshmtAdmstr = new PartyIdentification43();
			if ("RefNb".equals(localName)
					&& parser.allowChild(0,3))
				return refNb = new Max140Text();
			if ("Dt".equals(localName)
					&& parser.allowChild(0,4))
				return dt = new ISODate();
			if ("RmtdAmt".equals(localName)
					&& parser.allowChild(0,5))
				return rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();
			if ("FmlyMdclInsrncInd".equals(localName)
					&& parser.allowChild(0,6))
				return fmlyMdclInsrncInd = new TrueFalseIndicator();
			if ("MplyeeTermntnInd".equals(localName)
					&& parser.allowChild(0,7))
				return mplyeeTermntnInd = new TrueFalseIndicator();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// All eight fields are written in fixed order, with the two PartyIdentification43 fields
		// told apart only by the element names passed here.
		ps.printElement(null,"Tp",tp);
		ps.printElement(null,"Grnshee",grnshee);
		ps.printElement(null,"GrnshmtAdmstr",grnshmtAdmstr);
		ps.printElement(null,"RefNb",refNb);
		ps.printElement(null,"Dt",dt);
		ps.printElement(null,"RmtdAmt",rmtdAmt);
		ps.printElement(null,"FmlyMdclInsrncInd",fmlyMdclInsrncInd);
		ps.printElement(null,"MplyeeTermntnInd",mplyeeTermntnInd);
	}




}
