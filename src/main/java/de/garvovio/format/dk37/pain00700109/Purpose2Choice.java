/*
 * Wraps a purpose given as an ExternalPurpose1Code under a Cd tag. The outer createChild spots a
 * Cd tag with C1.matches and creates an empty C1. C1 then stores the parsed code through
 * setElement. Printing delegates entirely to the stored C1. In code, C1.fromCd and the
 * one-argument constructor build the same structure without parsing.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Purpose2Choice extends EbicsElement
{
   private static final long serialVersionUID = 1L;
  /**
   * The single alternative of the choice. It keeps one element together with its tag name, which
   * fromCd sets to Cd.
   */
  public static class C1 extends ChoiceElement
   {
      private static final long serialVersionUID = 1L;
      protected C1(String elementName, EbicsElement element)
      {
         super(elementName, element);
      }

      /**
       * Looks the element up by class and by the name Cd through the inherited get.
       */
      public ExternalPurpose1Code getCd()
      {
         return get(ExternalPurpose1Code.class, "Cd");
      }

      public static C1 fromCd(ExternalPurpose1Code cd)
      {
         return new C1("Cd", cd);
      }

      public C1()
      {
         super();
      }

      /**
       * Static so that the outer createChild can test a tag before any C1 exists. It is true only
       * for Cd in the parent's namespace.
       */
      static boolean matches(ElementParser parser, String namespaceURI, String localName)
      {
         if (parser.isParentUri(namespaceURI))
         {
            if ("Cd".equals(localName))
               return true;
         }
         return false;
      }

      /**
       * Marks C1 as a subsequence for the base logic, since its Cd child sits directly inside the
       * outer element rather than under a tag of its own.
       */
      @Override
      protected boolean isSubSequence()
      {
         return true;
      }

      @Override
      protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException
      {
         if (parser.isParentUri(namespaceURI))
         {
            // setElement records the tag name and the new code object, and its result is handed to
            // the parser to fill.
            if ("Cd".equals(localName) && parser.allowChild(0))
               return setElement(localName, new ExternalPurpose1Code());
         }
         return null;
      }

      @Override
      protected void endElement(ElementParser parser) throws SAXException
      {
         // When parsing ends, the parser checks that the Cd code at position 0 was supplied.
         parser.checkLastMandatory(0);
      }
   }

  private C1 choice1;
   
   
   public C1 getChoice1 ()
   {
      return choice1;
   }

   public Purpose2Choice (C1 choice1)
   {
      this.choice1 = choice1;
   }
   
   
   public Purpose2Choice()
   {
      super();
   }
   
   @Override
   protected EbicsElement createChild (ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException
   {
      // A matching tag at position 0 replaces choice1 with an empty C1.
      if (C1.matches(parser, namespaceURI, localName) && parser.allowChild(0)) return choice1 = new C1();
      return null;
   }

   @Override
   protected void endElement (ElementParser parser) throws SAXException
   {
      // Checks that the choice at position 0 was present before the element closes.
      parser.checkLastMandatory(0);
   }
   
   @Override
   protected void printValue (EbicsPrintStream ps)
   {
      choice1.printValue (ps);
   }
}
