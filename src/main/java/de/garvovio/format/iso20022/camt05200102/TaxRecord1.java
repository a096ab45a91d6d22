/*
 * Holds one tax record of an ISO 20022 report as an XML element. While parsing, createChild maps
 * each child element name to a fresh field object, which the parser then fills in. printValue
 * writes the same fields back out in a fixed order. That order (Tp, Ctgy, CtgyDtls, DbtrSts,
 * CertId, FrmsCd, Prd, TaxAmt, AddtlInf) matches the position indexes 0 to 8 that createChild
 * hands to the parser. The class overrides no endElement, so it adds no mandatory-child check of
 * its own.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Set of elements to define the tax record.
 *
 */
public class TaxRecord1 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Tax record type, filled from the Tp child at position 0.
	 */
	private Max35Text tp;
	
	/**
	 * Tax type, as published on e-file.
	 */
	private Max35Text ctgy;
	
	/**
	 * Tax type details.
	 */
	private Max35Text ctgyDtls;
	
	/**
	 * Nature of the debtor, expressed as a status, that is used to apply a given rate.
	 */
	private Max35Text dbtrSts;
	
	/**
	 * Certificate ID for the special VAT.
	 */
	private Max35Text certId;
	
	/**
	 * Tax Form Number, as published on e-file.
	 */
	private Max35Text frmsCd;
	
	/**
	 * Period details for tax record.
	 */
	private TaxPeriod1 prd;
	
	/**
	 * Amount generated for the tax record.
	 */
	private TaxAmount1 taxAmt;
	
	/**
	 * Additional information for tax record.
	 */
	private Max140Text addtlInf;
	
	public Max35Text getTp() {
		return this.tp;
	}
	
	public void setTp(Max35Text tp) {
		this.tp = tp;
	}

	public Max35Text getCtgy() {
		return this.ctgy;
	}
	
	public void setCtgy(Max35Text ctgy) {
		this.ctgy = ctgy;
	}

	public Max35Text getCtgyDtls() {
		return this.ctgyDtls;
	}
	
	public void setCtgyDtls(Max35Text ctgyDtls) {
		this.ctgyDtls = ctgyDtls;
	}

	public Max35Text getDbtrSts() {
		return this.dbtrSts;
	}
	
	public void setDbtrSts(Max35Text dbtrSts) {
		this.dbtrSts = dbtrSts;
	}

	public Max35Text getCertId() {
		return this.certId;
	}
	
	public void setCertId(Max35Text certId) {
		this.certId = certId;
	}

	public Max35Text getFrmsCd() {
		return this.frmsCd;
	}
	
	public void setFrmsCd(Max35Text frmsCd) {
		this.frmsCd = frmsCd;
	}

	public TaxPeriod1 getPrd() {
		return this.prd;
	}
	
	public void setPrd(TaxPeriod1 prd) {
		this.prd = prd;
	}

	public TaxAmount1 getTaxAmt() {
		return this.taxAmt;
	}
	
	public void setTaxAmt(TaxAmount1 taxAmt) {
		this.taxAmt = taxAmt;
	}

	public Max140Text getAddtlInf() {
		return this.addtlInf;
	}
	
	public void setAddtlInf(Max140Text addtlInf) {
		this.addtlInf = addtlInf;
	}

	/**
	 * Returns the new child object for the parser to fill, and stores it in the matching field
	 * through the assignment expression. If the parser admits a repeated element, the new object
	 * replaces the earlier one in that field.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// Tp is the only child checked with a single index; every later child passes -1
			// together with its own position.
			if("Tp".equals(localName) && parser.allowChild(0))
				return this.tp = new Max35Text();

			if("Ctgy".equals(localName) && parser.allowChild(-1, 1))
				return this.ctgy = new Max35Text();

			if("CtgyDtls".equals(localName) && parser.allowChild(-1, 2))
				return this.ctgyDtls = new Max35Text();

			if("DbtrSts".equals(localName) && parser.allowChild(-1, 3))
				return this.dbtrSts = new Max35Text();

			if("CertId".equals(localName) && parser.allowChild(-1, 4))
				return this.certId = new Max35Text();

			if("FrmsCd".equals(localName) && parser.allowChild(-1, 5))
				return this.frmsCd = new Max35Text();

			if("Prd".equals(localName) && parser.allowChild(-1, 6))
				return this.prd = new TaxPeriod1();

			if("TaxAmt".equals(localName) && parser.allowChild(-1, 7))
				return this.taxAmt = new TaxAmount1();

			if("AddtlInf".equals(localName) && parser.allowChild(-1, 8))
				return this.addtlInf = new Max140Text();

		}
		// Reached by a child from another namespace, an unknown local name, or a name whose
		// allowChild call refused it.
		return null;
	}
	
	/**
	 * Keep this order in step with the position indexes used in createChild, so that the printed
	 * output follows the same sequence the parser accepts.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", this.tp);
		ps.printElement(null, "Ctgy", this.ctgy);
		ps.printElement(null, "CtgyDtls", this.ctgyDtls);
		ps.printElement(null, "DbtrSts", this.dbtrSts);
		ps.printElement(null, "CertId", this.certId);
		ps.printElement(null, "FrmsCd", this.frmsCd);
		ps.printElement(null, "Prd", this.prd);
		ps.printElement(null, "TaxAmt", this.taxAmt);
		ps.printElement(null, "AddtlInf", this.addtlInf);
	}

}
