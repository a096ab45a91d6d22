/*
 * Expresses when funds become available, either as a signed day count or as an actual ISO date.
 * The outer element holds a CashAvailabilityDate1Choice_C1 wrapper, and the wrapper holds the
 * alternative it was built or parsed with. The outer createChild asks matches whether a tag
 * belongs to the choice, and the wrapper's createChild stores the chosen element by name. Printing
 * is delegated entirely to the wrapper.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAvailabilityDate1Choice extends EbicsElement {

   private static final long serialVersionUID = 1L;

   public static class CashAvailabilityDate1Choice_C1 extends ChoiceElement {

      private static final long serialVersionUID = 1L;

      protected CashAvailabilityDate1Choice_C1(String elementName, EbicsElement element) {
         super(elementName, element);
      }

      public Max15PlusSignedNumericText getNbOfDays() {
         return this.get(Max15PlusSignedNumericText.class, "NbOfDays");
      }

      /**
       * Builds a wrapper by hand. The name NbOfDays recorded with the element is the same name
       * getNbOfDays reads, so the two must stay equal.
       */
      public static CashAvailabilityDate1Choice_C1 fromNbOfDays(Max15PlusSignedNumericText nbOfDays) {
         return new CashAvailabilityDate1Choice_C1("NbOfDays", nbOfDays);
      }

      public ISODate getActlDt() {
         return this.get(ISODate.class, "ActlDt");
      }

      /**
       * Same pattern for the date alternative: the name ActlDt must match the one getActlDt uses.
       */
      public static CashAvailabilityDate1Choice_C1 fromActlDt(ISODate actlDt) {
         return new CashAvailabilityDate1Choice_C1("ActlDt", actlDt);
      }

      public CashAvailabilityDate1Choice_C1() {
      }

      /**
       * Tests only the namespace and the two alternative names, so the outer element can recognise
       * the choice before creating the wrapper.
       */
      static boolean matches(ElementParser parser, String uri, String localName) {
         if (parser.isParentUri(uri)) {
            if ("NbOfDays".equals(localName)) return true;
            if ("ActlDt".equals(localName)) return true;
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
            // Both alternatives share slot 0, since only one of them forms the choice. The element
            // is stored under localName, which is the key the getters read.
            if ("NbOfDays".equals(localName) && parser.allowChild(0)) {
               return setElement(localName, new Max15PlusSignedNumericText());
            } if ("ActlDt".equals(localName) && parser.allowChild(0)) {
               return setElement(localName, new ISODate());
            }
         }
         return null;
      }

      @Override
      protected void endElement(ElementParser parser) throws SAXException {
         parser.checkLastMandatory(0);
      }

   }

   private CashAvailabilityDate1Choice_C1 choice1;

   public CashAvailabilityDate1Choice_C1 getChoice1() {
      return this.choice1;
   }

   public CashAvailabilityDate1Choice(CashAvailabilityDate1Choice_C1 choice1) {
      this.choice1 = choice1;
   }

   public CashAvailabilityDate1Choice() {
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      // The wrapper is created empty here and receives its NbOfDays or ActlDt element through its
      // own createChild.
      if (CashAvailabilityDate1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
      	return choice1 = new CashAvailabilityDate1Choice_C1();
      }
      return null;
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
   }

   /**
    * choice1 is dereferenced directly, so it must be set by the constructor or by parsing before
    * printing.
    */
   @Override
   protected void printValue( EbicsPrintStream ps ) {
      choice1.printValue(ps);
   }

}
