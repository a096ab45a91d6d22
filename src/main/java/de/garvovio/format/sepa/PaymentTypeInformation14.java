package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ISO DEFINITION: Set of characteristics that apply to the debit side of the payment transaction. <br/>
 * The service level is always SEPA.
 * 
 */
public class PaymentTypeInformation14 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * ISO NAME: SeqTp <br/>
   * Sequence type of the payment.
   * 
   */
  private SequenceType1Code seqTp;

  /**
   * Same layout as PaymentTypeInformation13: SvcLvl in slot 0, then mandatory SeqTp in slot 1.
   */
  public static class Parser extends ElementParser
  {
    private final PaymentTypeInformation14 toReturn = new PaymentTypeInformation14();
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
          return new ServiceLevel4.Parser(uri);
        }
        if ("SeqTp".equals(localName) && allowChild(1)) {
          // The FNAL instance only supplies a parser; any sequence type code in the document is
          // accepted.
          return SequenceType1Code.FNAL.createParser();
        }
      }
      return null;
    }

    @Override
    protected void endChild(EbicsElement element)
    {
      // The SvcLvl result in slot 0 is ignored, because printing always emits SEPA.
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

  private PaymentTypeInformation14()
  {}

  public PaymentTypeInformation14(SequenceType1Code seqTp)
  {
    this.seqTp = seqTp;
  }

  @Override
  public void printValue(EbicsPrintStream ps)
  {
    ServiceLevel4.SEPA.printOut("SvcLvl", ps);
    // seqTp must not be null here, because SeqTp is mandatory in the output.
    seqTp.printOut("SeqTp", ps);
  }
}
