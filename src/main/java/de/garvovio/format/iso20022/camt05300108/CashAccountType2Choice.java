/*
 * Represents an account type given either as a code or as proprietary text. The outer element
 * holds one CashAccountType2Choice_C1 wrapper, which in turn holds whichever alternative, Cd or
 * Prtry, appeared. The outer createChild uses the static matches test to decide whether a tag
 * belongs to the choice and creates an empty wrapper. The wrapper's own createChild then stores
 * the actual child under its tag name through setElement. fromCd and fromPrtry build a wrapper
 * that already holds one alternative.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountType2Choice extends EbicsElement {

   private static final long serialVersionUID = 1L;

   public static class CashAccountType2Choice_C1 extends ChoiceElement {

      private static final long serialVersionUID = 1L;

      protected CashAccountType2Choice_C1(String elementName, EbicsElement element) {
         super(elementName, element);
      }

      public ExternalCashAccountType1Code getCd() {
         return this.get(ExternalCashAccountType1Code.class, "Cd");
      }

      /**
       * The name given here must equal the one getCd reads with, so a hand-built choice answers to
       * getCd.
       */
      public static CashAccountType2Choice_C1 fromCd(ExternalCashAccountType1Code cd) {
         return new CashAccountType2Choice_C1("Cd", cd);
      }

      public Max35Text getPrtry() {
         return this.get(Max35Text.class, "Prtry");
      }

      public static CashAccountType2Choice_C1 fromPrtry(Max35Text prtry) {
         return new CashAccountType2Choice_C1("Prtry", prtry);
      }

      public CashAccountType2Choice_C1() {
      }

      /**
       * Checks the name and namespace only, without the parser's position, so the outer element
       * can decide before any wrapper exists.
       */
      static boolean matches(ElementParser parser, String uri, String localName) {
         if (parser.isParentUri(uri)) {
            if ("Cd".equals(localName)) return true;
            if ("Prtry".equals(localName)) return true;
         }
         return false;
      }

      @Override
      protected boolean isSubSequence() {
         return true;
      }

      @Override
      protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
         if (parser.isParentUri(uri)) {
            // Both alternatives use slot 0 because they are exclusive options of a single choice.
            if ("Cd".equals(localName) && parser.allowChild(0)) {
               return setElement(localName, new ExternalCashAccountType1Code());
            } if ("Prtry".equals(localName) && parser.allowChild(0)) {
               return setElement(localName, new Max35Text());
            }
         }
         return null;
      }

      @Override
      protected void endElement(ElementParser parser) throws SAXException {
         parser.checkLastMandatory(0);
      }

   }

   private CashAccountType2Choice_C1 choice1;

   public CashAccountType2Choice_C1 getChoice1() {
      return this.choice1;
   }

   public CashAccountType2Choice(CashAccountType2Choice_C1 choice1) {
      this.choice1 = choice1;
   }

   public CashAccountType2Choice() {
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      // The wrapper starts empty. Its own createChild later stores the Cd or Prtry element through
      // setElement.
      if (CashAccountType2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      	return choice1 = new CashAccountType2Choice_C1();
      }
      return null;
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
   }

   /**
    * Delegates to the wrapper without a tag of its own. choice1 must therefore be set, by the
    * constructor or by parsing, before printing.
    */
   @Override
   protected void printValue( EbicsPrintStream ps ) {
      choice1.printValue(ps);
   }

}
