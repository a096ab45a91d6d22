package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * 
 * Price can be a Yield given in percentage, or a Monetary Value or a Corporate Action Event Rate.
 * 
 * 
 * <p>
 * Java class for PriceRateOrAmountChoice complex type.
 * 
 * <p>
 * 
 * <pre>
 * &lt;complexType name="PriceRateOrAmountChoice"&gt;
 * &lt;choice&gt;
 * &lt;element name="Rate" type="{}PercentageRate"/&gt;
 * &lt;element name="Amt" type="{}ActiveOrHistoricCurrencyAnd13DecimalAmount"/&gt;
 * &lt;/choice&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
public class PriceRateOrAmountChoice extends EbicsElement {
   private static final long serialVersionUID = 1L;

   /**
    * Holds the single chosen child, Rate or Amt, together with its element name.
    */
   public static class PriceRateOrAmountChoice_C1 extends ChoiceElement {
      private static final long serialVersionUID = 1L;

      protected PriceRateOrAmountChoice_C1(String elementName, EbicsElement element) {
         super(elementName, element);
      }

      /**
       * 
       * Price in rate.
       * 
       * 
       * @return possible object is {@link PercentageRate }
       * 
       */
      public PercentageRate getRate() {
         return get(PercentageRate.class, "Rate");
      }

      public static PriceRateOrAmountChoice_C1 fromRate(PercentageRate rate) {
         return new PriceRateOrAmountChoice_C1("Rate", rate);
      }

      /**
       * 
       * Price in amount.
       * 
       * 
       * @return possible object is {@link ActiveOrHistoricCurrencyAnd13DecimalAmount }
       * 
       */
      public ActiveOrHistoricCurrencyAnd13DecimalAmount getAmt() {
         return get(ActiveOrHistoricCurrencyAnd13DecimalAmount.class, "Amt");
      }

      public static PriceRateOrAmountChoice_C1 fromAmt(ActiveOrHistoricCurrencyAnd13DecimalAmount amt) {
         return new PriceRateOrAmountChoice_C1("Amt", amt);
      }

      public PriceRateOrAmountChoice_C1() {
      }

      /**
       * Lets the outer element decide whether a child name starts this choice before it creates
       * the holder.
       */
      static boolean matches(ElementParser parser, String uri, String localName) {
         if (parser.isParentUri(uri)) {
            if ("Rate".equals(localName)) {
               return true;
            }
            if ("Amt".equals(localName)) {
               return true;
            }
         }
         return false;
      }

      /**
       * Marks this holder as a nested group, so its children are read as though they belonged to
       * the enclosing element.
       */
      @Override
      protected boolean isSubSequence() {
         return true;
      }

      @Override
      protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
         if (parser.isParentUri(uri)) {
            // Both alternatives share index 0, so only one of them can be taken.
            if ("Rate".equals(localName) && parser.allowChild(0)) {
               return setElement(localName, new PercentageRate());
            }
            if ("Amt".equals(localName) && parser.allowChild(0)) {
               return setElement(localName, new ActiveOrHistoricCurrencyAnd13DecimalAmount());
            }
         }
         return null;
      }

      @Override
      protected void endElement(ElementParser parser) throws SAXException {
         parser.checkLastMandatory(0);
      }

   }

   private PriceRateOrAmountChoice_C1 choice1;

   /**
    * 
    * This element can identify a choice of elements that imply the existence of another element or a combination of other elements.
    * 
    * 
    * @return possible object is {@link PriceRateOrAmountChoice_C1 }
    * 
    */
   public PriceRateOrAmountChoice_C1 getChoice1() {
      return choice1;
   }

   public PriceRateOrAmountChoice(PriceRateOrAmountChoice_C1 choice1) {
      this.choice1 = choice1;
   }

   public PriceRateOrAmountChoice() {
   }

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      // A Rate or Amt child opens the choice holder, which then reads the actual element.
      if (PriceRateOrAmountChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
         return choice1 = new PriceRateOrAmountChoice_C1();
      }
      return null;
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      parser.checkLastMandatory(0);
   }

   @Override
   protected void printValue(EbicsPrintStream ps) {
      // The choice is printed directly with no wrapper element; choice1 must be set, because a
      // null value throws here.
      choice1.printValue(ps);
   }

}
