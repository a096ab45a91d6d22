/*
 * Wraps a choice between a Cd code and a Prtry text. The outer createChild uses the static matches
 * test to see whether the child is Cd or Prtry in this element's namespace. If allowChild(0)
 * accepts it, createChild creates an empty TaxAmountType1Choice_C1. That nested element reports
 * itself as a sub-sequence, and its own createChild builds the actual child and stores it with
 * setElement under its local name. Printing delegates to the nested element's printValue.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountType1Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

/**
 * Holds whichever alternative was parsed or given, tagged by element name. The getters ask the
 * base class for the element stored under "Cd" or "Prtry".
 */
public static class TaxAmountType1Choice_C1 extends ChoiceElement {
       private static final long serialVersionUID = 1L;

       protected TaxAmountType1Choice_C1(String elementName, EbicsElement element) {
         super(elementName, element);
       }
       
        public ExternalTaxAmountType1Code getCd() {
          return get(ExternalTaxAmountType1Code.class, "Cd");
        }
        
        /**
         * Builds a choice already set to Cd, for use outside parsing; fromPrtry does the same for
         * Prtry.
         */
        public static TaxAmountType1Choice_C1 fromCd(ExternalTaxAmountType1Code cd) {
          return new TaxAmountType1Choice_C1("Cd", cd);
        }
      
        public Max35Text getPrtry() {
          return get(Max35Text.class, "Prtry");
        }
        
        public static TaxAmountType1Choice_C1 fromPrtry(Max35Text prtry) {
          return new TaxAmountType1Choice_C1("Prtry", prtry);
        }
      
      public TaxAmountType1Choice_C1() {
      }

      /**
       * Checks only the namespace and name, not the parser's position, so the outer createChild
       * still calls allowChild before creating anything. Any other name gives false.
       */
      static boolean matches(ElementParser parser, String uri, String localName) {
      if(parser.isParentUri(uri)) {
              if("Cd".equals(localName)) return true;
              
          if("Prtry".equals(localName)) return true;
          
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
          
          // Both branches use position 0, so Cd and Prtry occupy the same single slot.
          if("Cd".equals(localName) && parser.allowChild(0))
            return setElement(localName, new ExternalTaxAmountType1Code());
      
          if("Prtry".equals(localName) && parser.allowChild(0))
            return setElement(localName, new Max35Text());
      
        }
        
        return null;
      }
      
      @Override
      protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
      }
      
    }
    

    public TaxAmountType1Choice_C1 getChoice1() {
        return choice1;
    }

    
    private TaxAmountType1Choice_C1 choice1;

    public TaxAmountType1Choice(TaxAmountType1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public TaxAmountType1Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (TaxAmountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
            return choice1 = new TaxAmountType1Choice_C1();

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // choice1 is used without a null check. A choice must therefore be set, by the constructor
        // or by parsing, before printing, or this call throws NullPointerException.
        choice1.printValue(ps);
    }
}
