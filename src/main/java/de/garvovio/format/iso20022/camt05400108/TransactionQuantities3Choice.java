package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
  * One choice tupel with choice1.
  */
public class TransactionQuantities3Choice extends EbicsElement
{
  /**
    * One ChoiceElement with alternativ element variables.
    */
  public static class TransactionQuantities3Choice_C1 extends ChoiceElement
  {
    /**
     * Exactly one of Qty, OrgnlAndCurFaceAmt or Prtry. None of them repeats.
     */
    private static final long serialVersionUID = 1L; 

    /**
      * Constructor with a child element and elementName.
      */
    protected TransactionQuantities3Choice_C1(String elementName, EbicsElement element)
    {
      super(elementName,element);
    }
    
    /**
      * Get the child element.
      */
    public FinancialInstrumentQuantity1Choice getQty()
    {
      return get(FinancialInstrumentQuantity1Choice.class,"Qty");
    }
    
    /**
      * Creates a new instance with Qty as child element.
      */
    public static TransactionQuantities3Choice_C1 fromQty(FinancialInstrumentQuantity1Choice qty)
    {
      return new TransactionQuantities3Choice_C1("Qty",qty);
    }
    
    /**
      * Get the child element.
      */
    public OriginalAndCurrentQuantities1 getOrgnlAndCurFaceAmt()
    {
      return get(OriginalAndCurrentQuantities1.class,"OrgnlAndCurFaceAmt");
    }
    
    /**
      * Creates a new instance with OrgnlAndCurFaceAmt as child element.
      */
    public static TransactionQuantities3Choice_C1 fromOrgnlAndCurFaceAmt(OriginalAndCurrentQuantities1 orgnlAndCurFaceAmt)
    {
      return new TransactionQuantities3Choice_C1("OrgnlAndCurFaceAmt",orgnlAndCurFaceAmt);
    }
    
    /**
      * Get the child element.
      */
    public ProprietaryQuantity1 getPrtry()
    {
      return get(ProprietaryQuantity1.class,"Prtry");
    }
    
    /**
      * Creates a new instance with Prtry as child element.
      */
    public static TransactionQuantities3Choice_C1 fromPrtry(ProprietaryQuantity1 prtry)
    {
      return new TransactionQuantities3Choice_C1("Prtry",prtry);
    }
    
    /**
      * Default constructor.
      */
    public TransactionQuantities3Choice_C1()
    {
    }
    
    /**
      * Checks whether the element is Qty, OrgnlAndCurFaceAmt or Prtry.
      */
    static boolean matches(ElementParser parser, String uri, String localName)
    {
      // The names listed here have to match the ones in createChild below. If a name is missing
      // here, the outer class never creates the choice for it.
      if(parser.isParentUri(uri)) {
        if("Qty".equals(localName)) return true;
        if("OrgnlAndCurFaceAmt".equals(localName)) return true;
        if("Prtry".equals(localName)) return true;
      }
      return false;
    }

    /**
      * Marks this choice as a sub-sequence.
      */
    protected boolean isSubSequence()
    {
      // Makes the selected child print directly within the parent with no element of its own.
      return true;
    }

    /**
      * Handles child elements.
      */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
      if(parser.isParentUri(uri)) {
        // 0 Number of financial instruments transacted, expressed as a quantity of either units or nominal value.
        if("Qty".equals(localName)&&parser.allowChild(0)) return setElement(localName,new FinancialInstrumentQuantity1Choice());
        // 0 Loan outstandings like original and current pool factors, amortisation amount/rate.
        if("OrgnlAndCurFaceAmt".equals(localName)&&parser.allowChild(0)) return setElement(localName,new OriginalAndCurrentQuantities1());
        // 0 Proprietary quantity.
        if("Prtry".equals(localName)&&parser.allowChild(0)) return setElement(localName,new ProprietaryQuantity1());
      }
      return null;
    }
    
    /**
      * Checks that all mandatory elements were parsed.
      */
    protected void endElement(ElementParser parser) throws SAXException
    {
      // An empty choice, with no alternative present, fails at this point.
      parser.checkLastMandatory(0);
    }
    
  }

  private static final long serialVersionUID = 1L; 

  /**
    * The only child element.
    */
  private TransactionQuantities3Choice_C1 choice1;

  /**
    * Get the child element.
    */
  public TransactionQuantities3Choice_C1 getChoice1()
  {
    return choice1;
  }
  
  /**
    * Create a new instance with value.
    */
  public TransactionQuantities3Choice(TransactionQuantities3Choice_C1 choice1)
  {
    this.choice1 = choice1;
  }
  
  /**
    * Default constructor.
    */
  public TransactionQuantities3Choice()
  {
  }
  
  /**
    * Handles child elements.
    */
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    // matches is checked first so that the wrapper is only created for one of the three names.
    // Anything else returns null.
    if(TransactionQuantities3Choice_C1.matches(parser,uri,localName)&&parser.allowChild(0)) return choice1 = new TransactionQuantities3Choice_C1();
    return null;
  }

  /**
    * Checks that all mandatory elements were parsed.
    */
  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  /**
    * Writes value of one and only element to xml.
    */
  protected void printValue(EbicsPrintStream ps)
  {
    // This throws if choice1 was never set, for example after the default constructor with no
    // parse.
    choice1.printValue(ps);
  }

}
