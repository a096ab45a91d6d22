/*
 * Holds a tax-information element that has the same children as TaxInformation7 except UltmtDbtr.
 * While parsing, createChild turns each recognised child into a typed object kept in a field or,
 * for Rcrd, in a list. printValue writes them back in the same order. Because UltmtDbtr is absent,
 * every position number after Dbtr is one lower than in TaxInformation7, with Rcrd at 9.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxInformation8 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private TaxParty1 cdtr;
  private TaxParty2 dbtr;
  private Max35Text admstnZone;
  private Max140Text refNb;
  private Max35Text mtd;
  private ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt;
  private ActiveOrHistoricCurrencyAndAmount ttlTaxAmt;
  private ISODate dt;
  private Number seqNb;

  public TaxParty1 getCdtr() {
    return cdtr;
  }

  public void setCdtr(TaxParty1 cdtr) {
    this.cdtr = cdtr;
  }

  public TaxParty2 getDbtr() {
    return dbtr;
  }

  public void setDbtr(TaxParty2 dbtr) {
    this.dbtr = dbtr;
  }

  public Max35Text getAdmstnZone() {
    return admstnZone;
  }

  public void setAdmstnZone(Max35Text admstnZone) {
    this.admstnZone = admstnZone;
  }

  public Max140Text getRefNb() {
    return refNb;
  }

  public void setRefNb(Max140Text refNb) {
    this.refNb = refNb;
  }

  public Max35Text getMtd() {
    return mtd;
  }

  public void setMtd(Max35Text mtd) {
    this.mtd = mtd;
  }

  public ActiveOrHistoricCurrencyAndAmount getTtlTaxblBaseAmt() {
    return ttlTaxblBaseAmt;
  }

  public void setTtlTaxblBaseAmt(ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt) {
    this.ttlTaxblBaseAmt = ttlTaxblBaseAmt;
  }

  public ActiveOrHistoricCurrencyAndAmount getTtlTaxAmt() {
    return ttlTaxAmt;
  }

  public void setTtlTaxAmt(ActiveOrHistoricCurrencyAndAmount ttlTaxAmt) {
    this.ttlTaxAmt = ttlTaxAmt;
  }

  public ISODate getDt() {
    return dt;
  }

  public void setDt(ISODate dt) {
    this.dt = dt;
  }

  public Number getSeqNb() {
    return seqNb;
  }

  public void setSeqNb(Number seqNb) {
    this.seqNb = seqNb;
  }

  /**
   * Only assigned here and never null; it grows by one TaxRecord2 per parsed Rcrd.
   */
  private List<TaxRecord2> rcrds = new ArrayList<TaxRecord2>(0);

  /**
   * Returns the live list, so records are added through it rather than through a setter.
   */
  public List<TaxRecord2> getRcrds() {
    return rcrds;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Children outside the parent's namespace are not matched and fall through to null.
    if (parser.isParentUri(uri)) {
      // Cdtr uses allowChild(0); later branches pass -1 and their position, 1 for Dbtr through 8
      // for SeqNb. Each assigns its field and returns the object for the parser to fill, replacing
      // any earlier one.
      if ("Cdtr".equals(localName) && parser.allowChild(0)) {
        return cdtr = new TaxParty1();
      } else if ("Dbtr".equals(localName) && parser.allowChild(-1, 1)) {
        return dbtr = new TaxParty2();
      } else if ("AdmstnZone".equals(localName) && parser.allowChild(-1, 2)) {
        return admstnZone = new Max35Text();
      } else if ("RefNb".equals(localName) && parser.allowChild(-1, 3)) {
        return refNb = new Max140Text();
      } else if ("Mtd".equals(localName) && parser.allowChild(-1, 4)) {
        return mtd = new Max35Text();
      } else if ("TtlTaxblBaseAmt".equals(localName) && parser.allowChild(-1, 5)) {
        return ttlTaxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
      } else if ("TtlTaxAmt".equals(localName) && parser.allowChild(-1, 6)) {
        return ttlTaxAmt = new ActiveOrHistoricCurrencyAndAmount();
      } else if ("Dt".equals(localName) && parser.allowChild(-1, 7)) {
        return dt = new ISODate();
      } else if ("SeqNb".equals(localName) && parser.allowChild(-1, 8)) {
        return seqNb = new Number();
      } else if ("Rcrd".equals(localName) && parser.allowOrIsChild(-1, 9)) {
        TaxRecord2 toReturn = new TaxRecord2();
        rcrds.add(toReturn);
        return toReturn;
      }
    }
    // Null covers an unknown name, another namespace, or a refused branch.
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // This order mirrors the positions used in createChild; a new field has to go into the same
    // place in both.
    ps.printElement(null, "Cdtr", cdtr);
    ps.printElement(null, "Dbtr", dbtr);
    ps.printElement(null, "AdmstnZone", admstnZone);
    ps.printElement(null, "RefNb", refNb);
    ps.printElement(null, "Mtd", mtd);
    ps.printElement(null, "TtlTaxblBaseAmt", ttlTaxblBaseAmt);
    ps.printElement(null, "TtlTaxAmt", ttlTaxAmt);
    ps.printElement(null, "Dt", dt);
    ps.printElement(null, "SeqNb", seqNb);
    // One Rcrd element per list entry, in list order.
    ps.printElements(null, "Rcrd", rcrds);
  }

}
