/*
 * Pairs an availability date choice with an amount and a credit/debit indicator. All three are
 * required and are given together in the full constructor. Parsing fills them in the order Dt,
 * Amt, CdtDbtInd at slots 0 to 2, and printing writes them in that order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAvailability1 extends EbicsElement {

   private static final long serialVersionUID = 1L;

   private CashAvailabilityDate1Choice dt;

   public CashAvailabilityDate1Choice getDt() {
      return this.dt;
   }

   private ActiveOrHistoricCurrencyAndAmount amt;

   public ActiveOrHistoricCurrencyAndAmount getAmt() {
      return this.amt;
   }

   private CreditDebitCode cdtDbtInd;

   public CreditDebitCode getCdtDbtInd() {
      return this.cdtDbtInd;
   }

   public CashAvailability1(CashAvailabilityDate1Choice dt, ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode cdtDbtInd) {
      this.dt = dt;
      this.amt = amt;
      this.cdtDbtInd = cdtDbtInd;
   }

   public CashAvailability1() {
   }

   /**
    * Each of the three names maps to its own single slot. A match stores a fresh child in its
    * field, and anything else returns null.
    */
   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("Dt".equals(localName) && parser.allowChild(0)) {
         	return dt = new CashAvailabilityDate1Choice();
         } if ("Amt".equals(localName) && parser.allowChild(1)) {
         	return amt = new ActiveOrHistoricCurrencyAndAmount();
         } if ("CdtDbtInd".equals(localName) && parser.allowChild(2)) {
         	return cdtDbtInd = new CreditDebitCode();
         }
      }
      return null;
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // Index 2, CdtDbtInd, is the last required child and matches the three-argument constructor.
      parser.checkLastMandatory(2);
   }

   @Override
   protected void printValue( EbicsPrintStream ps ) {
      ps.printElement(null, "Dt", this.dt);
      ps.printElement(null, "Amt", this.amt);
      ps.printElement(null, "CdtDbtInd", this.cdtDbtInd);
   }

}
