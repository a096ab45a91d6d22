package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * TaxRecord1
 */
public class TaxRecord1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Tp: Type, Max35Text
	 * Specifies the tax type.
	 */
	private Max35Text tp;
	public Max35Text getTp() { return tp; }
	public void setTp(Max35Text tp) { this.tp = tp; }
	
	/**
	 * Ctgy: Category, Max35Text
	 * Specifies the tax category, as specified by the tax authority.
	 */
	private Max35Text ctgy;
	public Max35Text getCtgy() { return ctgy; }
	public void setCtgy(Max35Text ctgy) { this.ctgy = ctgy; }
	
	/**
	 * CtgyDtls: CategoryDetails, Max35Text
	 * Specifies the tax category details, as specified by the tax authority.
	 */
	private Max35Text ctgyDtls;
	public Max35Text getCtgyDtls() { return ctgyDtls; }
	public void setCtgyDtls(Max35Text ctgyDtls) { this.ctgyDtls = ctgyDtls; }
	
	/**
	 * DbtrSts: DebtorStatus, Max35Text
	 * Identifies the debtor status, as specified by the tax authority.
	 */
	private Max35Text dbtrSts;
	public Max35Text getDbtrSts() { return dbtrSts; }
	public void setDbtrSts(Max35Text dbtrSts) { this.dbtrSts = dbtrSts; }
	
	/**
	 * CertId: CertificateIdentification, Max35Text
	 * Unique and unambiguous identification of the certificate as assigned by the tax receiver or the tax advisor.
	 */
	private Max35Text certId;
	public Max35Text getCertId() { return certId; }
	public void setCertId(Max35Text certId) { this.certId = certId; }
	
	/**
	 * FrmsCd: FormsCode, Max35Text
	 * Specifies the form code, as specified by the tax authority, to which the payment applies.
	 */
	private Max35Text frmsCd;
	public Max35Text getFrmsCd() { return frmsCd; }
	public void setFrmsCd(Max35Text frmsCd) { this.frmsCd = frmsCd; }
	
	/**
	 * Prd: Period, TaxPeriod1
	 * Provides details on the period to which the tax amount applies.
	 */
	private TaxPeriod1 prd;
	public TaxPeriod1 getPrd() { return prd; }
	public void setPrd(TaxPeriod1 prd) { this.prd = prd; }
	
	/**
	 * TaxAmt: TaxAmount, TaxAmount1
	 * Provides tax amount details.
	 */
	private TaxAmount1 taxAmt;
	public TaxAmount1 getTaxAmt() { return taxAmt; }
	public void setTaxAmt(TaxAmount1 taxAmt) { this.taxAmt = taxAmt; }
	
	/**
	 * AddtlInf: AdditionalInformation, Max140Text
	 * Provides additional tax payment information that cannot be captured in the structured elements.
	 */
	private Max140Text addtlInf;
	public Max140Text getAddtlInf() { return addtlInf; }
	public void setAddtlInf(Max140Text addtlInf) { this.addtlInf = addtlInf; }
	
	/**
	 * constructor
	 */
	public TaxRecord1() {
		super();
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
		// Children are accepted only in the parent's namespace; an element from any other
		// namespace, or one out of order, falls through to the null return.
		if (parser.isParentUri(namespaceURI)) {
			// The allowChild indexes 0 to 8 follow the schema order, so a child is accepted only
			// after the ones before it, and reordering these checks or printValue changes which
			// documents parse.
			if ("Tp".equals(localName) && parser.allowChild(0))
				return tp = new Max35Text();
			if ("Ctgy".equals(localName) && parser.allowChild(-1, 1))
				return ctgy = new Max35Text();
			if ("CtgyDtls".equals(localName) && parser.allowChild(-1, 2))
				return ctgyDtls = new Max35Text();
			if ("DbtrSts".equals(localName) && parser.allowChild(-1, 3))
				return dbtrSts = new Max35Text();
			if ("CertId".equals(localName) && parser.allowChild(-1, 4))
				return certId = new Max35Text();
			if ("FrmsCd".equals(localName) && parser.allowChild(-1, 5))
				return frmsCd = new Max35Text();
			if ("Prd".equals(localName) && parser.allowChild(-1, 6))
				return prd = new TaxPeriod1();
			if ("TaxAmt".equals(localName) && parser.allowChild(-1, 7))
				return taxAmt = new TaxAmount1();
			if ("AddtlInf".equals(localName) && parser.allowChild(-1, 8))
				return addtlInf = new Max140Text();
		}
		// A null return tells the parser this element has no such child.
		return null;
	}
	
	/**
	 * The print order matches the parse order so that printed output can be parsed again.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Every field here is optional, since no endElement check is made for a mandatory child.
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
