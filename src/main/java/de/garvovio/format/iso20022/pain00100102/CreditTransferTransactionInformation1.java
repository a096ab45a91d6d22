/*
 * Holds one credit transfer transaction as typed child elements and moves it between XML and Java
 * objects. During parsing, createChild matches each child element name against a fixed sequence of
 * slots numbered 0 to 24. It stores a new empty element in the matching field, or appends it to
 * one of three lists, and returns it to the parser. endElement then passes slot 2, that of Amt, to
 * parser.checkLastMandatory, and printValue writes the fields back in slot order. PmtId and Amt
 * have no setters, so code builds a transaction through the two-argument constructor and adds
 * optional parts with setters or through the list getters.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * CreditTransferTransactionInformation1
 * Set of elements used to provide information on the individual transaction(s) included in the message.
 */
public class CreditTransferTransactionInformation1
  extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * Fields follow schema order, and the number in each trailing comment is the slot index handed
   * to the parser in createChild, with M for mandatory and O for optional; PmtId (0) and Amt (2)
   * are the only mandatory slots.
   */
  private PaymentIdentification1 pmtId; /* 0 (M): PaymentIdentification1 */
  private PaymentTypeInformation1 pmtTpInf; /* 1 (O): PaymentTypeInformation1 */
  private AmountType2Choice amt; /* 2 (M): AmountType2Choice */
  private ExchangeRateInformation1 xchgRateInf; /* 3 (O): ExchangeRateInformation1 */
  private ChargeBearerType1Code chrgBr; /* 4 (O): ChargeBearerType1Code */
  private Cheque5 chqInstr; /* 5 (O): Cheque5 */
  private PartyIdentification8 ultmtDbtr; /* 6 (O): PartyIdentification8 */
  private BranchAndFinancialInstitutionIdentification3 intrmyAgt1; /* 7 (O): BranchAndFinancialInstitutionIdentification3 */
  private CashAccount7 intrmyAgt1Acct; /* 8 (O): CashAccount7 */
  private BranchAndFinancialInstitutionIdentification3 intrmyAgt2; /* 9 (O): BranchAndFinancialInstitutionIdentification3 */
  private CashAccount7 intrmyAgt2Acct; /* 10 (O): CashAccount7 */
  private BranchAndFinancialInstitutionIdentification3 intrmyAgt3; /* 11 (O): BranchAndFinancialInstitutionIdentification3 */
  private CashAccount7 intrmyAgt3Acct; /* 12 (O): CashAccount7 */
  private BranchAndFinancialInstitutionIdentification3 cdtrAgt; /* 13 (O): BranchAndFinancialInstitutionIdentification3 */
  private CashAccount7 cdtrAgtAcct; /* 14 (O): CashAccount7 */
  private PartyIdentification8 cdtr; /* 15 (O): PartyIdentification8 */
  private CashAccount7 cdtrAcct; /* 16 (O): CashAccount7 */
  private PartyIdentification8 ultmtCdtr; /* 17 (O): PartyIdentification8 */

  /**
   * pmtId has no setter; it is set only by the two-argument constructor or when createChild meets
   * a PmtId child.
   */
  public PaymentIdentification1 getPmtId()
  {
    return pmtId;
  }

  public PaymentTypeInformation1 getPmtTpInf()
  {
    return pmtTpInf;
  }

  public void setPmtTpInf(final PaymentTypeInformation1 pmtTpInf)
  {
    this.pmtTpInf = pmtTpInf;
  }

  /**
   * Like pmtId, amt is set only by the constructor or by createChild.
   */
  public AmountType2Choice getAmt()
  {
    return amt;
  }

  public ExchangeRateInformation1 getXchgRateInf()
  {
    return xchgRateInf;
  }

  public void setXchgRateInf(final ExchangeRateInformation1 xchgRateInf)
  {
    this.xchgRateInf = xchgRateInf;
  }

  public ChargeBearerType1Code getChrgBr()
  {
    return chrgBr;
  }

  public void setChrgBr(final ChargeBearerType1Code chrgBr)
  {
    this.chrgBr = chrgBr;
  }

  public Cheque5 getChqInstr()
  {
    return chqInstr;
  }

  public void setChqInstr(final Cheque5 chqInstr)
  {
    this.chqInstr = chqInstr;
  }

  public PartyIdentification8 getUltmtDbtr()
  {
    return ultmtDbtr;
  }

  public void setUltmtDbtr(final PartyIdentification8 ultmtDbtr)
  {
    this.ultmtDbtr = ultmtDbtr;
  }

  public BranchAndFinancialInstitutionIdentification3 getIntrmyAgt1()
  {
    return intrmyAgt1;
  }

  public void setIntrmyAgt1(
      final BranchAndFinancialInstitutionIdentification3 intrmyAgt1)
  {
    this.intrmyAgt1 = intrmyAgt1;
  }

  public CashAccount7 getIntrmyAgt1Acct()
  {
    return intrmyAgt1Acct;
  }

  public void setIntrmyAgt1Acct(final CashAccount7 intrmyAgt1Acct)
  {
    this.intrmyAgt1Acct = intrmyAgt1Acct;
  }

  public BranchAndFinancialInstitutionIdentification3 getIntrmyAgt2()
  {
    return intrmyAgt2;
  }

  public void setIntrmyAgt2(
      final BranchAndFinancialInstitutionIdentification3 intrmyAgt2)
  {
    this.intrmyAgt2 = intrmyAgt2;
  }

  public CashAccount7 getIntrmyAgt2Acct()
  {
    return intrmyAgt2Acct;
  }

  public void setIntrmyAgt2Acct(final CashAccount7 intrmyAgt2Acct)
  {
    this.intrmyAgt2Acct = intrmyAgt2Acct;
  }

  public BranchAndFinancialInstitutionIdentification3 getIntrmyAgt3()
  {
    return intrmyAgt3;
  }

  public void setIntrmyAgt3(
      final BranchAndFinancialInstitutionIdentification3 intrmyAgt3)
  {
    this.intrmyAgt3 = intrmyAgt3;
  }

  public CashAccount7 getIntrmyAgt3Acct()
  {
    return intrmyAgt3Acct;
  }

  public void setIntrmyAgt3Acct(final CashAccount7 intrmyAgt3Acct)
  {
    this.intrmyAgt3Acct = intrmyAgt3Acct;
  }

  public BranchAndFinancialInstitutionIdentification3 getCdtrAgt()
  {
    return cdtrAgt;
  }

  public void setCdtrAgt(
      final BranchAndFinancialInstitutionIdentification3 cdtrAgt)
  {
    this.cdtrAgt = cdtrAgt;
  }

  public CashAccount7 getCdtrAgtAcct()
  {
    return cdtrAgtAcct;
  }

  public void setCdtrAgtAcct(final CashAccount7 cdtrAgtAcct)
  {
    this.cdtrAgtAcct = cdtrAgtAcct;
  }

  public PartyIdentification8 getCdtr()
  {
    return cdtr;
  }

  public void setCdtr(final PartyIdentification8 cdtr)
  {
    this.cdtr = cdtr;
  }

  public CashAccount7 getCdtrAcct()
  {
    return cdtrAcct;
  }

  public void setCdtrAcct(final CashAccount7 cdtrAcct)
  {
    this.cdtrAcct = cdtrAcct;
  }

  public PartyIdentification8 getUltmtCdtr()
  {
    return ultmtCdtr;
  }

  public void setUltmtCdtr(final PartyIdentification8 ultmtCdtr)
  {
    this.ultmtCdtr = ultmtCdtr;
  }

  /**
   * Starts empty and is never reassigned; createChild appends one entry per InstrForCdtrAgt
   * element, in document order.
   */
  private List<InstructionForCreditorAgent1> instrForCdtrAgts = new ArrayList<InstructionForCreditorAgent1>(
      0); /* 18 (O): InstructionForCreditorAgent1 */

  /**
   * Returns the field itself, not a copy, so adding or removing entries here changes what
   * printValue writes.
   */
  public List<InstructionForCreditorAgent1> getInstrForCdtrAgts()
  {
    return this.instrForCdtrAgts;
  }

  private Max140Text instrForDbtrAgt; /* 19 (O): Max140Text */

  public Max140Text getInstrForDbtrAgt()
  {
    return instrForDbtrAgt;
  }

  public void setInstrForDbtrAgt(final Max140Text instrForDbtrAgt)
  {
    this.instrForDbtrAgt = instrForDbtrAgt;
  }

  private Purpose1Choice purp; /* 20 (O): Purpose1Choice */

  public Purpose1Choice getPurp()
  {
    return purp;
  }

  public void setPurp(final Purpose1Choice purp)
  {
    this.purp = purp;
  }

  /**
   * Filled the same way as instrForCdtrAgts, one entry per RgltryRptg element.
   */
  private List<RegulatoryReporting2> rgltryRptgs = new ArrayList<RegulatoryReporting2>(
      0); /* 21 (O): RegulatoryReporting2 */

  /**
   * Returns the live list, so callers add regulatory reporting entries directly to it.
   */
  public List<RegulatoryReporting2> getRgltryRptgs()
  {
    return this.rgltryRptgs;
  }

  private TaxInformation2 tax; /* 22 (O): TaxInformation2 */

  public TaxInformation2 getTax()
  {
    return tax;
  }

  public void setTax(final TaxInformation2 tax)
  {
    this.tax = tax;
  }

  /**
   * One entry per RltdRmtInf element, appended by createChild in document order.
   */
  private List<RemittanceLocation1> rltdRmtInfs = new ArrayList<RemittanceLocation1>(
      0); /* 23 (O): RemittanceLocation1 */

  public List<RemittanceLocation1> getRltdRmtInfs()
  {
    return this.rltdRmtInfs;
  }

  private RemittanceInformation1 rmtInf; /* 24 (O): RemittanceInformation1 */

  public RemittanceInformation1 getRmtInf()
  {
    return rmtInf;
  }

  public void setRmtInf(final RemittanceInformation1 rmtInf)
  {
    this.rmtInf = rmtInf;
  }

  /**
   * Sets the two mandatory parts; every other field starts null and the three lists start empty.
   */
  public CreditTransferTransactionInformation1(
      final PaymentIdentification1 pmtId, final AmountType2Choice amt)
  {
    this.pmtId = pmtId;
    this.amt = amt;
  }

  /**
   * Leaves pmtId and amt null until createChild assigns them from parsed PmtId and Amt children.
   */
  public CreditTransferTransactionInformation1()
  {
    // nothing
  }

  @Override
  protected EbicsElement createChild(final ElementParser parser,
    final String uri, final String localName, final String name)
    throws SAXException
  {
    // A child outside the parent's namespace matches no slot, and null tells the caller nothing
    // was created.
    if ( !parser.isParentUri(uri) )
    {
      return null;
    }
    // Each branch pairs one element name with its slot number and returns the freshly stored empty
    // element. In every two-argument call, the first number is the slot of the last mandatory
    // element before it: 0 for Amt, and 2 for the two-argument calls after Amt.
    if ( "PmtId".equals(localName) && parser.allowChild(0) )
    {
      return this.pmtId = new PaymentIdentification1();
    }
    if ( "PmtTpInf".equals(localName) && parser.allowChild(1) )
    {
      return this.pmtTpInf = new PaymentTypeInformation1();
    }
    if ( "Amt".equals(localName) && parser.allowChild(0, 2) )
    {
      return this.amt = new AmountType2Choice();
    }
    if ( "XchgRateInf".equals(localName) && parser.allowChild(3) )
    {
      return this.xchgRateInf = new ExchangeRateInformation1();
    }
    if ( "ChrgBr".equals(localName) && parser.allowChild(2, 4) )
    {
      return this.chrgBr = new ChargeBearerType1Code();
    }
    if ( "ChqInstr".equals(localName) && parser.allowChild(2, 5) )
    {
      return this.chqInstr = new Cheque5();
    }
    if ( "UltmtDbtr".equals(localName) && parser.allowChild(2, 6) )
    {
      return this.ultmtDbtr = new PartyIdentification8();
    }
    if ( "IntrmyAgt1".equals(localName) && parser.allowChild(2, 7) )
    {
      return this.intrmyAgt1 = new BranchAndFinancialInstitutionIdentification3();
    }
    if ( "IntrmyAgt1Acct".equals(localName) && parser.allowChild(2, 8) )
    {
      return this.intrmyAgt1Acct = new CashAccount7();
    }
    if ( "IntrmyAgt2".equals(localName) && parser.allowChild(2, 9) )
    {
      return this.intrmyAgt2 = new BranchAndFinancialInstitutionIdentification3();
    }
    if ( "IntrmyAgt2Acct".equals(localName) && parser.allowChild(2, 10) )
    {
      return this.intrmyAgt2Acct = new CashAccount7();
    }
    if ( "IntrmyAgt3".equals(localName) && parser.allowChild(2, 11) )
    {
      return this.intrmyAgt3 = new BranchAndFinancialInstitutionIdentification3();
    }
    if ( "IntrmyAgt3Acct".equals(localName) && parser.allowChild(2, 12) )
    {
      return this.intrmyAgt3Acct = new CashAccount7();
    }
    if ( "CdtrAgt".equals(localName) && parser.allowChild(2, 13) )
    {
      return this.cdtrAgt = new BranchAndFinancialInstitutionIdentification3();
    }
    if ( "CdtrAgtAcct".equals(localName) && parser.allowChild(2, 14) )
    {
      return this.cdtrAgtAcct = new CashAccount7();
    }
    if ( "Cdtr".equals(localName) && parser.allowChild(2, 15) )
    {
      return this.cdtr = new PartyIdentification8();
    }
    if ( "CdtrAcct".equals(localName) && parser.allowChild(2, 16) )
    {
      return this.cdtrAcct = new CashAccount7();
    }
    if ( "UltmtCdtr".equals(localName) && parser.allowChild(2, 17) )
    {
      return this.ultmtCdtr = new PartyIdentification8();
    }
    // Repeating elements use allowOrIsChild and append to a list instead of overwriting a field,
    // so three InstrForCdtrAgt children yield a list of three in document order.
    if ( "InstrForCdtrAgt".equals(localName)
         && parser.allowOrIsChild(2, 18) )
    {
      final InstructionForCreditorAgent1 toReturn = new InstructionForCreditorAgent1();
      this.instrForCdtrAgts.add(toReturn);
      return toReturn;
    }
    if ( "InstrForDbtrAgt".equals(localName) && parser.allowChild(2, 19) )
    {
      return this.instrForDbtrAgt = new Max140Text();
    }
    if ( "Purp".equals(localName) && parser.allowChild(2, 20) )
    {
      return this.purp = new Purpose1Choice();
    }
    if ( "RgltryRptg".equals(localName)
         && parser.allowOrIsChild(2, 21) )
    {
      final RegulatoryReporting2 toReturn = new RegulatoryReporting2();
      this.rgltryRptgs.add(toReturn);
      return toReturn;
    }
    if ( "Tax".equals(localName) && parser.allowChild(2, 22) )
    {
      return this.tax = new TaxInformation2();
    }
    if ( "RltdRmtInf".equals(localName)
         && parser.allowOrIsChild(2, 23) )
    {
      final RemittanceLocation1 toReturn = new RemittanceLocation1();
      this.rltdRmtInfs.add(toReturn);
      return toReturn;
    }
    if ( "RmtInf".equals(localName) && parser.allowChild(2, 24) )
    {
      return this.rmtInf = new RemittanceInformation1();
    }
    // An unknown name, or a known name the parser refuses at this point, also yields null.
    return null;
  }

  @Override
  protected void endElement(final ElementParser parser)
    throws SAXException
  {
    // Slot 2 is Amt, the last mandatory slot; every later slot is optional.
    parser.checkLastMandatory(2);
  }

  @Override
  protected void printValue(final EbicsPrintStream ps)
  {
    // The order must follow slots 0 to 24; moving a line would emit elements out of the sequence
    // createChild checks with the parser.
    ps.printElement(null, "PmtId", this.pmtId);
    ps.printElement(null, "PmtTpInf", this.pmtTpInf);
    ps.printElement(null, "Amt", this.amt);
    ps.printElement(null, "XchgRateInf", this.xchgRateInf);
    ps.printElement(null, "ChrgBr", this.chrgBr);
    ps.printElement(null, "ChqInstr", this.chqInstr);
    ps.printElement(null, "UltmtDbtr", this.ultmtDbtr);
    ps.printElement(null, "IntrmyAgt1", this.intrmyAgt1);
    ps.printElement(null, "IntrmyAgt1Acct", this.intrmyAgt1Acct);
    ps.printElement(null, "IntrmyAgt2", this.intrmyAgt2);
    ps.printElement(null, "IntrmyAgt2Acct", this.intrmyAgt2Acct);
    ps.printElement(null, "IntrmyAgt3", this.intrmyAgt3);
    ps.printElement(null, "IntrmyAgt3Acct", this.intrmyAgt3Acct);
    ps.printElement(null, "CdtrAgt", this.cdtrAgt);
    ps.printElement(null, "CdtrAgtAcct", this.cdtrAgtAcct);
    ps.printElement(null, "Cdtr", this.cdtr);
    ps.printElement(null, "CdtrAcct", this.cdtrAcct);
    ps.printElement(null, "UltmtCdtr", this.ultmtCdtr);
    // List fields go through printElements, which receives the whole list under the single element
    // name.
    ps.printElements(null, "InstrForCdtrAgt", this.instrForCdtrAgts);
    ps.printElement(null, "InstrForDbtrAgt", this.instrForDbtrAgt);
    ps.printElement(null, "Purp", this.purp);
    ps.printElements(null, "RgltryRptg", this.rgltryRptgs);
    ps.printElement(null, "Tax", this.tax);
    ps.printElements(null, "RltdRmtInf", this.rltdRmtInfs);
    ps.printElement(null, "RmtInf", this.rmtInf);
  }
}
