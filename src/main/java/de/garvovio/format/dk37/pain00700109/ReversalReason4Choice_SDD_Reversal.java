/*
 * Wraps a reversal reason given as an ExternalReversalReason1Code under a Cd tag. When parsing,
 * the outer createChild uses C1.matches to recognise Cd and creates an empty C1. C1's own
 * createChild then stores the code with setElement. For output, printValue hands the work to
 * choice1. Code that builds a reason directly uses C1.fromCd with the one-argument constructor.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReversalReason4Choice_SDD_Reversal extends EbicsElement
{
   private static final long serialVersionUID = 1L;
  /**
   * Only alternative of this choice; it holds a single element under the name Cd.
   */
  public static class C1 extends ChoiceElement
   {
      private static final long serialVersionUID = 1L;
      protected C1(String elementName, EbicsElement element)
      {
         super(elementName, element);
      }

      /**
       * Fetches the stored element by class and by the tag name Cd.
       */
      public ExternalReversalReason1Code getCd()
      {
         return get(ExternalReversalReason1Code.class, "Cd");
      }

      public static C1 fromCd(ExternalReversalReason1Code cd)
      {
         return new C1("Cd", cd);
      }

      public C1()
      {
         super();
      }

      /**
       * Lets the outer class test a tag without creating a C1 first; it answers true only for Cd
       * in the parent's namespace.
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
       * True marks C1 as a subsequence for the base class, matching a Cd tag that sits directly in
       * the outer element.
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
            // The new code object is registered under its tag name and returned for the parser to
            // fill.
            if ("Cd".equals(localName) && parser.allowChild(0))
               return setElement(localName, new ExternalReversalReason1Code());
         }
         return null;
      }

      @Override
      protected void endElement(ElementParser parser) throws SAXException
      {
         // On close, the parser verifies that the mandatory Cd at position 0 was seen.
         parser.checkLastMandatory(0);
      }
   }

  private C1 choice1;
   
   
   public C1 getChoice1 ()
   {
      return choice1;
   }

   public ReversalReason4Choice_SDD_Reversal (C1 choice1)
   {
      this.choice1 = choice1;
   }
   
   
   public ReversalReason4Choice_SDD_Reversal()
   {
      super();
   }
   
   @Override
   protected EbicsElement createChild (ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException
   {
      // Accepting a Cd tag at position 0 replaces choice1 with a fresh C1.
      if (C1.matches(parser, namespaceURI, localName) && parser.allowChild(0)) return choice1 = new C1();
      return null;
   }

   @Override
   protected void endElement (ElementParser parser) throws SAXException
   {
      // The element is complete only if the choice at position 0 was supplied.
      parser.checkLastMandatory(0);
   }
   
   @Override
   protected void printValue (EbicsPrintStream ps)
   {
      choice1.printValue (ps);
   }
}
