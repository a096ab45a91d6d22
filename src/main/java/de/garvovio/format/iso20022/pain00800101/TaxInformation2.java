/*
 * Collects tax data for a payment: creditor and debtor tax identifiers, a creditor tax type, a
 * reference number, total taxable base and tax amounts, a tax date and a list of per-type tax
 * details. createChild fills seven single fields and one list as their tags are parsed, using
 * positions 0 to 7. printValue emits them in the same order.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;

import org.xml.sax.SAXException;

public class TaxInformation2 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private Max35Text cdtrTaxId;
  public Max35Text getCdtrTaxId() {
    return cdtrTaxId;
  }
  public void setCdtrTaxId(Max35Text cdtrTaxId) {
    this.cdtrTaxId = cdtrTaxId;
  }
  /**
   * Same text type as cdtrTaxId and dbtrTaxId, so the three fields are told apart only by tag
   * name, not by type.
   */
  private Max35Text cdtrTaxTp;
  public Max35Text getCdtrTaxTp() {
    return cdtrTaxTp;
  }
  public void setCdtrTaxTp(Max35Text cdtrTaxTp) {
    this.cdtrTaxTp = cdtrTaxTp;
  }
  private Max35Text dbtrTaxId;
  public Max35Text getDbtrTaxId() {
    return dbtrTaxId;
  }
  public void setDbtrTaxId(Max35Text dbtrTaxId) {
    this.dbtrTaxId = dbtrTaxId;
  }
  private Max140Text taxRefNb;
  public Max140Text getTaxRefNb() {
    return taxRefNb;
  }
  public void setTaxRefNb(Max140Text taxRefNb) {
    this.taxRefNb = taxRefNb;
  }
  /**
   * Both totals use CurrencyAndAmount. This class stores them as given and neither computes nor
   * compares them, so a tax amount larger than its base is not rejected here.
   */
  private CurrencyAndAmount ttlTaxblBaseAmt;
  public CurrencyAndAmount getTtlTaxblBaseAmt() {
    return ttlTaxblBaseAmt;
  }
  public void setTtlTaxblBaseAmt(CurrencyAndAmount ttlTaxblBaseAmt) {
    this.ttlTaxblBaseAmt = ttlTaxblBaseAmt;
  }
  private CurrencyAndAmount ttlTaxAmt;
  public CurrencyAndAmount getTtlTaxAmt() {
    return ttlTaxAmt;
  }
  public void setTtlTaxAmt(CurrencyAndAmount ttlTaxAmt) {
    this.ttlTaxAmt = ttlTaxAmt;
  }
  private ISODate taxDt;
  public ISODate getTaxDt() {
    return taxDt;
  }
  public void setTaxDt(ISODate taxDt) {
    this.taxDt = taxDt;
  }
  /**
   * The getter returns this list itself and each TaxTpInf tag appends to it. Each entry is a
   * TaxDetails with its own certificate identifier and tax type.
   */
  private java.util.List<TaxDetails> taxTpInfs = new java.util.ArrayList<TaxDetails>(0);
  public java.util.List<TaxDetails> getTaxTpInfs() {
    return taxTpInfs;
  }

  @Override
  protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("CdtrTaxId".equals(localName) && parser.allowChild(0)) {
        return cdtrTaxId = new Max35Text();
      } else if ("CdtrTaxTp".equals(localName) && parser.allowChild(-1, 1)) {
        return cdtrTaxTp = new Max35Text();
      } else if ("DbtrTaxId".equals(localName) && parser.allowChild(-1, 2)) {
        return dbtrTaxId = new Max35Text();
      } else if ("TaxRefNb".equals(localName) && parser.allowChild(-1, 3)) {
        return taxRefNb = new Max140Text();
      } else if ("TtlTaxblBaseAmt".equals(localName) && parser.allowChild(-1, 4)) {
        return ttlTaxblBaseAmt = new CurrencyAndAmount();
      } else if ("TtlTaxAmt".equals(localName) && parser.allowChild(-1, 5)) {
        return ttlTaxAmt = new CurrencyAndAmount();
      } else if ("TaxDt".equals(localName) && parser.allowChild(-1, 6)) {
        return taxDt = new ISODate();
      } else if ("TaxTpInf".equals(localName) && parser.allowOrIsChild(-1, 7)) {
        TaxDetails toReturn = new TaxDetails();
        taxTpInfs.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "CdtrTaxId", cdtrTaxId);
    ps.printElement(null, "CdtrTaxTp", cdtrTaxTp);
    ps.printElement(null, "DbtrTaxId", dbtrTaxId);
    ps.printElement(null, "TaxRefNb", taxRefNb);
    ps.printElement(null, "TtlTaxblBaseAmt", ttlTaxblBaseAmt);
    ps.printElement(null, "TtlTaxAmt", ttlTaxAmt);
    ps.printElement(null, "TaxDt", taxDt);
    // Written last, after TaxDt, matching the position it has during parsing.
    ps.printElements(null, "TaxTpInf", taxTpInfs);
  }
}
