/*
 * Models a bank transaction code as a mandatory Cd text plus an optional Issr text, filled either
 * by the constructor or by SAX parsing. During parsing, createChild creates the matching Max35Text
 * for each child in the parent's namespace and stores it in its field. endElement then checks the
 * required part, and printValue writes both children back in the same order.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryBankTransactionCodeStructure1 extends EbicsElement {

   private static final long serialVersionUID = 1L;

   /**
    * Cd has no setter, so outside parsing only the one-argument constructor sets it.
    */
   private Max35Text cd;
   public Max35Text getCd() {return cd;}

   private Max35Text issr;
   public Max35Text getIssr() {return issr;}
   public void setIssr(Max35Text issr) {this.issr = issr;}

   public ProprietaryBankTransactionCodeStructure1(Max35Text cd) {
      this.cd = cd;
   }

   public ProprietaryBankTransactionCodeStructure1() {}

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      // A child from another namespace falls through to the final return null.
      if (parser.isParentUri(uri)) {
         // Position 0 for Cd and 1 for Issr follow their order in printValue.
         if ("Cd".equals(localName) && parser.allowChild(0)) {
            return cd=new Max35Text();
         }
         if ("Issr".equals(localName) && parser.allowChild(1)) {
            return issr=new Max35Text();
         }
      }
      return null;
   }
   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // 0 is the position of Cd, the only child the constructor requires.
      parser.checkLastMandatory(0);
   }
   @Override
   protected void printValue(EbicsPrintStream ps) {
      ps.printElement(null, "Cd", cd);
      ps.printElement(null, "Issr", issr);
   }
}
