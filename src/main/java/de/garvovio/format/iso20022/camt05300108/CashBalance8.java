/*
 * Describes one balance with a required type, amount, credit/debit indicator and date, plus two
 * repeatable lists: credit lines between the type and the amount, and availabilities at the end.
 * Single children are stored in fields as they are matched. Repeated children are appended to
 * lists that start empty and are returned directly by their getters, so callers building a balance
 * add entries to those lists. endElement checks the required part, and printValue writes
 * everything in slot order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CashBalance8 extends EbicsElement {

   private static final long serialVersionUID = 1L;

   private BalanceType13 tp;

   public BalanceType13 getTp() {
      return this.tp;
   }

   /**
    * Starts empty and is not touched by the constructor. Each parsed CdtLine adds one entry in
    * document order.
    */
   private List<CreditLine3> cdtLines = new ArrayList<CreditLine3>(0);

   public List<CreditLine3> getCdtLines() {
      return this.cdtLines;
   }

   private ActiveOrHistoricCurrencyAndAmount amt;

   public ActiveOrHistoricCurrencyAndAmount getAmt() {
      return this.amt;
   }

   private CreditDebitCode cdtDbtInd;

   public CreditDebitCode getCdtDbtInd() {
      return this.cdtDbtInd;
   }

   private DateAndDateTime2Choice dt;

   public DateAndDateTime2Choice getDt() {
      return this.dt;
   }

   private List<CashAvailability1> avlbtys = new ArrayList<CashAvailability1>(0);

   public List<CashAvailability1> getAvlbtys() {
      return this.avlbtys;
   }

   public CashBalance8(BalanceType13 tp, ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode cdtDbtInd, DateAndDateTime2Choice dt) {
      this.tp = tp;
      this.amt = amt;
      this.cdtDbtInd = cdtDbtInd;
      this.dt = dt;
   }

   public CashBalance8() {
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("Tp".equals(localName) && parser.allowChild(0)) {
         	return tp = new BalanceType13();
         } if ("CdtLine".equals(localName) && parser.allowOrIsChild(1)) {
            // Repeating slot 1 uses allowOrIsChild instead of allowChild, and every match appends
            // a new CreditLine3. For example, three CdtLine tags yield a list of three.
            CreditLine3 toReturn = new CreditLine3();
            cdtLines.add(toReturn);
            return toReturn;
         } if ("Amt".equals(localName) && parser.allowChild(0, 2)) {
         	return amt = new ActiveOrHistoricCurrencyAndAmount();
         } if ("CdtDbtInd".equals(localName) && parser.allowChild(3)) {
         	return cdtDbtInd = new CreditDebitCode();
         } if ("Dt".equals(localName) && parser.allowChild(4)) {
         	return dt = new DateAndDateTime2Choice();
         } if ("Avlbty".equals(localName) && parser.allowOrIsChild(5)) {
            // Slot 5 is repeatable like slot 1. Each Avlbty tag adds one CashAvailability1 to the
            // end of the list.
            CashAvailability1 toReturn = new CashAvailability1();
            avlbtys.add(toReturn);
            return toReturn;
         }
      }
      return null;
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // Index 4, Dt, is the last of the four children the full constructor requires. The Avlbty
      // list at slot 5 may stay empty.
      parser.checkLastMandatory(4);
   }

   @Override
   protected void printValue( EbicsPrintStream ps ) {
      ps.printElement(null, "Tp", this.tp);
      // printElements writes one CdtLine tag per list entry, in list order.
      ps.printElements(null, "CdtLine", this.cdtLines);
      ps.printElement(null, "Amt", this.amt);
      ps.printElement(null, "CdtDbtInd", this.cdtDbtInd);
      ps.printElement(null, "Dt", this.dt);
      ps.printElements(null, "Avlbty", this.avlbtys);
   }

}
