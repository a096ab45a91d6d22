/*
 * Models an element holding one of two children, Cd (a code checked by ServiceLevel1Code) or Prtry
 * (text), through the nested ChoiceElement subclass. During parsing, the outer createChild asks
 * matches whether the tag is either alternative. If it is, the outer createChild returns a new
 * nested instance, and that instance's createChild builds the concrete child and stores it with
 * setElement under its tag name. Printing goes straight to the nested instance's printValue.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ServiceLevel2Choice extends EbicsRootElement {
   private static final long serialVersionUID = 1L;

   public static class ServiceLevel2Choice_C1 extends ChoiceElement {
      private static final long serialVersionUID = 1L;

      protected ServiceLevel2Choice_C1(String elementName, EbicsElement element) {
         super(elementName, element);
      }

      public ServiceLevel1Code getCd() {
         return get(ServiceLevel1Code.class, "Cd");
      }

      /**
       * The factories fix the element name to match the value's type, so code building a message
       * picks the alternative by calling fromCd or fromPrtry instead of passing a name.
       */
      public static ServiceLevel2Choice_C1 fromCd(ServiceLevel1Code cd) {
         return new ServiceLevel2Choice_C1("Cd", cd);
      }

      public Max35Text getPrtry() {
         return get(Max35Text.class, "Prtry");
      }

      public static ServiceLevel2Choice_C1 fromPrtry(Max35Text prtry) {
         return new ServiceLevel2Choice_C1("Prtry", prtry);
      }

      public ServiceLevel2Choice_C1() {
      }

      /**
       * Only checks namespace and tag name and creates nothing, so the outer element can decide to
       * open the choice before any object exists.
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
            if ("Cd".equals(localName) && parser.allowChild(0)) {
               // The name passed to setElement is the same key that getCd and getPrtry later pass
               // to get.
               return setElement(localName, new ServiceLevel1Code());
            }
            if ("Prtry".equals(localName) && parser.allowChild(0)) {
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

   @Override
   public String name() {
      return "ServiceLevel2Choice";
   }

   @Override
   protected void addNamespaceDecls(EbicsPrintStream ps) {
   }

   private ServiceLevel2Choice_C1 choice1;

   public ServiceLevel2Choice_C1 getChoice1() {
      return choice1;
   }

   public ServiceLevel2Choice(ServiceLevel2Choice_C1 choice1) {
      this.choice1 = choice1;
   }

   public ServiceLevel2Choice() {
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (ServiceLevel2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
         // A new nested instance is made for each accepted tag and replaces whatever choice1 held
         // before.
         choice1 = new ServiceLevel2Choice_C1();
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
      // Needs choice1 set, by the one-argument constructor or by parsing; with choice1 null this
      // throws NullPointerException.
      choice1.printValue(ps);
   }
}
