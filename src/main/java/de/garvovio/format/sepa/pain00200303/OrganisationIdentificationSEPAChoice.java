/*
 * Organisation identification holding one of two alternatives, a BICOrBEI identifier or an Othr
 * generic identification, inside the nested choice class. The outer element accepts a tag only
 * when the choice's static matches method recognises it, and then returns an empty choice. The
 * choice's own createChild builds the chosen element and records its name through setElement.
 * printValue hands the whole output to the choice.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSEPAChoice extends EbicsElement {

   private static final long serialVersionUID = 1L;

   /**
    * Both alternatives pass 0 to allowChild, unlike GroupHeaderSEPA's choice, where the second
    * alternative passes -1 and 0.
    */
   public static class OrganisationIdentificationSEPAChoice_C1 extends ChoiceElement {

      private static final long serialVersionUID = 1L;

      protected OrganisationIdentificationSEPAChoice_C1(String elementName, EbicsElement element) {
         super(elementName, element);
      }

      public AnyBICIdentifier getBICOrBEI() {
         return get(AnyBICIdentifier.class, "BICOrBEI");
      }

      /**
       * Factory pair for building in code: each factory wraps one element under the tag name that
       * the matching getter later uses for lookup.
       */
      public static OrganisationIdentificationSEPAChoice_C1 fromBICOrBEI(AnyBICIdentifier bICOrBEI) {
         return new OrganisationIdentificationSEPAChoice_C1("BICOrBEI", bICOrBEI);
      }

      public GenericOrganisationIdentification1 getOthr() {
         return get(GenericOrganisationIdentification1.class, "Othr");
      }

      public static OrganisationIdentificationSEPAChoice_C1 fromOthr(GenericOrganisationIdentification1 othr) {
         return new OrganisationIdentificationSEPAChoice_C1("Othr", othr);
      }

      public OrganisationIdentificationSEPAChoice_C1() {
      }

      /**
       * Used by the outer class before a choice exists. It tests only the namespace and the name,
       * and leaves position rules to the later allowChild call.
       */
      static boolean matches(ElementParser parser, String uri, String localName) {
         if (parser.isParentUri(uri)) {
            if ("BICOrBEI".equals(localName)) return true;
            if ("Othr".equals(localName)) return true;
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
            if ("BICOrBEI".equals(localName) && parser.allowChild(0)) return setElement(localName, new AnyBICIdentifier());
            if ("Othr".equals(localName) && parser.allowChild(0)) return setElement(localName, new GenericOrganisationIdentification1());
         }
         return null;
      }

      @Override
      protected void endElement(ElementParser parser) throws SAXException {
         parser.checkLastMandatory(0);
      }

   }

   private OrganisationIdentificationSEPAChoice_C1 choice1;

   public OrganisationIdentificationSEPAChoice_C1 getChoice1() {
      return choice1;
   }

   /**
    * There is no setter for choice1, so apart from parsing this constructor is its only source.
    */
   public OrganisationIdentificationSEPAChoice(OrganisationIdentificationSEPAChoice_C1 choice1) {
      this.choice1 = choice1;
   }

   public OrganisationIdentificationSEPAChoice() {
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      // The namespace test happens inside matches, so no separate isParentUri guard is needed
      // here.
      if (OrganisationIdentificationSEPAChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new OrganisationIdentificationSEPAChoice_C1();
      return null;
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
   }

   @Override
   protected void printValue(EbicsPrintStream ps) {
      // There is no null guard here, unlike in GroupHeaderSEPA, so choice1 must be set through the
      // constructor or by parsing before printing.
      choice1.printValue(ps);
   }

}
