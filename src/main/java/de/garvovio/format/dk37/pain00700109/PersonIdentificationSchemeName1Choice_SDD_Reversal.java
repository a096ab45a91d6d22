/*
 * Same choice structure as the general scheme-name choice, narrowed to one alternative: only a
 * proprietary text, Prtry, is accepted, and its value must equal "SEPA". The outer createChild
 * creates the C1 wrapper when C1.matches sees Prtry. The wrapper then stores a C1_L1 through
 * setElement, and C1_L1 checks the value when its element closes. Printing delegates to the
 * wrapper's printValue.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PersonIdentificationSchemeName1Choice_SDD_Reversal
   extends
      EbicsElement
{
   private static final long serialVersionUID = 1L;



   public static class C1
      extends
         ChoiceElement
   {
      private static final long serialVersionUID = 1L;

      public static class C1_L1
         extends
            Max35Text
      {

         private static final long serialVersionUID = 1L;

         public C1_L1(String value)
         {
            super(value);
         }

         public C1_L1()
         {
            super();
         }

         /**
          * Holds the single permitted value. Membership uses String equality, so "SEPA" passes
          * while "sepa" or " SEPA" is rejected.
          */
         private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(1);
         static
         {
            ALLOWED_VALUES.add("SEPA");
         }

         @Override
         protected void endElement(ElementParser parser)
            throws
               SAXException
         {
            // The base handling runs before the membership test, which reads the inherited value.
            // A rejected value raises SAXParseException with the parser's locator, so the error
            // carries the position in the input.
            super.endElement(parser);
            if (!ALLOWED_VALUES.contains(value))
            {
               throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
            }
         }
      }



      protected C1(String elementName, EbicsElement element)
      {
         super(elementName, element);
      }

      public C1_L1 getPrtry()
      {
         return get(C1_L1.class, "Prtry");
      }

      /**
       * Builds a choice holding the restricted text under the name "Prtry", the key getPrtry looks
       * up.
       */
      public static C1 fromPrtry(C1_L1 prtry)
      {
         return new C1("Prtry", prtry);
      }

      public C1()
      {
         super();
      }

      static boolean matches(ElementParser parser, String uri, String localName)
      {
         // Only Prtry starts this choice. A Cd element is not matched, so the outer createChild
         // returns null for it.
         if (parser.isParentUri(uri) && "Prtry".equals(localName))
         {
            return true;
         }
         return false;
      }



      @Override
      protected boolean isSubSequence()
      {
         return true;
      }

      @Override
      protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
         throws
            SAXException
      {
         // Name, namespace and position 0 are checked together. The child is a C1_L1, so its value
         // test runs when that element closes.
         if (parser.isParentUri(uri) && "Prtry".equals(localName) && parser.allowChild(0))
         {
            return setElement(localName, new C1_L1());
         }
         return null;
      }

      @Override
      protected void endElement(ElementParser parser)
         throws
            SAXException
      {
         parser.checkLastMandatory(0);
      }

   }



   private C1 choice1;



   public C1 getChoice1()
   {
      return choice1;
   }

   public PersonIdentificationSchemeName1Choice_SDD_Reversal(C1 choice1)
   {
      this.choice1 = choice1;
   }

   public PersonIdentificationSchemeName1Choice_SDD_Reversal()
   {
   }



   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws
         SAXException
   {
      if (C1.matches(parser, uri, localName) && parser.allowChild(0))
      {
         return choice1 = new C1();
      }
      return null;
   }

   @Override
   protected void endElement(ElementParser parser)
      throws
         SAXException
   {
      // 0 is the position of the wrapper, the only child, so the choice itself is mandatory.
      parser.checkLastMandatory(0);
   }



   @Override
   protected void printValue(EbicsPrintStream ps)
   {
      // choice1 is dereferenced directly, so it must be set by the constructor or by parsing
      // first.
      choice1.printValue(ps);
   }

}
