/*
 * Identifies a financial institution by one of two alternatives, a BIC or an Othr identification,
 * held in a nested ChoiceElement subclass. The outer element uses the static matches test to
 * recognise either tag, then creates an empty choice object at position 0 and returns it. The
 * choice's own createChild builds the actual BICIdentifier or OthrIdentification and records it
 * under its tag name with setElement. For output, the outer printValue calls the choice's
 * printValue directly rather than going through printElement.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Financial institution identification.
 * 
 */
public class FinancialInstitutionIdentificationSEPA3  extends EbicsElement {
   private static final long serialVersionUID = 1L;

   /**
    * The choice stores one element together with its tag name. The getters ask the base class for
    * the element under a given name, and the from factories build a choice that already holds a
    * BIC or an Othr.
    */
   public static class FinancialInstitutionIdentificationSEPA3_C1 extends ChoiceElement {
      private static final long serialVersionUID = 1L;

      protected FinancialInstitutionIdentificationSEPA3_C1(String elementName, EbicsElement element) {
         super(elementName, element);
      }

      /**
       * Business Identifier Code (BIC).
       */
      public BICIdentifier getBIC() { return get(BICIdentifier.class, "BIC"); }
      /**
       * The name BIC given here is the same key that getBIC looks up.
       */
      public static FinancialInstitutionIdentificationSEPA3_C1 fromBIC(BICIdentifier bic) {
         return new FinancialInstitutionIdentificationSEPA3_C1("BIC", bic);
      }

      /**
       * Unique and unambiguous identification of a party.
       */
      public OthrIdentification getOthr() { return get(OthrIdentification.class, "Othr"); }
      public static FinancialInstitutionIdentificationSEPA3_C1 fromOthr(OthrIdentification othr) {
         return new FinancialInstitutionIdentificationSEPA3_C1("Othr", othr);
      }

      public FinancialInstitutionIdentificationSEPA3_C1() {}

      // ---------------------------------------------------------------------

      static boolean matches(ElementParser parser, String uri, String localName) {
         // Static, so the outer element can test a tag before any choice object exists; it checks
         // only namespace and local name, not parser state.
         if (parser.isParentUri(uri)) {
            if ("BIC".equals(localName)) {
               return true;
            } else
            if ("Othr".equals(localName)) {
               return true;
            }
         }
         return false;
      }

      protected boolean isSubSequence() { return true; }

      protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
         if (parser.isParentUri(uri)) {
            // Both alternatives use position 0, the single slot of the choice, and the one created
            // is stored by its tag name.
            if ("BIC".equals(localName) && parser.allowChild(0)) {
               return setElement(localName, new BICIdentifier());
            }
            if ("Othr".equals(localName) && parser.allowChild(0)) {
               return setElement(localName, new OthrIdentification());
            }
         }
         return null;
      }

      protected void endElement(ElementParser parser) throws SAXException {
         parser.checkLastMandatory(0);
      }
   }   
   
   /**
    * FinancialInstitutionIdentificationSEPA3_C1.
    */
   private FinancialInstitutionIdentificationSEPA3_C1 choice1;  // 1:1
   public FinancialInstitutionIdentificationSEPA3_C1 getChoice1() { return choice1; }
   
   public FinancialInstitutionIdentificationSEPA3(FinancialInstitutionIdentificationSEPA3_C1 choice1) {
      this.choice1 = choice1;
   }
   public FinancialInstitutionIdentificationSEPA3() {}

   // ------------------------------------------------------------------------

   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
      // The choice object is returned empty; its own createChild is what builds BIC or Othr.
      if (FinancialInstitutionIdentificationSEPA3_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
         return choice1 = new FinancialInstitutionIdentificationSEPA3_C1();
      }
      return null;
   }

   protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
   }

   protected void printValue(EbicsPrintStream ps) {
      // No wrapping element is written for the choice; the nested printValue is called directly.
      choice1.printValue(ps);
   }

}
