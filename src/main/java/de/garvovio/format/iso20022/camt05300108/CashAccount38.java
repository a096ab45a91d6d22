/*
 * Models a cash account whose Id is required and whose type, currency, name and proxy are
 * optional. The one-argument constructor takes only the Id, and setters fill the rest. During
 * parsing, createChild creates and stores each child as its tag is matched and endElement checks
 * the required part. printValue writes the five fields in the same order as the slots used for
 * parsing.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccount38 extends EbicsElement {

   private static final long serialVersionUID = 1L;

   private AccountIdentification4Choice id;

   public AccountIdentification4Choice getId() {
      return this.id;
   }

   private CashAccountType2Choice tp;

   public CashAccountType2Choice getTp() {
      return this.tp;
   }

   public void setTp(CashAccountType2Choice tp) {
      this.tp = tp;
   }

   private ActiveOrHistoricCurrencyCode ccy;

   public ActiveOrHistoricCurrencyCode getCcy() {
      return this.ccy;
   }

   public void setCcy(ActiveOrHistoricCurrencyCode ccy) {
      this.ccy = ccy;
   }

   private Max70Text nm;

   public Max70Text getNm() {
      return this.nm;
   }

   public void setNm(Max70Text nm) {
      this.nm = nm;
   }

   private ProxyAccountIdentification1 prxy;

   public ProxyAccountIdentification1 getPrxy() {
      return this.prxy;
   }

   public void setPrxy(ProxyAccountIdentification1 prxy) {
      this.prxy = prxy;
   }

   public CashAccount38(AccountIdentification4Choice id) {
      this.id = id;
   }

   public CashAccount38() {
   }

   /**
    * Id uses allowChild(0) and Tp allowChild(1), while Ccy, Nm and Prxy pass 0 together with their
    * own positions 2 to 4. Each match replaces the field with a fresh empty child that is returned
    * to the parser, and names outside the parent namespace give null.
    */
   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("Id".equals(localName) && parser.allowChild(0)) {
         	return id = new AccountIdentification4Choice();
         } if ("Tp".equals(localName) && parser.allowChild(1)) {
         	return tp = new CashAccountType2Choice();
         } if ("Ccy".equals(localName) && parser.allowChild(0, 2)) {
         	return ccy = new ActiveOrHistoricCurrencyCode();
         } if ("Nm".equals(localName) && parser.allowChild(0, 3)) {
         	return nm = new Max70Text();
         } if ("Prxy".equals(localName) && parser.allowChild(0, 4)) {
         	return prxy = new ProxyAccountIdentification1();
         }
      }
      return null;
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // Index 0, Id, is the only child the one-argument constructor requires.
      parser.checkLastMandatory(0);
   }

   /**
    * Fields are written in slot order 0 to 4: Id, Tp, Ccy, Nm, Prxy.
    */
   @Override
   protected void printValue( EbicsPrintStream ps ) {
      ps.printElement(null, "Id", this.id);
      ps.printElement(null, "Tp", this.tp);
      ps.printElement(null, "Ccy", this.ccy);
      ps.printElement(null, "Nm", this.nm);
      ps.printElement(null, "Prxy", this.prxy);
   }

}
