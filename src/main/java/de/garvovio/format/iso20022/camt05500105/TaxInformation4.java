/*
 * Holds one block of tax information with ten single child values plus a growing list of
 * TaxRecord1 entries. While parsing, createChild is called once per child element. It checks the
 * namespace and a position through the parser, then creates the matching child object, stores it
 * in a field and returns it for the parser to fill. printValue writes the fields back out, with
 * the list last. Positions 0 to 10 in createChild follow the same order as printValue, so the two
 * must stay aligned when a field is added or moved.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxInformation4 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private TaxParty1 cdtr;
  private TaxParty2 dbtr;
  private TaxParty2 ultmtDbtr;
  private Max35Text admstnZone;
  private Max140Text refNb;
  private Max35Text mtd;
  private ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt;
  private ActiveOrHistoricCurrencyAndAmount ttlTaxAmt;
  private ISODate dt;
  private Number seqNb;
  /**
   * Starts empty and is never null. createChild only ever appends to it, and there is no setter,
   * so code that builds a message adds records through getRcrds.
   */
  private List<TaxRecord1> rcrds = new ArrayList<TaxRecord1>(0);

  /**
   * @return the cdtr
   */
  public TaxParty1 getCdtr() {
    return this.cdtr;
  }

  /**
   * @param cdtr the cdtr to set
   */
  public void setCdtr(TaxParty1 cdtr) {
    this.cdtr = cdtr;
  }

  /**
   * @return the dbtr
   */
  public TaxParty2 getDbtr() {
    return this.dbtr;
  }

  /**
   * @param dbtr the dbtr to set
   */
  public void setDbtr(TaxParty2 dbtr) {
    this.dbtr = dbtr;
  }

  /**
   * @return the ultmtDbtr
   */
  public TaxParty2 getUltmtDbtr() {
    return this.ultmtDbtr;
  }

  /**
   * @param ultmtDbtr the ultmtDbtr to set
   */
  public void setUltmtDbtr(TaxParty2 ultmtDbtr) {
    this.ultmtDbtr = ultmtDbtr;
  }

  /**
   * @return the admstnZone
   */
  public Max35Text getAdmstnZone() {
    return this.admstnZone;
  }

  /**
   * @param admstnZone the admstnZone to set
   */
  public void setAdmstnZone(Max35Text admstnZone) {
    this.admstnZone = admstnZone;
  }

  /**
   * @return the refNb
   */
  public Max140Text getRefNb() {
    return this.refNb;
  }

  /**
   * @param refNb the refNb to set
   */
  public void setRefNb(Max140Text refNb) {
    this.refNb = refNb;
  }

  /**
   * @return the mtd
   */
  public Max35Text getMtd() {
    return this.mtd;
  }

  /**
   * @param mtd the mtd to set
   */
  public void setMtd(Max35Text mtd) {
    this.mtd = mtd;
  }

  /**
   * @return the ttlTaxblBaseAmt
   */
  public ActiveOrHistoricCurrencyAndAmount getTtlTaxblBaseAmt() {
    return this.ttlTaxblBaseAmt;
  }

  /**
   * @param ttlTaxblBaseAmt the ttlTaxblBaseAmt to set
   */
  public void setTtlTaxblBaseAmt(ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt) {
    this.ttlTaxblBaseAmt = ttlTaxblBaseAmt;
  }

  /**
   * @return the ttlTaxAmt
   */
  public ActiveOrHistoricCurrencyAndAmount getTtlTaxAmt() {
    return this.ttlTaxAmt;
  }

  /**
   * @param ttlTaxAmt the ttlTaxAmt to set
   */
  public void setTtlTaxAmt(ActiveOrHistoricCurrencyAndAmount ttlTaxAmt) {
    this.ttlTaxAmt = ttlTaxAmt;
  }

  /**
   * @return the dt
   */
  public ISODate getDt() {
    return this.dt;
  }

  /**
   * @param dt the dt to set
   */
  public void setDt(ISODate dt) {
    this.dt = dt;
  }

  /**
   * @return the seqNb
   */
  public Number getSeqNb() {
    return this.seqNb;
  }

  /**
   * @param seqNb the seqNb to set
   */
  public void setSeqNb(Number seqNb) {
    this.seqNb = seqNb;
  }

  /**
   * @return the rcrds
   */
  public List<TaxRecord1> getRcrds() {
    // Returns the field itself, not a copy, so changes made through this list are exactly what
    // printValue later writes.
    return this.rcrds;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    // An element from any other namespace skips every branch and reaches the null return below.
    if (parser.isParentUri(uri)) {
      // Cdtr sits at position 0 and uses the one-argument check. Every later child passes -1 with
      // its own position, from 1 for Dbtr up to 10 for Rcrd.
      if ("Cdtr".equals(localName) && parser.allowChild(0)) {
        // The object is stored and returned in one step, so the parser fills the same instance the
        // field holds. A later Cdtr that passes the check would replace it.
        return this.cdtr = new TaxParty1();
      } else if ("Dbtr".equals(localName) && parser.allowChild(-1, 1)) {
        return this.dbtr = new TaxParty2();
      } else if ("UltmtDbtr".equals(localName) && parser.allowChild(-1, 2)) {
        return this.ultmtDbtr = new TaxParty2();
      } else if ("AdmstnZone".equals(localName) && parser.allowChild(-1, 3)) {
        return this.admstnZone = new Max35Text();
      } else if ("RefNb".equals(localName) && parser.allowChild(-1, 4)) {
        return this.refNb = new Max140Text();
      } else if ("Mtd".equals(localName) && parser.allowChild(-1, 5)) {
        return this.mtd = new Max35Text();
      } else if ("TtlTaxblBaseAmt".equals(localName) && parser.allowChild(-1, 6)) {
        return this.ttlTaxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
      } else if ("TtlTaxAmt".equals(localName) && parser.allowChild(-1, 7)) {
        return this.ttlTaxAmt = new ActiveOrHistoricCurrencyAndAmount();
      } else if ("Dt".equals(localName) && parser.allowChild(-1, 8)) {
        return this.dt = new ISODate();
      } else if ("SeqNb".equals(localName) && parser.allowChild(-1, 9)) {
        return this.seqNb = new Number();
      } else if ("Rcrd".equals(localName) && parser.allowOrIsChild(-1, 10)) {
        TaxRecord1 toReturn = new TaxRecord1();
        // Each accepted Rcrd appends a new TaxRecord1 rather than overwriting a field. Two Rcrd
        // elements therefore give a list of size 2, in document order.
        this.rcrds.add(toReturn);
        return toReturn;
      }
    }
    // Reached for an unknown name, a foreign namespace or a failed position check. What happens
    // next is up to the caller.
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // The write order matches positions 0 to 10 in createChild, so a change to one must be made in
    // the other as well.
    ps.printElement(null, "Cdtr", this.cdtr);
    ps.printElement(null, "Dbtr", this.dbtr);
    ps.printElement(null, "UltmtDbtr", this.ultmtDbtr);
    ps.printElement(null, "AdmstnZone", this.admstnZone);
    ps.printElement(null, "RefNb", this.refNb);
    ps.printElement(null, "Mtd", this.mtd);
    ps.printElement(null, "TtlTaxblBaseAmt", this.ttlTaxblBaseAmt);
    ps.printElement(null, "TtlTaxAmt", this.ttlTaxAmt);
    ps.printElement(null, "Dt", this.dt);
    ps.printElement(null, "SeqNb", this.seqNb);
    // The list goes through printElements, the list form, rather than printElement.
    ps.printElements(null, "Rcrd", this.rcrds);
  }

}
