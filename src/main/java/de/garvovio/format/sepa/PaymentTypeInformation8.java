package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * SCHEMA TYPE: pain.008.001.01 <br/>
 * ISO NAME: PaymentTypeInformation8 <br/>
 * ISO DEFINITION: Set of characteristics shared by all individual transactions included in the message. <br/>
 * The service level is always SEPA.
 * 
 */
public class PaymentTypeInformation8 extends EbicsElement
{
  private static final long serialVersionUID = 1L;


  /**
   * SCHEMA TYPE: pain.008.001.01 <br/>
   * ISO NAME: SeqTp <br/>
   * ISO DEFINITION: Identifies the direct debit sequence, such as first, recurrent, final or one-off
   * 
   */
  private SequenceType1Code seqTp;

  /**
   * Namespace is fixed to pain.008.001.01, unlike the sibling types that take it from the parent.
   */
  public static class Parser extends ElementParser
  {
    private final PaymentTypeInformation8 toReturn = new PaymentTypeInformation8();

    public Parser()
    {
      super(0);
    }

    @Override
    protected ElementParser createChild(String uri,
        String localName,
        String qName) throws SAXException
    {
      // Parse the child elements
      if ("urn:sepade:xsd:pain.008.001.01".equals(uri))
      {
        if ("SvcLvl".equals(localName) && allowChild(0)) {
          return new ServiceLevel4.Parser(uri);
        }
        if ("SeqTp".equals(localName) && allowChild(1)) {
          // FNAL is only the instance the parser is obtained from; the code actually read is
          // returned.
          return SequenceType1Code.FNAL.createParser();
        }
      }
      return null;
    }

    @Override
    protected void endChild(EbicsElement element)
    {
      // Slot 0, the service level, is not stored, because printing always writes SEPA.
      switch (currentChild)
      {
        case 1:
          toReturn.seqTp = (SequenceType1Code) element;
          break;
      }
    }

    @Override
    protected EbicsElement endElement() throws SAXException
    {
      // Check for mandatory elements of the object
      checkLastMandatory(1);
      return toReturn;
    }
  }

  private PaymentTypeInformation8()
  {}

  public PaymentTypeInformation8(SequenceType1Code seqTp)
  {
    this.seqTp = seqTp;
  }

  public SequenceType1Code getSeqTp()
  {
    return seqTp;
  }

  @Override
  public void printValue(EbicsPrintStream ps)
  {
    ServiceLevel4.SEPA.printOut("SvcLvl", ps);
    // SvcLvl is printed before SeqTp to keep the schema element order.
    seqTp.printOut("SeqTp", ps);
  }

}
