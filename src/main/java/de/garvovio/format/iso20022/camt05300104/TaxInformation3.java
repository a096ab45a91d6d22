/*
 * Collects tax information: creditor and debtor parties, zone, reference, method, total amounts,
 * date, sequence number and a list of records. Each child name in the parent namespace maps to a
 * fixed position, from 0 (Cdtr) to 9 (Rcrd). createChild creates the object, stores or appends it,
 * and returns it for the parser to fill. printValue writes the same ten names in the same order,
 * with the list last. Reading and writing share the fields directly, so a value set through a
 * setter is what gets printed.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxInformation3 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  /**
   * Creditor and debtor use different party types, and only TaxParty2 carries an authorisation.
   */
  private TaxParty1 cdtr;
  public TaxParty1 getCdtr() { return cdtr; }
  public void setCdtr(TaxParty1 value) { cdtr = value; }
  private TaxParty2 dbtr;
  public TaxParty2 getDbtr() { return dbtr; }
  public void setDbtr(TaxParty2 value) { dbtr = value; }
  private Max35Text admstnZn;
  public Max35Text getAdmstnZn() { return admstnZn; }
  public void setAdmstnZn(Max35Text value) { admstnZn = value; }
  private Max140Text refNb;
  public Max140Text getRefNb() { return refNb; }
  public void setRefNb(Max140Text value) { refNb = value; }
  private Max35Text mtd;
  public Max35Text getMtd() { return mtd; }
  public void setMtd(Max35Text value) { mtd = value; }
  private ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt;
  public ActiveOrHistoricCurrencyAndAmount getTtlTaxblBaseAmt() { return ttlTaxblBaseAmt; }
  public void setTtlTaxblBaseAmt(ActiveOrHistoricCurrencyAndAmount value) { ttlTaxblBaseAmt = value; }
  private ActiveOrHistoricCurrencyAndAmount ttlTaxAmt;
  public ActiveOrHistoricCurrencyAndAmount getTtlTaxAmt() { return ttlTaxAmt; }
  public void setTtlTaxAmt(ActiveOrHistoricCurrencyAndAmount value) { ttlTaxAmt = value; }
  private ISODate dt;
  public ISODate getDt() { return dt; }
  public void setDt(ISODate value) { dt = value; }
  /**
   * Number here is a type in this package, not java.lang.Number, because createChild builds it
   * with new Number().
   */
  private Number seqNb;
  public Number getSeqNb() { return seqNb; }
  public void setSeqNb(Number value) { seqNb = value; }
  
  /**
   * Starts empty and grows by one TaxRecord1 per Rcrd child, in document order. getRcrds hands out
   * this list itself.
   */
  private List<TaxRecord1> rcrds = new ArrayList<>(0);
  public List<TaxRecord1> getRcrds() { return rcrds; }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String nsUri, String localName, String name) throws SAXException
  {
    if (parser.isParentUri(nsUri))
    {
      if ("Cdtr".equals(localName) && parser.allowChild(0)) return cdtr = new TaxParty1();
      if ("Dbtr".equals(localName) && parser.allowChild(-1, 1)) return dbtr = new TaxParty2();
      if ("AdmstnZn".equals(localName) && parser.allowChild(-1, 2)) return admstnZn = new Max35Text();
      // The second argument is the child's position in the declared order, for example Dt is 7 and
      // SeqNb is 8. printValue lists the fields in that same order.
      if ("RefNb".equals(localName) && parser.allowChild(-1, 3)) return refNb = new Max140Text();
      if ("Mtd".equals(localName) && parser.allowChild(-1, 4)) return mtd = new Max35Text();
      if ("TtlTaxblBaseAmt".equals(localName) && parser.allowChild(-1, 5)) return ttlTaxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount();
      if ("TtlTaxAmt".equals(localName) && parser.allowChild(-1, 6)) return ttlTaxAmt = new ActiveOrHistoricCurrencyAndAmount();
      if ("Dt".equals(localName) && parser.allowChild(-1, 7)) return dt = new ISODate();
      if ("SeqNb".equals(localName) && parser.allowChild(-1, 8)) return seqNb = new Number();
      // Rcrd, the only repeatable child, uses allowOrIsChild with position 9. The record is
      // appended before it is returned, so the list already holds it while its content is parsed.
      if ("Rcrd".equals(localName) && parser.allowOrIsChild(-1, 9)) { TaxRecord1 toReturn = new TaxRecord1(); rcrds.add(toReturn); return toReturn; }
    }
    return null;
  }
  
  @Override
  protected void printValue(EbicsPrintStream elementPs)
  {
    elementPs.printElement(null, "Cdtr", cdtr);
    elementPs.printElement(null, "Dbtr", dbtr);
    elementPs.printElement(null, "AdmstnZn", admstnZn);
    elementPs.printElement(null, "RefNb", refNb);
    elementPs.printElement(null, "Mtd", mtd);
    elementPs.printElement(null, "TtlTaxblBaseAmt", ttlTaxblBaseAmt);
    elementPs.printElement(null, "TtlTaxAmt", ttlTaxAmt);
    elementPs.printElement(null, "Dt", dt);
    elementPs.printElement(null, "SeqNb", seqNb);
    // Records print last through printElements, one Rcrd per list entry, which matches their
    // position 9 in createChild.
    elementPs.printElements(null, "Rcrd", rcrds);
  }
}
