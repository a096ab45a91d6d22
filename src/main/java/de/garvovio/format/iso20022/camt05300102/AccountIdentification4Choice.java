/*
 * Models an account identification that holds one of two alternatives, an IBAN or an Othr
 * identification, and reads and writes it as XML. The outer element keeps a single choice1 holder.
 * During parsing, createChild uses the holder's matches test on the incoming name and creates an
 * empty holder. The holder's own createChild then stores the actual alternative under its element
 * name. Printing writes nothing of the outer element's own and delegates straight to the holder.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice extends EbicsElement
{
  private static final long serialVersionUID = 1L;


  /**
   * Holds the chosen alternative. The name string given to the constructor or to setElement is the
   * key the getters pass to get, so "IBAN" and "Othr" must be spelled the same in the factory, the
   * getter and createChild.
   */
  public static class AccountIdentification4Choice_C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    protected AccountIdentification4Choice_C1(String elementName, EbicsElement element) {
      super(elementName, element);
    }

    public IBAN2007Identifier getIBAN()
    {
      return get(IBAN2007Identifier.class, "IBAN");
    }

    public static AccountIdentification4Choice_C1 fromIBAN(IBAN2007Identifier iBAN)
    {
      return new AccountIdentification4Choice_C1("IBAN", iBAN);
    }

    public GenericAccountIdentification1 getOthr()
    {
      return get(GenericAccountIdentification1.class, "Othr");
    }

    public static AccountIdentification4Choice_C1 fromOthr(GenericAccountIdentification1 othr)
    {
      return new AccountIdentification4Choice_C1("Othr", othr);
    }

    public AccountIdentification4Choice_C1() {}

    /**
     * Checks only the namespace and the local name and, unlike createChild, does not consult
     * allowChild, so the outer element can test a name before creating the holder.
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
    protected EbicsElement createChild(ElementParser parser, String uri, String localName,
        String name) throws SAXException {
      if (parser.isParentUri(uri)) {
        // Both alternatives use position 0 because they fill the same single slot.
        if ("IBAN".equals(localName) && parser.allowChild(0))
            return setElement(localName, new IBAN2007Identifier());
        if ("Othr".equals(localName) && parser.allowChild(0))
            return setElement(localName, new GenericAccountIdentification1());
      }
      return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
      parser.checkLastMandatory(0);
    }
  }

  private AccountIdentification4Choice_C1 choice1;

  public AccountIdentification4Choice_C1 getChoice1()
  {
    return choice1;
  }

  public AccountIdentification4Choice(AccountIdentification4Choice_C1 choice1)
  {
    this.choice1 = choice1;
  }

  public AccountIdentification4Choice() {}
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName,
      String name) throws SAXException {
    if (AccountIdentification4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
      return choice1 = new AccountIdentification4Choice_C1();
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
    // Requires choice1 to have been set, by the constructor or by parsing, since it is
    // dereferenced here without a check.
    choice1.printValue(ps);
  }
}
