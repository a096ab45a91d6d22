/*
 * Holds a Max35Text identifier plus a FinancialIdentificationSchemeName1Choice scheme name and an
 * issuer. The identifier comes only from the constructor or from parsing, while the other two can
 * also be set directly. printValue emits Id, SchmeNm and Issr in that order.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ISO20022 Element "GenericFinancialIdentification1"
 */
public class GenericFinancialIdentification1
    extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private Max35Text id;
  private FinancialIdentificationSchemeName1Choice schmeNm;
  private Max35Text issr;

  public Max35Text getId()
  {
    return id;
  }

  public FinancialIdentificationSchemeName1Choice getSchmeNm()
  {
    return schmeNm;
  }

  public void setSchmeNm(FinancialIdentificationSchemeName1Choice schmeNm)
  {
    this.schmeNm = schmeNm;
  }

  public Max35Text getIssr()
  {
    return issr;
  }

  public void setIssr(Max35Text issr)
  {
    this.issr = issr;
  }

  public GenericFinancialIdentification1(Max35Text id)
  {
    super();
    this.id = id;
  }

  public GenericFinancialIdentification1()
  {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String n)
      throws SAXException
  {
    if(parser.isParentUri(uri))
    {
      if("Id".equals(localName) && parser.allowChild(0))
      {
        return id = new Max35Text();
      }
      else if("SchmeNm".equals(localName) && parser.allowChild(1))
      {
        // A SchmeNm tag creates the whole choice wrapper here. The pick between Cd and Prtry is
        // made later, inside the wrapper's own createChild.
        return schmeNm = new FinancialIdentificationSchemeName1Choice();
      }
      else if("Issr".equals(localName) && parser.allowChild(0, 2))
      {
        // Issr passes two arguments, 0 and 2, to allowChild. An unmatched name or a failing test
        // leaves the method returning null.
        return issr = new Max35Text();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser)
      throws SAXException
  {
    // Passes 0, the index Id is created under, to checkLastMandatory when the element closes.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "Id", id);
    ps.printElement(null, "SchmeNm", schmeNm);
    ps.printElement(null, "Issr", issr);
  }

}
