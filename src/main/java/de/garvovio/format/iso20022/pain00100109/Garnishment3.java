/*
 * Represents a garnishment entry whose type (Tp) is set through the constructor and has no setter,
 * while the other seven parts have setters. Parsing builds each child in createChild by matching
 * its local name, checking with the parser that it may appear at its slot, and storing it in the
 * field; endElement then asks the parser to check slot 0. printValue writes the same eight
 * children in the same order in which createChild tests them.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Garnishment3 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * This is the only field without a setter; it is filled either by the one-argument constructor
	 * or by parsing a Tp child.
	 */
	private GarnishmentType1 tp;
	private PartyIdentification135 grnshee;
	private PartyIdentification135 grnshmtAdmstr;
	private Max140Text refNb;
	private ISODate dt;
	private ActiveOrHistoricCurrencyAndAmount rmtdAmt;
	private TrueFalseIndicator fmlyMdclInsrncInd;
	private TrueFalseIndicator mplyeeTermntnInd;
	
	public GarnishmentType1 getTp() { return tp; }
	public PartyIdentification135 getGrnshee() { return grnshee; }
	public void setGrnshee(final PartyIdentification135 grnshee) { this.grnshee = grnshee; }
	public PartyIdentification135 getGrnshmtAdmstr() { return grnshmtAdmstr; }
	public void setGrnshmtAdmstr(final PartyIdentification135 grnshmtAdmstr) { this.grnshmtAdmstr = grnshmtAdmstr; }
	public Max140Text getRefNb() { return refNb; }
	public void setRefNb(final Max140Text refNb) { this.refNb = refNb; }
	public ISODate getDt() { return dt; }
	public void setDt(final ISODate dt) { this.dt = dt; }
	public ActiveOrHistoricCurrencyAndAmount getRmtdAmt() { return rmtdAmt; }
	public void setRmtdAmt(final ActiveOrHistoricCurrencyAndAmount rmtdAmt) { this.rmtdAmt = rmtdAmt; }
	public TrueFalseIndicator getFmlyMdclInsrncInd() { return fmlyMdclInsrncInd; }
	public void setFmlyMdclInsrncInd(final TrueFalseIndicator fmlyMdclInsrncInd) { this.fmlyMdclInsrncInd = fmlyMdclInsrncInd; }
	public TrueFalseIndicator getMplyeeTermntnInd() { return mplyeeTermntnInd; }
	public void setMplyeeTermntnInd(final TrueFalseIndicator mplyeeTermntnInd) { this.mplyeeTermntnInd = mplyeeTermntnInd; }

	/**
	 * Use this constructor when building a value for output, since Tp cannot be set afterwards
	 * except by parsing.
	 */
	public Garnishment3(final GarnishmentType1 tp)
	{
		this.tp = tp;
	}
	
	public Garnishment3() {}
	
	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)
		throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// Tp and Grnshee pass one argument each, 0 and 1; the later children pass 0 together
			// with their position 2 to 7, in printValue order.
			if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new de.garvovio.format.iso20022.pain00100109.GarnishmentType1();
			if ("Grnshee".equals(localName) && parser.allowChild(1)) return grnshee = new de.garvovio.format.iso20022.pain00100109.PartyIdentification135();
			if ("GrnshmtAdmstr".equals(localName) && parser.allowChild(0, 2)) return grnshmtAdmstr = new de.garvovio.format.iso20022.pain00100109.PartyIdentification135();
			if ("RefNb".equals(localName) && parser.allowChild(0, 3)) return refNb = new de.garvovio.format.iso20022.pain00100109.Max140Text();
			if ("Dt".equals(localName) && parser.allowChild(0, 4)) return dt = new de.garvovio.format.iso20022.pain00100109.ISODate();
			if ("RmtdAmt".equals(localName) && parser.allowChild(0, 5)) return rmtdAmt = new de.garvovio.format.iso20022.pain00100109.ActiveOrHistoricCurrencyAndAmount();
			if ("FmlyMdclInsrncInd".equals(localName) && parser.allowChild(0, 6)) return fmlyMdclInsrncInd = new de.garvovio.format.iso20022.pain00100109.TrueFalseIndicator();
			if ("MplyeeTermntnInd".equals(localName) && parser.allowChild(0, 7)) return mplyeeTermntnInd = new de.garvovio.format.iso20022.pain00100109.TrueFalseIndicator();
		}
		// Unknown names or names in a foreign namespace return null without touching any field.
		return null;
	}
	
	@Override
	protected void endElement(final ElementParser parser)
		throws SAXException
	{
		// Runs when the element closes and checks slot 0, the slot that Tp uses in createChild.
		parser.checkLastMandatory(0);
	}
	

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// Each field is written under its element name in this order, so reordering these lines
		// reorders the output.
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
