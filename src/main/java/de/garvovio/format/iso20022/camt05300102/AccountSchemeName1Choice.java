/*
 * Holds an account scheme name given either as a code (Cd) or as a Prtry value, and reads and
 * writes it as XML. The outer element owns one choice1 holder. During parsing, createChild creates
 * the holder when matches accepts the incoming name, and the holder's createChild then stores the
 * parsed value keyed by that name. endElement on both levels passes position 0, the only slot, to
 * checkLastMandatory, and printValue delegates entirely to the holder.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountSchemeName1Choice extends EbicsElement
{
  private static final long serialVersionUID = 1L;


  public static class AccountSchemeName1Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    protected AccountSchemeName1Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    /**
     * The key "Cd" must equal the name used by fromCd and by createChild, otherwise get will not
     * find the stored value.
     */
    public ExternalAccountIdentification1Code getCd()
    {
      return get(ExternalAccountIdentification1Code.class, "Cd");
    }

    public static AccountSchemeName1Choice_C1 fromCd(ExternalAccountIdentification1Code cd)
    {
      return new AccountSchemeName1Choice_C1("Cd", cd);
    }

    public Max35Text getPrtry()
    {
      return get(Max35Text.class, "Prtry");
    }

    public static AccountSchemeName1Choice_C1 fromPrtry(Max35Text prtry)
    {
      return new AccountSchemeName1Choice_C1("Prtry", prtry);
    }

    public AccountSchemeName1Choice_C1() {}

    static boolean matches(ElementParser parser, String uri, String localName) {
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(localName)) return true;
        if ("Prtry".equals(localName)) return true;
      }
      return false;
    }
    
    @Override
    protected boolean isSubSequence() {
      return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName,
        String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        if ("Cd".equals(localName) && parser.allowChild(0))
            return setElement(localName, new ExternalAccountIdentification1Code());
        if ("Prtry".equals(localName) && parser.allowChild(0))
            return setElement(localName, new Max35Text());
      }
      return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
      parser.checkLastMandatory(0);
    }
  }

  private AccountSchemeName1Choice_C1 choice1;

  public AccountSchemeName1Choice_C1 getChoice1()
  {
    return choice1;
  }

  public AccountSchemeName1Choice(AccountSchemeName1Choice_C1 choice1)
  {
    this.choice1 = choice1;
  }

  public AccountSchemeName1Choice() {}
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName,
      String name) throws SAXException {
    // Only a name accepted by matches and allowed at position 0 creates the holder; any other name
    // returns null to the parser.
    if (AccountSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
      return choice1 = new AccountSchemeName1Choice_C1();
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    // The holder is printed in place, with no wrapping element written by this class, and choice1
    // must not be null here.
    choice1.printValue(ps);
  }
}
