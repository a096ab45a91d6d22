/*
 * Models a remittance-information element whose content is a choice between unstructured text
 * (Ustrd) and a structured block (Strd). When parsing, the outer element recognizes either name
 * and hands back an empty nested choice object. That nested object then creates the actual child
 * and records it under its element name. When writing, the outer element delegates to whichever
 * branch was stored, so a choice must be present before printing.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceInformationSEPA1Choice extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * Holds the selected branch. It is set either by the one-argument constructor or during parsing,
   * when createChild returns a fresh empty instance.
   */
  private RemittanceInformationSEPA1Choice_C1 choice1;

  public RemittanceInformationSEPA1Choice_C1 getChoice1()
  {
    return choice1;
  }

  public RemittanceInformationSEPA1Choice(RemittanceInformationSEPA1Choice_C1 choice1)
  {
    this.choice1 = choice1;
  }

  public RemittanceInformationSEPA1Choice()
  {
  }


  /**
   * Carries exactly one named child, either "Ustrd" or "Strd". The static factories build it
   * directly, and the no-argument constructor leaves it empty for the parser to fill through
   * setElement.
   */
  public static class RemittanceInformationSEPA1Choice_C1 extends ChoiceElement 
  {
    private static final long serialVersionUID = 1L;

    protected RemittanceInformationSEPA1Choice_C1(String elementName, EbicsElement element)
    {
      super(elementName, element);
    }

    // Getter for the element 'Ustrd'
    public Max140Text getUstrd()
    {
      return get(Max140Text.class, "Ustrd");
    }

    // Static factory method for choice 'Ustrd'
    public static RemittanceInformationSEPA1Choice_C1 fromUstrd(Max140Text ustrd)
    {
      return new RemittanceInformationSEPA1Choice_C1("Ustrd", ustrd);
    }

    // Getter for the element 'Strd'
    public StructuredRemittanceInformationSEPA1 getStrd()
    {
      return get(StructuredRemittanceInformationSEPA1.class, "Strd");
    }

    // Static factory method for choice 'Strd'
    public static RemittanceInformationSEPA1Choice_C1 fromStrd(StructuredRemittanceInformationSEPA1 strd)
    {
      return new RemittanceInformationSEPA1Choice_C1("Strd", strd);
    }

    public RemittanceInformationSEPA1Choice_C1()
    {
    }

    /**
     * The outer element calls this to decide whether an incoming tag opens this choice: the tag
     * must be in the parent's namespace and be one of the two branch names.
     */
    static boolean matches(ElementParser parser, String name, String localName)
    {
      if (parser.isParentUri(name))
      {
        if ("Ustrd".equals(localName)) return true;
        if ("Strd".equals(localName)) return true;
      }
      return false;
    }

    /**
     * Reporting itself as a sub-sequence lets this nested object, rather than the outer element,
     * handle the same Ustrd or Strd tag that triggered its creation.
     */
    @Override
    protected boolean isSubSequence()
    {
      return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String path) throws SAXException
    {
      if (parser.isParentUri(uri))
      {
        // Both branches use child index 0 because they are alternatives for a single position;
        // setElement stores the new child under its tag name and returns it for the parser to
        // fill.
        if ("Ustrd".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new Max140Text());
        }

        if ("Strd".equals(localName) && parser.allowChild(0)) {
          return setElement(localName, new StructuredRemittanceInformationSEPA1());
        }
      }
      return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
      parser.checkLastMandatory(0);
    }
  }

  /**
   * Returns an empty choice object instead of the branch element itself; the branch is built
   * afterwards by that object's own createChild.
   */
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String path) throws SAXException
  {
    if(RemittanceInformationSEPA1Choice_C1.matches(parser, uri, localName)&& parser.allowChild(0)) {
      return this.choice1 = new RemittanceInformationSEPA1Choice_C1();
    }
    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(0);
  }

  /**
   * Prints nothing of its own and writes only the chosen branch's content.
   */
  protected void printValue(EbicsPrintStream ps)
  {
    choice1.printValue(ps);
  }
}
