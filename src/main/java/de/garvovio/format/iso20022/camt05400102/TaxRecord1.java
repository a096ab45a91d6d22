/*
 * Holds one XML element whose nine optional children are each kept in a field with a getter and a
 * setter. During SAX parsing the parser calls createChild for each start tag. The method matches
 * the local name, stores a fresh child object in the matching field and returns that object so the
 * parser can fill it. printValue writes the same nine children back in a fixed order, and the
 * position numbers passed in createChild follow that order. The class does not override
 * endElement, so no child is checked as required here.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxRecord1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private Max35Text tp;
	public Max35Text getTp() { return this.tp; }
	public void setTp(Max35Text tp) { this.tp = tp; }

	private Max35Text ctgy;
	public Max35Text getCtgy() { return this.ctgy; }
	public void setCtgy(Max35Text ctgy) { this.ctgy = ctgy; }

	private Max35Text ctgyDtls;
	public Max35Text getCtgyDtls() { return this.ctgyDtls; }
	public void setCtgyDtls(Max35Text ctgyDtls) { this.ctgyDtls = ctgyDtls; }

	private Max35Text dbtrSts;
	public Max35Text getDbtrSts() { return this.dbtrSts; }
	public void setDbtrSts(Max35Text dbtrSts) { this.dbtrSts = dbtrSts; }

	private Max35Text certId;
	public Max35Text getCertId() { return this.certId; }
	public void setCertId(Max35Text certId) { this.certId = certId; }

	private Max35Text frmsCd;
	public Max35Text getFrmsCd() { return this.frmsCd; }
	public void setFrmsCd(Max35Text frmsCd) { this.frmsCd = frmsCd; }

	private TaxPeriod1 prd;
	public TaxPeriod1 getPrd() { return this.prd; }
	public void setPrd(TaxPeriod1 prd) { this.prd = prd; }

	private TaxAmount1 taxAmt;
	public TaxAmount1 getTaxAmt() { return this.taxAmt; }
	public void setTaxAmt(TaxAmount1 taxAmt) { this.taxAmt = taxAmt; }

	private Max140Text addtlInf;
	public Max140Text getAddtlInf() { return this.addtlInf; }
	public void setAddtlInf(Max140Text addtlInf) { this.addtlInf = addtlInf; }

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException
	{
		// Only children in this element's own namespace URI are matched; a tag in any other URI
		// falls through to null.
		if (parser.isParentUri(uri))
		{
			if ("Tp".equals(localName) && parser.allowChild(0))
			{
				// The assignment expression returns the new object, so the field and the parser
				// hold the same instance that the parser then fills.
				return(this.tp = new Max35Text());
			}
			// After the first child, which passes only 0, each child passes -1 and its position,
			// from 1 for Ctgy up to 8 for AddtlInf, in print order.
			if ("Ctgy".equals(localName) && parser.allowChild(-1, 1))
			{
				return(this.ctgy = new Max35Text());
			}
			if ("CtgyDtls".equals(localName) && parser.allowChild(-1, 2))
			{
				return(this.ctgyDtls = new Max35Text());
			}
			if ("DbtrSts".equals(localName) && parser.allowChild(-1, 3))
			{
				return(this.dbtrSts = new Max35Text());
			}
			if ("CertId".equals(localName) && parser.allowChild(-1, 4))
			{
				return(this.certId = new Max35Text());
			}
			if ("FrmsCd".equals(localName) && parser.allowChild(-1, 5))
			{
				return(this.frmsCd = new Max35Text());
			}
			if ("Prd".equals(localName) && parser.allowChild(-1, 6))
			{
				return(this.prd = new TaxPeriod1());
			}
			if ("TaxAmt".equals(localName) && parser.allowChild(-1, 7))
			{
				return(this.taxAmt = new TaxAmount1());
			}
			if ("AddtlInf".equals(localName) && parser.allowChild(-1, 8))
			{
				return(this.addtlInf = new Max140Text());
			}
		}
		// Null is returned for an unknown local name, a foreign URI, or a name whose allowChild
		// call returned false.
		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps)
	{
		// Any of these fields may still be unset, so a null child reaches printElement as is.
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
