/*
 * Maps one tax record element, the type that TaxInformation7 and TaxInformation8 collect in their
 * Rcrd lists. It has nine single-valued children: six Max35Text fields, a TaxPeriod2 period, a
 * TaxAmount2 and a Max140Text. createChild stores a new object for each recognised child and
 * returns it to the parser to fill. printValue writes them back in the slot order that createChild
 * assigns.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxRecord2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text tp;
	private Max35Text ctgy;
	private Max35Text ctgyDtls;
	private Max35Text dbtrSts;
	private Max35Text certId;
	private Max35Text frmsCd;
	private TaxPeriod2 prd;
	/**
	 * A nested element, filled by the parser through its own createChild after this class returns
	 * it.
	 */
	private TaxAmount2 taxAmt;
	private Max140Text addtlInf;

	public Max35Text getTp () {
		return this.tp;
	}
	public void setTp (Max35Text tp) {
		this.tp = tp;
	}

	public Max35Text getCtgy () {
		return this.ctgy;
	}
	public void setCtgy (Max35Text ctgy) {
		this.ctgy = ctgy;
	}

	public Max35Text getCtgyDtls () {
		return this.ctgyDtls;
	}
	public void setCtgyDtls (Max35Text ctgyDtls) {
		this.ctgyDtls = ctgyDtls;
	}

	public Max35Text getDbtrSts () {
		return this.dbtrSts;
	}
	public void setDbtrSts (Max35Text dbtrSts) {
		this.dbtrSts = dbtrSts;
	}

	public Max35Text getCertId () {
		return this.certId;
	}
	public void setCertId (Max35Text certId) {
		this.certId = certId;
	}

	public Max35Text getFrmsCd () {
		return this.frmsCd;
	}
	public void setFrmsCd (Max35Text frmsCd) {
		this.frmsCd = frmsCd;
	}

	public TaxPeriod2 getPrd () {
		return this.prd;
	}
	public void setPrd (TaxPeriod2 prd) {
		this.prd = prd;
	}

	public TaxAmount2 getTaxAmt () {
		return this.taxAmt;
	}
	public void setTaxAmt (TaxAmount2 taxAmt) {
		this.taxAmt = taxAmt;
	}

	public Max140Text getAddtlInf () {
		return this.addtlInf;
	}
	public void setAddtlInf (Max140Text addtlInf) {
		this.addtlInf = addtlInf;
	}

	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri (uri)) {
			// Tp is slot 0 with allowChild(0). Every other child passes -1 and its slot, from Ctgy
			// at 1 to AddtlInf at 8. A child in another namespace or with an unlisted name gets
			// null.
			if ("Tp".equals (localName) && parser.allowChild (0)) {
				return this.tp = new Max35Text ();
			}
			if ("Ctgy".equals (localName) && parser.allowChild (-1, 1)) {
				return this.ctgy = new Max35Text ();
			}
			if ("CtgyDtls".equals (localName) && parser.allowChild (-1, 2)) {
				return this.ctgyDtls = new Max35Text ();
			}
			if ("DbtrSts".equals (localName) && parser.allowChild (-1, 3)) {
				return this.dbtrSts = new Max35Text ();
			}
			if ("CertId".equals (localName) && parser.allowChild (-1, 4)) {
				return this.certId = new Max35Text ();
			}
			if ("FrmsCd".equals (localName) && parser.allowChild (-1, 5)) {
				return this.frmsCd = new Max35Text ();
			}
			// Prd at slot 6 creates a TaxPeriod2, which in turn accepts Yr, Tp and FrToDt.
			if ("Prd".equals (localName) && parser.allowChild (-1, 6)) {
				return this.prd = new TaxPeriod2 ();
			}
			if ("TaxAmt".equals (localName) && parser.allowChild (-1, 7)) {
				return this.taxAmt = new TaxAmount2 ();
			}
			// AddtlInf is the last slot, 8, and the only Max140Text here. If it is admitted again,
			// the new object replaces the earlier one.
			if ("AddtlInf".equals (localName) && parser.allowChild (-1, 8)) {
				return this.addtlInf = new Max140Text ();
			}
		}
		return null;
	}

	@Override
	protected void printValue (EbicsPrintStream ps) {
		// Writes children in slot order 0 to 8, matching createChild. A new child must get a slot
		// number and a position here that agree.
		ps.printElement (null, "Tp", this.tp);
		ps.printElement (null, "Ctgy", this.ctgy);
		ps.printElement (null, "CtgyDtls", this.ctgyDtls);
		ps.printElement (null, "DbtrSts", this.dbtrSts);
		ps.printElement (null, "CertId", this.certId);
		ps.printElement (null, "FrmsCd", this.frmsCd);
		ps.printElement (null, "Prd", this.prd);
		ps.printElement (null, "TaxAmt", this.taxAmt);
		ps.printElement (null, "AddtlInf", this.addtlInf);
	}

}
