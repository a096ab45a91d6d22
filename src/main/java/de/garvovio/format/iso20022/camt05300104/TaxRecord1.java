/*
 * Holds one tax record and converts it between XML and objects. While parsing, createChild is
 * called for each child element name and stores a new, empty element of the matching type in its
 * field. printValue writes the nine fields back out as elements in a fixed order. Setters let a
 * caller build a record by hand before printing. Unlike several sibling types, it overrides no
 * endElement, so nothing here checks for a mandatory child.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxRecord1 extends de.garvovio.ebics.schema.EbicsElement {

    private static final long serialVersionUID = 1L;

    public Max35Text getTp() {
		return tp;
	}

	public void setTp(Max35Text value) {
		this.tp = value;
	}

	public Max35Text getCtgy() {
		return ctgy;
	}

	public void setCtgy(Max35Text value) {
		this.ctgy = value;
	}

	public Max35Text getCtgyDtls() {
		return ctgyDtls;
	}

	public void setCtgyDtls(Max35Text value) {
		this.ctgyDtls = value;
	}

	public Max35Text getDbtrSts() {
		return dbtrSts;
	}

	public void setDbtrSts(Max35Text value) {
		this.dbtrSts = value;
	}

	public Max35Text getCertId() {
		return certId;
	}

	public void setCertId(Max35Text value) {
		this.certId = value;
	}

	public Max35Text getFrmsCd() {
		return frmsCd;
	}

	public void setFrmsCd(Max35Text value) {
		this.frmsCd = value;
	}

	public TaxPeriod1 getPrd() {
		return prd;
	}

	public void setPrd(TaxPeriod1 value) {
		this.prd = value;
	}

	public TaxAmount1 getTaxAmt() {
		return taxAmt;
	}

	public void setTaxAmt(TaxAmount1 value) {
		this.taxAmt = value;
	}

	public Max140Text getAddtlInf() {
		return addtlInf;
	}

	public void setAddtlInf(Max140Text value) {
		this.addtlInf = value;
	}

	/**
	 * Each field is set either by its setter or by createChild, which overwrites it with a fresh
	 * element when a child of that name starts.
	 */
	private Max35Text tp;
	
    private Max35Text ctgy;
	
    private Max35Text ctgyDtls;
	
    private Max35Text dbtrSts;
	
    private Max35Text certId;
	
    private Max35Text frmsCd;
	
    private TaxPeriod1 prd;
	
    private TaxAmount1 taxAmt;
	
    private Max140Text addtlInf;

	@Override
	protected de.garvovio.ebics.schema.EbicsElement createChild(
			ElementParser parser, String uri, String localName,
			String name) throws SAXException {
		// Elements from another namespace return null, as does a known name the parser refuses at
		// this point.
		if(parser.isParentUri(uri)) {
			// The first child is checked with allowChild(0) and each later one with allowChild(-1,
			// n), where n counts up from 1 in the same order printValue uses. Keep those numbers
			// in step with the element order when adding or reordering a child.
			if("Tp".equals(localName) && parser.allowChild(0))
				return tp = new Max35Text();
			else if("Ctgy".equals(localName) && parser.allowChild(-1, 1))
				return ctgy = new Max35Text();
			else if("CtgyDtls".equals(localName) && parser.allowChild(-1, 2))
				return ctgyDtls = new Max35Text();
			else if("DbtrSts".equals(localName) && parser.allowChild(-1, 3))
				return dbtrSts = new Max35Text();
			else if("CertId".equals(localName) && parser.allowChild(-1, 4))
				return certId = new Max35Text();
			else if("FrmsCd".equals(localName) && parser.allowChild(-1, 5))
				return frmsCd = new Max35Text();
			else if("Prd".equals(localName) && parser.allowChild(-1, 6))
				return prd = new TaxPeriod1();
			else if("TaxAmt".equals(localName) && parser.allowChild(-1, 7))
				return taxAmt = new TaxAmount1();
			else if("AddtlInf".equals(localName) && parser.allowChild(-1, 8))
				return addtlInf = new Max140Text();
			
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The order here matches the index order in createChild, from Tp at 0 to AddtlInf at 8.
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ctgy", ctgy);
		ps.printElement(null, "CtgyDtls", ctgyDtls);
		ps.printElement(null, "DbtrSts", dbtrSts);
		ps.printElement(null, "CertId", certId);
		ps.printElement(null, "FrmsCd", frmsCd);
		ps.printElement(null, "Prd", prd);
		ps.printElement(null, "TaxAmt", taxAmt);
		ps.printElement(null, "AddtlInf", addtlInf);
	}


}
