package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * One tax record; all nine children are single, text-based or nested, parsed at slots 0 to 8 in
 * declaration order.
 */
public class TaxRecord1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private Max35Text tp;
  private Max35Text ctgy;
  private Max35Text ctgyDtls;
  private Max35Text dbtrSts;
  private Max35Text certId;
  private Max35Text frmsCd;
  private TaxPeriod1 prd;
  private TaxAmount1 taxAmt;
  private Max140Text addtlInf;

  /**
   * @return the tp
   */
  public Max35Text getTp() {
    return this.tp;
  }

  /**
   * @param tp the tp to set
   */
  public void setTp(Max35Text tp) {
    this.tp = tp;
  }

  /**
   * @return the ctgy
   */
  public Max35Text getCtgy() {
    return this.ctgy;
  }

  /**
   * @param ctgy the ctgy to set
   */
  public void setCtgy(Max35Text ctgy) {
    this.ctgy = ctgy;
  }

  /**
   * @return the ctgyDtls
   */
  public Max35Text getCtgyDtls() {
    return this.ctgyDtls;
  }

  /**
   * @param ctgyDtls the ctgyDtls to set
   */
  public void setCtgyDtls(Max35Text ctgyDtls) {
    this.ctgyDtls = ctgyDtls;
  }

  /**
   * @return the dbtrSts
   */
  public Max35Text getDbtrSts() {
    return this.dbtrSts;
  }

  /**
   * @param dbtrSts the dbtrSts to set
   */
  public void setDbtrSts(Max35Text dbtrSts) {
    this.dbtrSts = dbtrSts;
  }

  /**
   * @return the certId
   */
  public Max35Text getCertId() {
    return this.certId;
  }

  /**
   * @param certId the certId to set
   */
  public void setCertId(Max35Text certId) {
    this.certId = certId;
  }

  /**
   * @return the frmsCd
   */
  public Max35Text getFrmsCd() {
    return this.frmsCd;
  }

  /**
   * @param frmsCd the frmsCd to set
   */
  public void setFrmsCd(Max35Text frmsCd) {
    this.frmsCd = frmsCd;
  }

  /**
   * @return the prd
   */
  public TaxPeriod1 getPrd() {
    return this.prd;
  }

  /**
   * @param prd the prd to set
   */
  public void setPrd(TaxPeriod1 prd) {
    this.prd = prd;
  }

  /**
   * @return the taxAmt
   */
  public TaxAmount1 getTaxAmt() {
    return this.taxAmt;
  }

  /**
   * @param taxAmt the taxAmt to set
   */
  public void setTaxAmt(TaxAmount1 taxAmt) {
    this.taxAmt = taxAmt;
  }

  /**
   * @return the addtlInf
   */
  public Max140Text getAddtlInf() {
    return this.addtlInf;
  }

  /**
   * @param addtlInf the addtlInf to set
   */
  public void setAddtlInf(Max140Text addtlInf) {
    this.addtlInf = addtlInf;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      // Each child may appear at most once and only after the ones with lower slot numbers.
      if ("Tp".equals(localName) && parser.allowChild(0)) {
        return this.tp = new Max35Text();
      } else if ("Ctgy".equals(localName) && parser.allowChild(-1, 1)) {
        return this.ctgy = new Max35Text();
      } else if ("CtgyDtls".equals(localName) && parser.allowChild(-1, 2)) {
        return this.ctgyDtls = new Max35Text();
      } else if ("DbtrSts".equals(localName) && parser.allowChild(-1, 3)) {
        return this.dbtrSts = new Max35Text();
      } else if ("CertId".equals(localName) && parser.allowChild(-1, 4)) {
        return this.certId = new Max35Text();
      } else if ("FrmsCd".equals(localName) && parser.allowChild(-1, 5)) {
        return this.frmsCd = new Max35Text();
      } else if ("Prd".equals(localName) && parser.allowChild(-1, 6)) {
        return this.prd = new TaxPeriod1();
      } else if ("TaxAmt".equals(localName) && parser.allowChild(-1, 7)) {
        return this.taxAmt = new TaxAmount1();
      } else if ("AddtlInf".equals(localName) && parser.allowChild(-1, 8)) {
        return this.addtlInf = new Max140Text();
      }
    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // The printed order mirrors slots 0 to 8 so output parses back the same way.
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
