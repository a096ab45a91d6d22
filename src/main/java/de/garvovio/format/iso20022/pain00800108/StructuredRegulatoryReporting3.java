/*
 * Holds a regulatory reporting record made of five single-valued parts followed by a repeatable
 * list of text lines. Parsing matches child tags by local name and stores a fresh object for each
 * one. Printing writes the six tag names back in the same order that the positions in createChild
 * use.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class StructuredRegulatoryReporting3 extends EbicsElement {
  private static final long serialVersionUID=1L;
  private Max35Text tp;
  public Max35Text getTp() {
    return tp;
  }
  public void setTp(Max35Text tp) {
    this.tp=tp;
  }
  private ISODate dt;
  public ISODate getDt() {
    return dt;
  }
  public void setDt(ISODate dt) {
    this.dt=dt;
  }
  private CountryCode ctry;
  public CountryCode getCtry() {
    return ctry;
  }
  public void setCtry(CountryCode ctry) {
    this.ctry=ctry;
  }
  private Max10Text cd;
  public Max10Text getCd() {
    return cd;
  }
  public void setCd(Max10Text cd) {
    this.cd=cd;
  }
  private ActiveOrHistoricCurrencyAndAmount amt;
  public ActiveOrHistoricCurrencyAndAmount getAmt() {
    return amt;
  }
  public void setAmt(ActiveOrHistoricCurrencyAndAmount amt) {
    this.amt=amt;
  }
  /**
   * The getter returns this live list, so entries a caller adds are printed. Parsing appends one
   * Max35Text per Inf tag, in document order.
   */
  private List<Max35Text> infs=new ArrayList<Max35Text>(0);
  public List<Max35Text> getInfs() {
    return infs;
  }
  @Override
  protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)  throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Tp".equals(localName)&&parser.allowChild(0)) {
        tp=new Max35Text();
        return tp;
      }
      if ("Dt".equals(localName)&&parser.allowChild(-1,1)) {
        dt=new ISODate();
        return dt;
      }
      if ("Ctry".equals(localName)&&parser.allowChild(-1,2)) {
        ctry=new CountryCode();
        return ctry;
      }
      if ("Cd".equals(localName)&&parser.allowChild(-1,3)) {
        cd=new Max10Text();
        return cd;
      }
      if ("Amt".equals(localName)&&parser.allowChild(-1,4)) {
        amt=new ActiveOrHistoricCurrencyAndAmount();
        return amt;
      }
      // Unlike the single fields, Inf calls allowOrIsChild and adds to the list, so repeated tags
      // accumulate instead of overwriting.
      if ("Inf".equals(localName)&&parser.allowOrIsChild(-1,5)) {
        final Max35Text toReturn=new Max35Text();
        infs.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }
  @Override
  protected void printValue(final EbicsPrintStream ps) {
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Dt", dt);
    ps.printElement(null, "Ctry", ctry);
    ps.printElement(null, "Cd", cd);
    ps.printElement(null, "Amt", amt);
    ps.printElements(null, "Inf", infs);
  }
}
