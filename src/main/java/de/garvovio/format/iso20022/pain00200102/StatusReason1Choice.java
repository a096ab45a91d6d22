/*
 * Models an element holding one of two children: Cd, checked by TransactionRejectReason2Code, or
 * Prtry, holding text. The outer createChild uses matches to spot either tag and opens a nested
 * ChoiceElement for it. The nested createChild then builds the concrete child and registers it
 * through setElement under its tag name. When printing, the outer element hands over to the nested
 * instance.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class StatusReason1Choice extends EbicsRootElement {
   private static final long serialVersionUID = 1L;

   public static class StatusReason1Choice_C1 extends ChoiceElement {
      private static final long serialVersionUID = 1L;

      protected StatusReason1Choice_C1(String elementName, EbicsElement element) {
         super(elementName, element);
      }

      /**
       * get is given both the expected class and the tag name, so getCd and getPrtry each look up
       * only their own alternative.
       */
      public TransactionRejectReason2Code getCd() {
         return get(TransactionRejectReason2Code.class, "Cd");
      }

      public static StatusReason1Choice_C1 fromCd(TransactionRejectReason2Code cd) {
         return new StatusReason1Choice_C1("Cd", cd);
      }

      public Max35Text getPrtry() {
         return get(Max35Text.class, "Prtry");
      }

      public static StatusReason1Choice_C1 fromPrtry(Max35Text prtry) {
         return new StatusReason1Choice_C1("Prtry", prtry);
      }

      public StatusReason1Choice_C1() {
      }

      /**
       * Accepts either name only in the namespace isParentUri allows, and builds nothing; building
       * is left to createChild.
       */
      static boolean matches(ElementParser parser, String uri, String localName) {
         if (parser.isParentUri(uri)) {
            if ("Cd".equals(localName)) {
               return true;
            }
            if ("Prtry".equals(localName)) {
               return true;
            }
         }
         return false;
      }

      @Override
      protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
         if (parser.isParentUri(uri)) {
            // Both branches pass the same argument 0 to allowChild, since Cd and Prtry stand in
            // the same place.
            if ("Cd".equals(localName) && parser.allowChild(0)) {
               return setElement(localName, new TransactionRejectReason2Code());
            }
            if ("Prtry".equals(localName) && parser.allowChild(0)) {
               return setElement(localName, new Max35Text());
            }
         }
         return null;
      }

      @Override
      protected void endElement(ElementParser parser) throws SAXException {
         // Runs checkLastMandatory(0) when the chosen child's enclosing element closes.
         parser.checkLastMandatory(0);
      }
   }

   @Override
   public String name() {
      return "StatusReason1Choice";
   }

   @Override
   protected void addNamespaceDecls(EbicsPrintStream ps) {
   }

   private StatusReason1Choice_C1 choice1;

   public StatusReason1Choice_C1 getChoice1() {
      return choice1;
   }

   public StatusReason1Choice(StatusReason1Choice_C1 choice1) {
      this.choice1 = choice1;
   }

   public StatusReason1Choice() {
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (StatusReason1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
         // Each accepted tag makes a fresh nested instance, replacing any earlier choice1.
         choice1 = new StatusReason1Choice_C1();
         return choice1;
      }
      return null;
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
   }

   @Override
   protected void printValue(EbicsPrintStream ps) {
      // choice1 must be set, by the one-argument constructor or by parsing, or this line throws
      // NullPointerException.
      choice1.printValue(ps);
   }
}
