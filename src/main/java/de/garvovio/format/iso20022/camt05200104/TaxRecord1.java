package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 *  Information used to process a tax payment.
 */
public class TaxRecord1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  // Identifies the type of tax type information contained in the record.
  private Max35Text tp;


  public Max35Text getTp() {
    return this.tp;
  }

  public void setTp(Max35Text tp) {
    this.tp = tp;
  }


  // Provides the details for the tax record.
  private Max35Text ctgy;


  public Max35Text getCtgy() {
    return this.ctgy;
  }

  public void setCtgy(Max35Text ctgy) {
    this.ctgy = ctgy;
  }


  // Provides further details on the tax type.
  private Max35Text ctgyDtls;


  public Max35Text getCtgyDtls() {
    return this.ctgyDtls;
  }

  public void setCtgyDtls(Max35Text ctgyDtls) {
    this.ctgyDtls = ctgyDtls;
  }


  // Provides the tax debtor status.
  private Max35Text dbtrSts;


  public Max35Text getDbtrSts() {
    return this.dbtrSts;
  }

  public void setDbtrSts(Max35Text dbtrSts) {
    this.dbtrSts = dbtrSts;
  }


  // Provides the certificate identification number assigned by
  // the tax authorities.
  private Max35Text certId;


  public Max35Text getCertId() {
    return this.certId;
  }

  public void setCertId(Max35Text certId) {
    this.certId = certId;
  }


  // Provides the form details for the tax record.
  private Max35Text frmsCd;


  public Max35Text getFrmsCd() {
    return this.frmsCd;
  }

  public void setFrmsCd(Max35Text frmsCd) {
    this.frmsCd = frmsCd;
  }


  // Provides the period information for the taxes.
  private TaxPeriod1 prd;


  public TaxPeriod1 getPrd() {
    return this.prd;
  }

  public void setPrd(TaxPeriod1 prd) {
    this.prd = prd;
  }


  // Provides the amount details for the tax record.
  private TaxAmount1 taxAmt;


  public TaxAmount1 getTaxAmt() {
    return this.taxAmt;
  }

  public void setTaxAmt(TaxAmount1 taxAmt) {
    this.taxAmt = taxAmt;
  }


  // Provides data related to the tax record.
  private Max140Text addtlInf;


  public Max140Text getAddtlInf() {
    return this.addtlInf;
  }

  public void setAddtlInf(Max140Text addtlInf) {
    this.addtlInf = addtlInf;
  }


  /**
   * Every child of a tax record is optional here, so there is no endElement override and no
   * mandatory check.
   */
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      // Tp is the first element, so it is checked with position 0 alone; the other children pass
      // -1 with their own index.
      if ("Tp".equals(localName) && parser.allowChild(0)) return this.tp = new Max35Text();
      if ("Ctgy".equals(localName) && parser.allowChild(-1, 1)) return this.ctgy = new Max35Text();
      if ("CtgyDtls".equals(localName) && parser.allowChild(-1, 2)) return this.ctgyDtls = new Max35Text();
      if ("DbtrSts".equals(localName) && parser.allowChild(-1, 3)) return this.dbtrSts = new Max35Text();
      if ("CertId".equals(localName) && parser.allowChild(-1, 4)) return this.certId = new Max35Text();
      if ("FrmsCd".equals(localName) && parser.allowChild(-1, 5)) return this.frmsCd = new Max35Text();
      if ("Prd".equals(localName) && parser.allowChild(-1, 6)) return this.prd = new TaxPeriod1();
      if ("TaxAmt".equals(localName) && parser.allowChild(-1, 7)) return this.taxAmt = new TaxAmount1();
      if ("AddtlInf".equals(localName) && parser.allowChild(-1, 8)) return this.addtlInf = new Max140Text();

    }
    // Returning null means the element is not a known child of this record, including any element
    // whose namespace differs from the parent's.
    return null;
  }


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
