package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.sepa.pain00800201.ServiceLevelSDD;

import org.xml.sax.SAXException;

/**
 * SCHEMA TYPE: pain.008.002.01 <br/>
 * ISO NAME: PaymentTypeInformationSDD <br/>
 * ISO DEFINITION: Set of characteristics that apply to the debit side of the payment transaction. <br/>
 * The service level is always SEPA.
 * 
 */
public class PaymentTypeInformationSDD extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * SCHEMA TYPE: pain.008.002.01 <br/>
   * ISO NAME: LclInstrm <br/>
   * ISO DEFINITION: User community specific instrument.
   * 
   */
  private LocalInstrumentSDD lclInstrm;

  /**
   * SCHEMA TYPE: pain.008.002.01 <br/>
   * ISO NAME: SeqTp <br/>
   * ISO DEFINITION: Identifies the direct debit sequence, such as first, recurrent, final or oneoff
   * 
   */
  private SequenceType1Code seqTp;

  /**
   * SCHEMA TYPE: pain.008.002.01 <br/>
   * ISO NAME: CtgyPurp <br/>
   * ISO DEFINITION: Specifies the high level purpose of the instruction based on a set of pre-defined categories.
   * Optional.
   * 
   */
  private PaymentCategoryPurpose1Code ctgyPurp;

  /**
   * Child slots: 0 SvcLvl, 1 LclInstrm, 2 SeqTp, 3 CtgyPurp (optional); they must appear in that
   * order.
   */
  public static class Parser extends ElementParser
  {
    private final PaymentTypeInformationSDD toReturn = new PaymentTypeInformationSDD();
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
          // The service level goes through ServiceLevelSDD here, not ServiceLevel4, and its value
          // is discarded.
          return new ServiceLevelSDD.Parser(uri);
        }
        if ("LclInstrm".equals(localName) && allowChild(1)) {
          return new LocalInstrumentSDD.Parser(uri);
        }
        if ("SeqTp".equals(localName) && allowChild(2)) {
          return SequenceType1Code.FNAL.createParser();
        }
        if ("CtgyPurp".equals(localName) && allowChild(3)) {
          // CASH only supplies a parser; any PaymentCategoryPurpose1Code value is accepted.
          return PaymentCategoryPurpose1Code.CASH.createParser();
        }
      }
      return null;
    }

    @Override
    protected void endChild(EbicsElement element)
    {
      // The index matches the slot passed to allowChild in createChild; slot 0 is deliberately not
      // stored.
      switch (currentChild)
      {
        case 1:
          toReturn.lclInstrm = (LocalInstrumentSDD) element;
          break;
        case 2:
          toReturn.seqTp = (SequenceType1Code) element;
          break;
        case 3:
          toReturn.ctgyPurp = (PaymentCategoryPurpose1Code) element;
          break;
      }
    }

    @Override
    protected EbicsElement endElement() throws SAXException
    {
      // Check for mandatory elements of the object
      checkLastMandatory(2);
      return toReturn;
    }
  }

  private PaymentTypeInformationSDD()
  {}

  /**
   * CtgyPurp is left null and can be set later with setCtgyPurp; both arguments must be non-null
   * for printValue.
   */
  public PaymentTypeInformationSDD(LocalInstrumentSDD lclInstrm,
      SequenceType1Code seqTp)
  {
    this.lclInstrm = lclInstrm;
    this.seqTp = seqTp;
  }

  public SequenceType1Code getSeqTp()
  {
    return seqTp;
  }

  public LocalInstrumentSDD getLclInstrm()
  {
    return lclInstrm;
  }

  public PaymentCategoryPurpose1Code getCtgyPurp()
  {
    return ctgyPurp;
  }

  public void setCtgyPurp(PaymentCategoryPurpose1Code ctgyPurp)
  {
    this.ctgyPurp = ctgyPurp;
  }

  @Override
  public void printValue(EbicsPrintStream ps)
  {
    ServiceLevelSDD.SEPA.printOut("SvcLvl", ps);
    // lclInstrm and seqTp are printed without null checks, so both must be set.
    lclInstrm.printOut("LclInstrm", ps);
    seqTp.printOut("SeqTp", ps);
    // Optional: omitted from the output when null.
    if (ctgyPurp != null) {
      ctgyPurp.printOut("CtgyPurp", ps);
    }
  }
}
