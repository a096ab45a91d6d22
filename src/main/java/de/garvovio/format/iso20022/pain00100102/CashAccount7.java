/*
 * Account element built from its Id, Tp, Ccy and Nm children. During parsing, createChild creates
 * each child, stores it in its field and returns it for the parser to fill. endElement then asks
 * the parser to check the mandatory Id slot, and printValue writes the four fields back in the
 * same order. Id has no setter, so it is set only by the one-argument constructor or by parsing.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Cash account with its identification, type, currency and name.
 * <br/>
 * @see EbicsRootElement
 */
public class CashAccount7 extends EbicsRootElement {
 private static final long serialVersionUID = 1L;

 @Override
 public String name() { return "CashAccount7"; }

 /**
  * Left empty, so writing this element adds no namespace declarations of its own.
  */
 @Override
 protected void addNamespaceDecls(EbicsPrintStream ps) {}

 private AccountIdentification3Choice id;
 public AccountIdentification3Choice getId() { return id; }

 private CashAccountType2 tp;
 public CashAccountType2 getTp() { return tp; }
 public void setTp(CashAccountType2 tp) {
  this.tp = tp;
 }

 private CurrencyCode ccy;
 public CurrencyCode getCcy() { return ccy; }
 public void setCcy(CurrencyCode ccy) {
  this.ccy = ccy;
 }

 private Max70Text nm;
 public Max70Text getNm() { return nm; }
 public void setNm(Max70Text nm) {
  this.nm = nm;
 }

 public CashAccount7(AccountIdentification3Choice id) { this.id = id;
 }

 public CashAccount7() {}

 /**
  * Each accepted name is tied to the positions it gives parser.allowChild (Id 0, Tp 1, Ccy 0 and
  * 2, Nm 0 and 3). A foreign namespace, an unknown name or a refused position returns null.
  */
 @Override
 protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
  if(parser.isParentUri(uri)) {
   if ("Id".equals(localName) && parser.allowChild(0))
    return id = new AccountIdentification3Choice();
   if ("Tp".equals(localName) && parser.allowChild(1))
    return tp = new CashAccountType2();
   if ("Ccy".equals(localName) && parser.allowChild(0, 2))
    return ccy = new CurrencyCode();
   if ("Nm".equals(localName) && parser.allowChild(0, 3))
    return nm = new Max70Text();
  }
  return null;
 }

 @Override
 protected void endElement(ElementParser parser) throws SAXException {
  parser.checkLastMandatory(0);
 }

 @Override
 protected void printValue(EbicsPrintStream ps) {
  ps.printElement(null, "Id", id);
  ps.printElement(null, "Tp", tp);
  ps.printElement(null, "Ccy", ccy);
  ps.printElement(null, "Nm", nm);
 }
}
