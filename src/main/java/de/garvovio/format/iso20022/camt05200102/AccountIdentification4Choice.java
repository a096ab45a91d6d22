/*
 * Holds an account identification that is exactly one of IBAN or Othr. The outer class keeps one
 * nested choice object. Its createChild uses the nested class's matches to decide whether an
 * element belongs to the choice, and if so creates an empty choice. The choice's own createChild
 * then creates the IBAN2007Identifier or GenericAccountIdentification1 and records it with
 * setElement under its local name. Outside parsing, the choice comes from fromIBAN or fromOthr and
 * is passed to the constructor.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice extends EbicsElement {

   private static final long serialVersionUID = 1L;

   public static class AccountIdentification4Choice_C1 extends ChoiceElement {
      private static final long serialVersionUID = 1L;

      protected AccountIdentification4Choice_C1(String elementName, EbicsElement element) {
         super(elementName, element);
      }

      /**
       * get receives the name "IBAN", the same key that fromIBAN and createChild use when storing
       * the element.
       */
      public IBAN2007Identifier getIBAN() {return get(IBAN2007Identifier.class, "IBAN");}

      public static AccountIdentification4Choice_C1 fromIBAN(IBAN2007Identifier IBAN) {
         return new AccountIdentification4Choice_C1("IBAN", IBAN);
      }

      public GenericAccountIdentification1 getOthr() {return get(GenericAccountIdentification1.class, "Othr");}

      public static AccountIdentification4Choice_C1 fromOthr(GenericAccountIdentification1 Othr) {
         return new AccountIdentification4Choice_C1("Othr", Othr);
      }

      public AccountIdentification4Choice_C1() {}

      /**
       * The outer createChild calls this before any choice exists, so only namespace and local
       * name are tested, not the parser's slots.
       */
      static boolean matches(ElementParser parser, String uri, String localName) {
         if (parser.isParentUri(uri)) {
            if ("IBAN".equals(localName)) return true;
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
            // IBAN and Othr both ask for slot 0 because they are alternatives for one position.
            if ("IBAN".equals(localName) && parser.allowChild(0)) {
               return setElement(localName, new IBAN2007Identifier());
            }
            if ("Othr".equals(localName) && parser.allowChild(0)) {
               return setElement(localName, new GenericAccountIdentification1());
            }
         }
         return null;
      }
      @Override
      protected void endElement(ElementParser parser) throws SAXException {
         // Slot 0 is the single position both alternatives share.
         parser.checkLastMandatory(0);
      }
   }

   private AccountIdentification4Choice_C1 choice1;
   public AccountIdentification4Choice_C1 getChoice1() {return choice1;}

   public AccountIdentification4Choice(AccountIdentification4Choice_C1 choice1) {
      this.choice1 = choice1;
   }

   public AccountIdentification4Choice() {}

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      // A name matching neither alternative, or a child from a foreign namespace, makes this
      // return null.
      if (AccountIdentification4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
         return choice1 = new AccountIdentification4Choice_C1();
      }
      return null;
   }
   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
   }
   @Override
   protected void printValue(EbicsPrintStream ps) {
      // The choice's content is printed with no wrapping element; choice1 must be set first, since
      // a null choice1 throws NullPointerException here.
      choice1.printValue(ps);
   }
}
