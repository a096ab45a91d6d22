/*
 * Records a cash deposit as a note denomination, a number of notes and a total amount. All three
 * are required and are set only through the three-argument constructor or by parsing, since there
 * are no setters. The three values are stored and written independently of one another.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashDeposit1 extends EbicsElement {

   private static final long serialVersionUID = 1L;

   private ActiveCurrencyAndAmount noteDnmtn;

   public ActiveCurrencyAndAmount getNoteDnmtn() {
      return this.noteDnmtn;
   }

   private Max15NumericText nbOfNotes;

   public Max15NumericText getNbOfNotes() {
      return this.nbOfNotes;
   }

   private ActiveCurrencyAndAmount amt;

   public ActiveCurrencyAndAmount getAmt() {
      return this.amt;
   }

   public CashDeposit1(ActiveCurrencyAndAmount noteDnmtn, Max15NumericText nbOfNotes, ActiveCurrencyAndAmount amt) {
      this.noteDnmtn = noteDnmtn;
      this.nbOfNotes = nbOfNotes;
      this.amt = amt;
   }

   public CashDeposit1() {
   }

   /**
    * Children map to slots 0, 1 and 2 in the order NoteDnmtn, NbOfNotes, Amt. Other names, or
    * names outside the parent namespace, return null.
    */
   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("NoteDnmtn".equals(localName) && parser.allowChild(0)) {
         	return noteDnmtn = new ActiveCurrencyAndAmount();
         } if ("NbOfNotes".equals(localName) && parser.allowChild(1)) {
         	return nbOfNotes = new Max15NumericText();
         } if ("Amt".equals(localName) && parser.allowChild(2)) {
         	return amt = new ActiveCurrencyAndAmount();
         }
      }
      return null;
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // Index 2, Amt, closes the required sequence and matches the three constructor arguments.
      parser.checkLastMandatory(2);
   }

   /**
    * The output order NoteDnmtn, NbOfNotes, Amt follows slots 0 to 2 used when parsing.
    */
   @Override
   protected void printValue( EbicsPrintStream ps ) {
      ps.printElement(null, "NoteDnmtn", this.noteDnmtn);
      ps.printElement(null, "NbOfNotes", this.nbOfNotes);
      ps.printElement(null, "Amt", this.amt);
   }

}
