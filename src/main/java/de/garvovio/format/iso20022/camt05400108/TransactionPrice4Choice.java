package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.ChoiceList;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
  * One choice tupel with choice1.
  */
public class TransactionPrice4Choice extends EbicsElement
{
  /**
    * One ChoiceElement with alternativ element variables.
    */
  public static class TransactionPrice4Choice_C1 extends ChoiceElement
  {
    /**
     * Either DealPric or a repeatable run of Prtry elements, but never both, held under one
     * element name.
     */
    private static final long serialVersionUID = 1L; 

    /**
      * Constructor with a child element and elementName.
      */
    protected TransactionPrice4Choice_C1(String elementName, EbicsElement element)
    {
      super(elementName,element);
    }
    
    /**
      * Get the child element.
      */
    public Price7 getDealPric()
    {
      return get(Price7.class,"DealPric");
    }
    
    /**
      * Creates a new instance with DealPric as child element.
      */
    public static TransactionPrice4Choice_C1 fromDealPric(Price7 dealPric)
    {
      return new TransactionPrice4Choice_C1("DealPric",dealPric);
    }
    
    /**
      * Get the child element.
      */
    public ChoiceList<ProprietaryPrice2> getPrtrys()
    {
      // The stored child is a ChoiceList under the name Prtry, so every proprietary price sits in
      // that one list rather than in separate entries.
      return get(ChoiceList.class,"Prtry");
    }
    
    /**
      * Creates a new instance with Prtry as child element.
      */
    public static TransactionPrice4Choice_C1 fromPrtrys(ChoiceList<ProprietaryPrice2> prtrys)
    {
      return new TransactionPrice4Choice_C1("Prtry",prtrys);
    }
    
    /**
      * Default constructor.
      */
    public TransactionPrice4Choice_C1()
    {
    }
    
    /**
      * Checks whether the element is DealPric or Prtry.
      */
    static boolean matches(ElementParser parser, String uri, String localName)
    {
      // Only local names from the parent namespace count. TransactionPrice4Choice uses this test
      // to decide whether to open the choice at all.
      if(parser.isParentUri(uri)) {
        if("DealPric".equals(localName)) return true;
        if("Prtry".equals(localName)) return true;
      }
      return false;
    }

    /**
      * Marks this choice as a sub-sequence.
      */
    protected boolean isSubSequence()
    {
      // Returning true lets the choice wrap its children inline instead of appearing as its own
      // XML element.
      return true;
    }

    /**
      * Handles child elements.
      */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
      if(parser.isParentUri(uri)) {
        // 0 Price at which a financial instrument was traded in the dealing process.
        if("DealPric".equals(localName)&&parser.allowChild(0)) return setElement(localName,new Price7());
        // 0 Proprietary prices, repeatable.
        if("Prtry".equals(localName)&&parser.allowOrIsChild(0)) return setElement(localName,new ChoiceList<ProprietaryPrice2>(ProprietaryPrice2.class,localName));
      }
      return null;
    }
    
    /**
      * Checks that all mandatory elements were parsed.
      */
    protected void endElement(ElementParser parser) throws SAXException
    {
      // Fails if neither alternative was parsed.
      parser.checkLastMandatory(0);
    }
    
  }

  private static final long serialVersionUID = 1L; 

  /**
    * The only child element.
    */
  private TransactionPrice4Choice_C1 choice1;

  /**
    * Get the child element.
    */
  public TransactionPrice4Choice_C1 getChoice1()
  {
    return choice1;
  }
  
  /**
    * Create a new instance with value.
    */
  public TransactionPrice4Choice(TransactionPrice4Choice_C1 choice1)
  {
    this.choice1 = choice1;
  }
  
  /**
    * Default constructor.
    */
  public TransactionPrice4Choice()
  {
  }
  
  /**
    * Handles child elements.
    */
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    // The choice object is created when the first matching child arrives, and the child itself is
    // then handled inside it.
    if(TransactionPrice4Choice_C1.matches(parser,uri,localName)&&parser.allowChild(0)) return choice1 = new TransactionPrice4Choice_C1();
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
    // No wrapping tag is written here, only the chosen alternative. choice1 must be non-null,
    // which holds after a successful parse but not after the default constructor.
    choice1.printValue(ps);
  }

}
