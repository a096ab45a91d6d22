/*
 * Describes an account through five children: an identification choice that only the constructor
 * or parsing can set, plus type, currency, name and proxy, which have setters. createChild creates
 * an empty object for each recognized name once allowChild permits it, stores it in the field and
 * returns it. endElement then has the parser check index 0, and printValue writes the children in
 * the order Id, Tp, Ccy, Nm, Prxy.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccount38
  extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  private AccountIdentification4Choice id;
  private CashAccountType2Choice tp;
  private ActiveOrHistoricCurrencyCode ccy;
  private Max70Text nm;
  private ProxyAccountIdentification1 prxy;

  /**
   * id has no setter; it comes only from the one-argument constructor or from parsing.
   */
  public AccountIdentification4Choice getId()
  {
    return this.id;
  }

  public CashAccountType2Choice getTp() {
    return this.tp;
  }

  public void setTp(CashAccountType2Choice tp) {
    this.tp = tp;
  }

  public ActiveOrHistoricCurrencyCode getCcy() {
    return this.ccy;
  }

  public void setCcy(ActiveOrHistoricCurrencyCode ccy) {
    this.ccy = ccy;
  }

  public Max70Text getNm() {
    return this.nm;
  }

  public void setNm(Max70Text nm) {
    this.nm = nm;
  }

  public ProxyAccountIdentification1 getPrxy() {
    return this.prxy;
  }

  public void setPrxy(ProxyAccountIdentification1 prxy) {
    this.prxy = prxy;
  }

  public CashAccount38(AccountIdentification4Choice id)
  {
    this.id = id;
  }

  public CashAccount38()
  {
  }

  protected EbicsElement createChild(ElementParser parser, String schemaNamespace, String elementName, String local) throws SAXException
  {
    if (parser.isParentUri(schemaNamespace)) {
      if (("Id".equals(elementName)) && (parser.allowChild(0))) {
        this.id = new AccountIdentification4Choice();
        return this.id;
      }

      if (("Tp".equals(elementName)) && (parser.allowChild(1))) {
        this.tp = new CashAccountType2Choice();
        return this.tp;
      }

      // Ccy, Nm and Prxy pass 0 together with their position 2 to 4 to allowChild, while Id and Tp
      // each pass only their own index.
      if (("Ccy".equals(elementName)) && (parser.allowChild(0, 2))) {
        this.ccy = new ActiveOrHistoricCurrencyCode();
        return this.ccy;
      }

      if (("Nm".equals(elementName)) && (parser.allowChild(0, 3))) {
        this.nm = new Max70Text();
        return this.nm;
      }

      if (("Prxy".equals(elementName)) && (parser.allowChild(0, 4))) {
        this.prxy = new ProxyAccountIdentification1();
        return this.prxy;
      }

    }

    return null;
  }

  /**
   * Checks index 0, the Id slot, which has no setter and so is filled only by the constructor or
   * by createChild.
   */
  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  /**
   * The printing order matches the index order used in createChild.
   */
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Id", this.id);
    ps.printElement(null, "Tp", this.tp);
    ps.printElement(null, "Ccy", this.ccy);
    ps.printElement(null, "Nm", this.nm);
    ps.printElement(null, "Prxy", this.prxy);
  }
}
