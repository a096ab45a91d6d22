package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class DocumentLineInformation1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * @return Is never null. 
   * Provides the information to reference documents that have a meaning within the business process 
   * between the creditor and the debtor. 
   * It provides a unique reference for the document to link it to the amount being paid or received.
   */
  public List<DocumentLineIdentification1> getIds()
  {
    return ids;
  }

  /**
   * Starts empty; at least one Id is required when parsing, but nothing enforces that when
   * building the object in code.
   */
  private List<DocumentLineIdentification1> ids = new ArrayList<>(1);

  /**
   * @return Can return null. 
   * Free text which further specifies the document.
   */
  public Max2048Text getDesc()
  {
    return desc;
  }

  public void setDesc(Max2048Text desc)
  {
    this.desc = desc;
  }

  private Max2048Text desc;

  /**
   * @return Can return null. 
   * Amount that was discounted, charged and/or paid in the document on the line item basis, including taxes.
   */
  public RemittanceAmount3 getAmt()
  {
    return amt;
  }

  public void setAmt(RemittanceAmount3 amt)
  {
    this.amt = amt;
  }

  private RemittanceAmount3 amt;

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      // allowOrIsChild(0) keeps slot 0 open for repeated Id elements, so the list can hold more
      // than one entry.
      if ("Id".equals(localName) && parser.allowOrIsChild(0))
      {
        DocumentLineIdentification1 toReturn = new DocumentLineIdentification1();
        ids.add(toReturn);
        return toReturn;
      }
      if ("Desc".equals(localName) && parser.allowChild(1))
      {
        return desc = new Max2048Text();
      }
      // Amt may follow the Ids directly when Desc is absent.
      if ("Amt".equals(localName) && parser.allowChild(0, 2))
      {
        return amt = new RemittanceAmount3();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // Fails when no Id was parsed.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    // Ids are written in list order.
    ps.printElements(null, "Id", ids);
    ps.printElement(null, "Desc", desc);
    ps.printElement(null, "Amt", amt);
  }
}
