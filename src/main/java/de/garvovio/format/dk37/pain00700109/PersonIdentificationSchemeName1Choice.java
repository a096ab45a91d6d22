/*
 * Wraps a choice between a code (Cd) and a proprietary text (Prtry) for a person identification
 * scheme name. The outer element does not hold either child directly. Its createChild asks
 * C1.matches whether the incoming name starts the choice and creates a C1 wrapper, and the
 * wrapper's createChild then stores whichever child arrives through setElement. Printing calls the
 * wrapper's printValue directly rather than printElement, so the choice adds no element name of
 * its own here.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice
   extends
      EbicsElement
{
   private static final long serialVersionUID = 1L;



   public static class C1
      extends
         ChoiceElement
   {
      private static final long serialVersionUID = 1L;

      protected C1(String elementName, EbicsElement element)
      {
         super(elementName, element);
      }

      public ExternalPersonIdentification1Code getCd()
      {
         return get(ExternalPersonIdentification1Code.class, "Cd");
      }

      /**
       * Builds a choice holding a code, tagged with the name "Cd" that getCd later looks up.
       */
      public static C1 fromCd(ExternalPersonIdentification1Code cd)
      {
         return new C1("Cd", cd);
      }

      public Max35Text getPrtry()
      {
         return get(Max35Text.class, "Prtry");
      }

      /**
       * Builds a choice holding proprietary text under the name "Prtry", the key getPrtry looks
       * up.
       */
      public static C1 fromPrtry(Max35Text prtry)
      {
         return new C1("Prtry", prtry);
      }

      public C1()
      {
         super();
      }

      /**
       * Called by the outer createChild before a C1 exists. It accepts either alternative's name
       * in the parent namespace and checks no position.
       */
      static boolean matches(ElementParser parser, String uri, String localName)
      {
         if (parser.isParentUri(uri))
         {
            if ("Cd".equals(localName)) return true;
            if ("Prtry".equals(localName)) return true;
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
         if (parser.isParentUri(uri))
         {
            // Both alternatives ask for position 0, since they fill the same single slot.
            // setElement receives the element name, just as the factory methods pass "Cd" or
            // "Prtry" to the constructor.
            if ("Cd".equals(localName) && parser.allowChild(0))
            {
               return setElement(localName, new ExternalPersonIdentification1Code());
            }
            if ("Prtry".equals(localName) && parser.allowChild(0))
            {
               return setElement(localName, new Max35Text());
            }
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

   public PersonIdentificationSchemeName1Choice(C1 choice1)
   {
      this.choice1 = choice1;
   }

   public PersonIdentificationSchemeName1Choice()
   {
   }



   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws
         SAXException
   {
      // The wrapper is created only when the name is one of the two alternatives and position 0 is
      // allowed; the Cd or Prtry child itself is then built by C1.createChild.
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
      parser.checkLastMandatory(0);
   }



   @Override
   protected void printValue(EbicsPrintStream ps)
   {
      // choice1 is dereferenced directly, so it must be set by the constructor or by parsing
      // before printing.
      choice1.printValue(ps);
   }

}
