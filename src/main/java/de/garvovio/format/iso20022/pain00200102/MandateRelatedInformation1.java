/*
 * Holds the eight children of a mandate-information element, builds them one at a time as the
 * parser reports child tags, and writes them back out in the same fixed order. createChild makes a
 * new child object, stores it in the matching field and returns it for the parser to fill.
 * printValue later reads those same fields, so it prints whatever parsing or the setters left
 * there.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class MandateRelatedInformation1 extends EbicsRootElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Each field stays null until its tag is parsed or its setter is called; the getters return
	 * the stored reference, not a copy.
	 */
	private Max35Text mndtId;
	private ISODate dtOfSgntr;
	private TrueFalseIndicator amdmntInd;
	private AmendmentInformationDetails1 amdmntInfDtls;
	private Max1025Text elctrncSgntr;
	private ISODate frstColltnDt;
	private ISODate fnlColltnDt;
	private Frequency1Code frqcy;
	
	@Override
	public String name() { return "MandateRelatedInformation1"; }

	/**
	 * The body is empty, so this type writes no namespace declarations of its own.
	 */
	@Override
	protected void addNamespaceDecls(EbicsPrintStream ps) { 
	}

	public Max35Text getMndtId() { return mndtId; }
	public void setMndtId(Max35Text mndtId) { this.mndtId = mndtId; }
	
	public ISODate getDtOfSgntr() { return dtOfSgntr; }
	public void setDtOfSgntr(ISODate dtOfSgntr) { this.dtOfSgntr = dtOfSgntr; }	

	public TrueFalseIndicator getAmdmntInd() { return amdmntInd; }
	public void setAmdmntInd(TrueFalseIndicator amdmntInd) { this.amdmntInd = amdmntInd; }	

	public AmendmentInformationDetails1 getAmdmntInfDtls() { return amdmntInfDtls; }
	public void setAmdmntInfDtls(AmendmentInformationDetails1 amdmntInfDtls) { this.amdmntInfDtls = amdmntInfDtls; }	

	public Max1025Text getElctrncSgntr() { return elctrncSgntr; }
	public void setElctrncSgntr(Max1025Text elctrncSgntr) { this.elctrncSgntr = elctrncSgntr; }	

	public ISODate getFrstColltnDt() { return frstColltnDt; }
	public void setFrstColltnDt(ISODate frstColltnDt) { this.frstColltnDt = frstColltnDt; }
	
	public ISODate getFnlColltnDt() { return fnlColltnDt; }
	public void setFnlColltnDt(ISODate fnlColltnDt) { this.fnlColltnDt = fnlColltnDt; }
	
	public Frequency1Code getFrqcy() { return frqcy; }
	public void setFrqcy(Frequency1Code frqcy) { this.frqcy = frqcy; }	
	
	/**
	 * MndtId is matched with allowChild(0), and every later tag with -1 and its position from 1 to
	 * 7, the same order printValue uses. Because && short-circuits, allowChild runs only for the
	 * tag whose name matched. A tag from another namespace, a name not listed or a position
	 * allowChild refuses returns null. Since the field is assigned in the same step, a repeated
	 * tag that allowChild accepts replaces the earlier child.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("MndtId".equals(localName) &&  parser.allowChild(0)) return mndtId = new Max35Text();
			if ("DtOfSgntr".equals(localName) &&  parser.allowChild(-1, 1)) return dtOfSgntr = new ISODate();
			if ("AmdmntInd".equals(localName) &&  parser.allowChild(-1, 2)) return amdmntInd = new TrueFalseIndicator();
			if ("AmdmntInfDtls".equals(localName) &&  parser.allowChild(-1, 3)) return amdmntInfDtls = new AmendmentInformationDetails1();
			if ("ElctrncSgntr".equals(localName) &&  parser.allowChild(-1, 4)) return elctrncSgntr = new Max1025Text();
			if ("FrstColltnDt".equals(localName) &&  parser.allowChild(-1, 5)) return frstColltnDt = new ISODate();
			if ("FnlColltnDt".equals(localName) &&  parser.allowChild(-1, 6)) return fnlColltnDt = new ISODate();
			if ("Frqcy".equals(localName) &&  parser.allowChild(-1, 7)) return frqcy = new Frequency1Code();
		}
		return null;
	}

	/**
	 * Writes MndtId first and Frqcy last, each with null as the first argument.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "MndtId", mndtId);
		ps.printElement(null, "DtOfSgntr", dtOfSgntr);
		ps.printElement(null, "AmdmntInd", amdmntInd);
		ps.printElement(null, "AmdmntInfDtls", amdmntInfDtls);
		ps.printElement(null, "ElctrncSgntr", elctrncSgntr);
		ps.printElement(null, "FrstColltnDt", frstColltnDt);
		ps.printElement(null, "FnlColltnDt", fnlColltnDt);
		ps.printElement(null, "Frqcy", frqcy);		
	}
	
}
