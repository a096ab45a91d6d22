/*
 * Models one reversal transaction as an element tree that is read through SAX-style callbacks and
 * written back out. During parsing, createChild matches each child by local name and asks the
 * parser whether it may appear at its position. It then stores a fresh child object in the
 * matching field and returns it for the parser to fill, and endElement checks the mandatory
 * children once the element closes. printValue writes the same fields in the same order, so the
 * field order, the position numbers in createChild and the print order must stay in step. The
 * three nested text types add a character-pattern check to their inherited text handling.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class PaymentTransaction108_SDD_Reversal
   extends
      EbicsElement
{
   private static final long serialVersionUID = 1L;



   /**
    * Text type for the reversal identifier. It keeps all inherited text handling and only adds a
    * pattern check when its element closes.
    */
   public static class L1
      extends
         Max35Text
   {

      private static final long serialVersionUID = 1L;

      public L1(String value)
      {
         super(value);
      }

      public L1()
      {
         super();
      }

      /**
       * The pattern allows runs of 1 to 35 characters from letters, digits, space and the
       * punctuation in the bracket class. For example, "RV-17/A" is such a run, while an
       * underscore is not in the class and a 36th character exceeds the count.
       */
      private static final Pattern PATTERN = Pattern.compile("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}");

      @Override
      protected void endElement(ElementParser parser)
         throws
            SAXException
      {
         // The base handling runs first and the pattern check second. The cast assumes the parser
         // driving this text element is a SimpleStringElement.Parser; any other parser type throws
         // ClassCastException here.
         super.endElement(parser);
         ((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
      }
   }



   private L1 rvslId;

   /**
    * Same pattern check as L1, applied to the original instruction identifier.
    */
   public static class L2
      extends
         Max35Text
   {

      private static final long serialVersionUID = 1L;

      public L2(String value)
      {
         super(value);
      }

      public L2()
      {
         super();
      }

      /**
       * Identical to the L1 pattern.
       */
      private static final Pattern PATTERN = Pattern.compile("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}");

      @Override
      protected void endElement(ElementParser parser)
         throws
            SAXException
      {
         super.endElement(parser);
         ((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
      }
   }



   private L2 orgnlInstrId;

   /**
    * Same pattern check again, applied to the original end-to-end identifier.
    */
   public static class L3
      extends
         Max35Text
   {

      private static final long serialVersionUID = 1L;

      public L3(String value)
      {
         super(value);
      }

      public L3()
      {
         super();
      }

      private static final Pattern PATTERN = Pattern.compile("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}");

      @Override
      protected void endElement(ElementParser parser)
         throws
            SAXException
      {
         super.endElement(parser);
         ((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
      }
   }



   private L3 orgnlEndToEndId;

   /**
    * Amount of the original instruction. The reversed amount below shares its type, and
    * createChild tells the two apart only by element name.
    */
   private ActiveOrHistoricCurrencyAndAmount_SDD_Reversal orgnlInstdAmt;

   private ActiveOrHistoricCurrencyAndAmount_SDD_Reversal rvsdInstdAmt;

   private ChargeBearerType1Code chrgBr;

   private PaymentReversalReason9_SDD_Reversal rvslRsnInf;

   private OriginalTransactionReference28_SDD_Reversal orgnlTxRef;



   public L1 getRvslId()
   {
      return rvslId;
   }

   public void setRvslId(L1 rvslId)
   {
      this.rvslId = rvslId;
   }

   public L2 getOrgnlInstrId()
   {
      return orgnlInstrId;
   }

   public void setOrgnlInstrId(L2 orgnlInstrId)
   {
      this.orgnlInstrId = orgnlInstrId;
   }

   /**
    * Neither this field nor orgnlTxRef has a setter; both are set only by the two-argument
    * constructor or while parsing.
    */
   public L3 getOrgnlEndToEndId()
   {
      return orgnlEndToEndId;
   }

   public ActiveOrHistoricCurrencyAndAmount_SDD_Reversal getOrgnlInstdAmt()
   {
      return orgnlInstdAmt;
   }

   public void setOrgnlInstdAmt(ActiveOrHistoricCurrencyAndAmount_SDD_Reversal orgnlInstdAmt)
   {
      this.orgnlInstdAmt = orgnlInstdAmt;
   }

   public ActiveOrHistoricCurrencyAndAmount_SDD_Reversal getRvsdInstdAmt()
   {
      return rvsdInstdAmt;
   }

   public void setRvsdInstdAmt(ActiveOrHistoricCurrencyAndAmount_SDD_Reversal rvsdInstdAmt)
   {
      this.rvsdInstdAmt = rvsdInstdAmt;
   }

   public ChargeBearerType1Code getChrgBr()
   {
      return chrgBr;
   }

   public void setChrgBr(ChargeBearerType1Code chrgBr)
   {
      this.chrgBr = chrgBr;
   }

   public PaymentReversalReason9_SDD_Reversal getRvslRsnInf()
   {
      return rvslRsnInf;
   }

   public void setRvslRsnInf(PaymentReversalReason9_SDD_Reversal rvslRsnInf)
   {
      this.rvslRsnInf = rvslRsnInf;
   }

   public OriginalTransactionReference28_SDD_Reversal getOrgnlTxRef()
   {
      return orgnlTxRef;
   }

   /**
    * Takes the two children that have no setters. OrgnlTxRef sits at position 7, the same number
    * endElement passes to checkLastMandatory.
    */
   public PaymentTransaction108_SDD_Reversal(L3 orgnlEndToEndId, OriginalTransactionReference28_SDD_Reversal orgnlTxRef)
   {
      this.orgnlEndToEndId = orgnlEndToEndId;
      this.orgnlTxRef = orgnlTxRef;
   }

   /**
    * No-argument form, the same kind createChild uses for every child it builds.
    */
   public PaymentTransaction108_SDD_Reversal()
   {
   }



   /**
    * Each match stores the new child in its field before returning it, so the object the parser
    * fills is the one the getters later return. The last number passed to allowChild is the
    * child's position, 0 for RvslId up to 7 for OrgnlTxRef, matching the print order. A child from
    * another namespace or with an unlisted name yields null.
    */
   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws
         SAXException
   {
      if (parser.isParentUri(uri))
      {
         if ("RvslId".equals(localName) && parser.allowChild(0))
         {
            return rvslId = new L1();
         }
         if ("OrgnlInstrId".equals(localName) && parser.allowChild(-1,1))
         {
            return orgnlInstrId = new L2();
         }
         if ("OrgnlEndToEndId".equals(localName) && parser.allowChild(-1,2))
         {
            return orgnlEndToEndId = new L3();
         }
         if ("OrgnlInstdAmt".equals(localName) && parser.allowChild(3))
         {
            return orgnlInstdAmt = new ActiveOrHistoricCurrencyAndAmount_SDD_Reversal();
         }
         if ("RvsdInstdAmt".equals(localName) && parser.allowChild(2,4))
         {
            return rvsdInstdAmt = new ActiveOrHistoricCurrencyAndAmount_SDD_Reversal();
         }
         if ("ChrgBr".equals(localName) && parser.allowChild(2,5))
         {
            return chrgBr = new ChargeBearerType1Code();
         }
         if ("RvslRsnInf".equals(localName) && parser.allowChild(2,6))
         {
            return rvslRsnInf = new PaymentReversalReason9_SDD_Reversal();
         }
         if ("OrgnlTxRef".equals(localName) && parser.allowChild(2,7))
         {
            return orgnlTxRef = new OriginalTransactionReference28_SDD_Reversal();
         }
      }
      return null;
   }

   @Override
   protected void endElement(ElementParser parser)
      throws
         SAXException
   {
      // 7 is the position of OrgnlTxRef, the last child and one of the two the constructor takes.
      parser.checkLastMandatory(7);
   }



   /**
    * Writes the children in position order 0 to 7, the same order createChild numbers them.
    */
   @Override
   protected void printValue(EbicsPrintStream ps)
   {
      ps.printElement(null, "RvslId", rvslId);
      ps.printElement(null, "OrgnlInstrId", orgnlInstrId);
      ps.printElement(null, "OrgnlEndToEndId", orgnlEndToEndId);
      ps.printElement(null, "OrgnlInstdAmt", orgnlInstdAmt);
      ps.printElement(null, "RvsdInstdAmt", rvsdInstdAmt);
      ps.printElement(null, "ChrgBr", chrgBr);
      ps.printElement(null, "RvslRsnInf", rvslRsnInf);
      ps.printElement(null, "OrgnlTxRef", orgnlTxRef);
   }

}
