/*
 * Describes a cash account with the same layout as the smaller account type plus an owner party
 * and a servicing institution. Id is required and set by the one-argument constructor, and the six
 * other children are optional with setters. Parsing maps each child name to a slot and stores a
 * new child in the matching field. endElement checks the required part, and printValue writes all
 * seven fields in slot order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccount39 extends EbicsElement {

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

   /**
    * Optional owner, parsed at slot 5 and printed after Prxy.
    */
   private PartyIdentification135 ownr;

   public PartyIdentification135 getOwnr() {
      return this.ownr;
   }

   public void setOwnr(PartyIdentification135 ownr) {
      this.ownr = ownr;
   }

   /**
    * Optional servicer, parsed at slot 6 and printed last.
    */
   private BranchAndFinancialInstitutionIdentification6 svcr;

   public BranchAndFinancialInstitutionIdentification6 getSvcr() {
      return this.svcr;
   }

   public void setSvcr(BranchAndFinancialInstitutionIdentification6 svcr) {
      this.svcr = svcr;
   }

   public CashAccount39(AccountIdentification4Choice id) {
      this.id = id;
   }

   public CashAccount39() {
   }

   /**
    * Id and Tp use single-slot checks at 0 and 1, while Ccy, Nm, Prxy, Ownr and Svcr pass 0 with
    * their positions 2 to 6. A match overwrites the field with a new empty child, and any other
    * name, or a name outside the parent namespace, returns null.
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
         } if ("Ownr".equals(localName) && parser.allowChild(0, 5)) {
         	return ownr = new PartyIdentification135();
         } if ("Svcr".equals(localName) && parser.allowChild(0, 6)) {
         	return svcr = new BranchAndFinancialInstitutionIdentification6();
         }
      }
      return null;
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // Index 0 is passed because Id is the only child the one-argument constructor requires.
      parser.checkLastMandatory(0);
   }

   /**
    * The output order Id, Tp, Ccy, Nm, Prxy, Ownr, Svcr matches slots 0 to 6 in createChild.
    */
   @Override
   protected void printValue( EbicsPrintStream ps ) {
      ps.printElement(null, "Id", this.id);
      ps.printElement(null, "Tp", this.tp);
      ps.printElement(null, "Ccy", this.ccy);
      ps.printElement(null, "Nm", this.nm);
      ps.printElement(null, "Prxy", this.prxy);
      ps.printElement(null, "Ownr", this.ownr);
      ps.printElement(null, "Svcr", this.svcr);
   }

}
