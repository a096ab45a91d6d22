/*
 * Wraps a two-way choice, a code (Cd) or a proprietary identification (Prtry), in one nested
 * AddressType3Choice_C1 child. When parsing, the outer createChild first asks the static matches
 * method whether the element name belongs to the choice, then creates an empty C1 and returns it.
 * The C1's own createChild then stores the actual Cd or Prtry element through setElement. To build
 * one by hand, use fromCd or fromPrtry plus the one-argument constructor; printing is delegated to
 * the held choice.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/***
 * <h3>{@link AddressType3Choice_C1}</h3>
 * <h4>Children:</h4>
 * <dl>
 * <dt>cd [{@link AddressType2Code}] [0, 1]</dt>
 * <dt>prtry [{@link GenericIdentification30}] [0, 1]</dt>
 * </dl>
 * 
 * <h3>Children:</h3>
 * <dl>
 * <dt>choice1 ({@link AddressType3Choice_C1}) [1, 1]</dt>
 * </dl>
 */
public class AddressType3Choice 
       extends EbicsElement 
{
  private static final long serialVersionUID = 1L;

  /**
   * Holds whichever alternative was read or passed in. It is null until createChild or the
   * constructor sets it, and no setter exists.
   */
  private AddressType3Choice_C1 choice1;

  public AddressType3Choice_C1 getChoice1() { return choice1; }

  public AddressType3Choice(AddressType3Choice_C1 choice1)
  {
    this.choice1 = choice1;
  }

  public AddressType3Choice()
  {
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException
  {
    // matches looks only at namespace and name, so Cd and Prtry both lead to the same slot 0 in
    // allowChild.
    if (AddressType3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
      return choice1 = new AddressType3Choice_C1();
    return null;
  }

  protected void endElement(ElementParser parser) 
    throws SAXException
  {
    // Index 0 is the single choice1 child, marked [1, 1] in the doc comment.
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps)
  { 
    // Delegates straight to choice1 instead of calling ps.printElement, so this class writes no
    // element name of its own; choice1 must be set before printing, or this call throws
    // NullPointerException.
    choice1.printValue(ps);
  }
  
  /**
   * Stores one element together with the name it was chosen under, passed to the ChoiceElement
   * base; each getter reads it back by class and name.
   */
  public static class AddressType3Choice_C1
         extends ChoiceElement
  {
    private static final long serialVersionUID = 1L;

    protected AddressType3Choice_C1(String elementName, EbicsElement element)
    {
      super(elementName, element);
    }

    public AddressType2Code getCd()
    {
      return get(AddressType2Code.class, "Cd");
    }

    /**
     * Each factory records the same name that its matching getter passes to get: fromCd records
     * "Cd" and fromPrtry records "Prtry".
     */
    public static AddressType3Choice_C1 fromCd(AddressType2Code cd)
    {
      return new AddressType3Choice_C1("Cd", cd);
    }

    public GenericIdentification30 getPrtry()
    {
      return get(GenericIdentification30.class, "Prtry");
    }

    public static AddressType3Choice_C1 fromPrtry(GenericIdentification30 prtry)
    {
      return new AddressType3Choice_C1("Prtry", prtry);
    }

    public AddressType3Choice_C1()
    {
    }

    /**
     * Applies the same namespace and name tests as createChild below, but without allowChild.
     * Being static, it lets the outer createChild decide before any C1 instance exists.
     */
    static boolean matches(ElementParser parser, String uri, String localName)
    {
      if (parser.isParentUri(uri))
      {
        if ("Cd".equals(localName))
          return true;
        if ("Prtry".equals(localName))
          return true;
      }
      return false;
    }

    protected boolean isSubSequence()
    {
      return true;
    }

    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException
    {
      if (parser.isParentUri(uri))
      {
        // Both alternatives pass 0 to allowChild, the same index. Each stores its new element
        // through setElement under the matched local name, and whatever setElement returns goes
        // back to the parser.
        if ("Cd".equals(localName) && parser.allowChild(0))
          return setElement(localName, new AddressType2Code());
        if ("Prtry".equals(localName) && parser.allowChild(0))
          return setElement(localName, new GenericIdentification30());
      }
      return null;
    }

    protected void endElement(ElementParser parser) 
      throws SAXException
    {
      // Index 0 is the slot that both alternatives share.
      parser.checkLastMandatory(0);
    }
  
  }
  
}
