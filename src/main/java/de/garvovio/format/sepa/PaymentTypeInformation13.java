package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ISO NAME: PaymentTypeInformation13 <br/>
 * ISO DEFINITION: Set of characteristics that apply to the debit side of the payment transaction. <br/>
 * The service level is always SEPA.
 * 
 */
public class PaymentTypeInformation13 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * ISO NAME: SeqTp <br/>
   * ISO DEFINITION: Identifies the direct debit sequence, such as first, recurrent, final or one-off.
   * 
   */
  private SequenceType1Code seqTp;

  /**
   * Reads SvcLvl (slot 0) and SeqTp (slot 1) in that order; elements from another namespace or out
   * of order get no child parser.
   */
  public static class Parser extends ElementParser
  {
    private final PaymentTypeInformation13 toReturn = new PaymentTypeInformation13();
    private final String parentUri;

    public Parser(String uri)
    {
      super(0);
      parentUri = uri;
    }

    protected ElementParser createChild(String uri,
        String localName,
        String qName) throws SAXException
    {
      // Parse the child elements
      if (parentUri.equals(uri))
      {
        if ("SvcLvl".equals(localName) && allowChild(0)) {
          // The parsed service level is not stored, because printValue always writes SEPA back
          // out.
          return new ServiceLevel4.Parser(uri);
        }
        if ("SeqTp".equals(localName) && allowChild(1)) {
          // FNAL serves only as an instance to get a parser for the SequenceType1Code values; the
          // parsed code can be any of them.
          return SequenceType1Code.FNAL.createParser();
        }
      }
      return null;
    }

    @Override
    protected void endChild(EbicsElement element)
    {
      // Only slot 1 is kept; slot 0, the service level, is dropped on purpose.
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

  private PaymentTypeInformation13()
  {}

  public PaymentTypeInformation13(SequenceType1Code seqTp)
  {
    this.seqTp = seqTp;
  }

  @Override
  public void printValue(EbicsPrintStream ps)
  {
    ServiceLevel4.SEPA.printOut("SvcLvl", ps);
    // Throws NullPointerException if seqTp is null, which only the private constructor can leave.
    seqTp.printOut("SeqTp", ps);
  }

  public SequenceType1Code getSeqTp()
  {
    return seqTp;
  }
}
