/*
 * Represents one credit transfer transaction made of seventeen parts, two of them repeatable
 * lists. createChild maps each element name in the parent namespace to a new typed child, then
 * either stores it in its field or appends it to its list, and returns it. endElement runs the
 * mandatory check, and printValue writes all parts in the same sequence order. The two-argument
 * constructor seeds payment id and amount for objects built in code.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CreditTransferTransactionInformation10_CH extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  // xs:sequence
  private PaymentIdentification1 pmtId; // required
  private PaymentTypeInformation19_CH pmtTpInf; // minOccurs=0
  private AmountType3Choice amt; // required
  private ExchangeRateInformation1 xchgRateInf; // minOccurs=0
  private ChargeBearerType1Code chrgBr; // minOccurs=0
  private Cheque6_CH chqInstr; // minOccurs=0
  private PartyIdentification32_CH ultmtDbtr; // minOccurs=0
  private BranchAndFinancialInstitutionIdentification4_CH intrmyAgt1; // minOccurs=0
  private BranchAndFinancialInstitutionIdentification4_CH cdtrAgt; // minOccurs=0
  private PartyIdentification32_CH_Name cdtr;
  private CashAccount16_CH_Id cdtrAcct;
  private PartyIdentification32_CH_Name ultmtCdtr; // minOccurs=0
  private Max140Text instrForDbtrAgt; // minOccurs=0
  private Purpose2_CH_Code purp; // minOccurs=0
  private RemittanceInformation5_CH rmtInf; // minOccurs=0
  
  public PaymentIdentification1 getPmtId()
  {
    return pmtId;
  }
  
  public PaymentTypeInformation19_CH getPmtTpInf()
  {
    return pmtTpInf;
  }
  
  public void setPmtTpInf(PaymentTypeInformation19_CH pmtTpInf)
  {
    this.pmtTpInf = pmtTpInf;
  }
  
  public AmountType3Choice getAmt()
  {
    return amt;
  }
  
  
  public ExchangeRateInformation1 getXchgRateInf()
  {
    return xchgRateInf;
  }
  
  public void setXchgRateInf(ExchangeRateInformation1 xchgRateInf)
  {
    this.xchgRateInf = xchgRateInf;
  }
  
  public ChargeBearerType1Code getChrgBr()
  {
    return chrgBr;
  }
  
  public void setChrgBr(
    ChargeBearerType1Code chrgBr)
  {
    this.chrgBr = chrgBr;
  }
  
  public Cheque6_CH getChqInstr()
  {
    return chqInstr;
  }
  
  public void setChqInstr(Cheque6_CH chqInstr)
  {
    this.chqInstr = chqInstr;
  }
  
  public PartyIdentification32_CH getUltmtDbtr()
  {
    return ultmtDbtr;
  }
  
  public void setUltmtDbtr(PartyIdentification32_CH ultmtDbtr)
  {
    this.ultmtDbtr = ultmtDbtr;
  }
  
  public BranchAndFinancialInstitutionIdentification4_CH getIntrmyAgt1()
  {
    return intrmyAgt1;
  }
  
  public void setIntrmyAgt1(
    BranchAndFinancialInstitutionIdentification4_CH intrmyAgt1)
  {
    this.intrmyAgt1 = intrmyAgt1;
  }
  
  public BranchAndFinancialInstitutionIdentification4_CH getCdtrAgt()
  {
    return cdtrAgt;
  }
  
  public void setCdtrAgt(
    BranchAndFinancialInstitutionIdentification4_CH cdtrAgt)
  {
    this.cdtrAgt = cdtrAgt;
  }
  
  
  public PartyIdentification32_CH_Name getCdtr()
  {
    return cdtr;
  }
  
  public void setCdtr(PartyIdentification32_CH_Name cdtr)
  {
    this.cdtr = cdtr;
  }
  
  public CashAccount16_CH_Id getCdtrAcct()
  {
    return cdtrAcct;
  }
  
  public void setCdtrAcct(CashAccount16_CH_Id cdtrAcct)
  {
    this.cdtrAcct = cdtrAcct;
  }
  
  public PartyIdentification32_CH_Name getUltmtCdtr()
  {
    return ultmtCdtr;
  }
  
  public void setUltmtCdtr(PartyIdentification32_CH_Name ultmtCdtr)
  {
    this.ultmtCdtr = ultmtCdtr;
  }
  
  /**
   * This repeatable child starts empty, and each parsed InstrForCdtrAgt is appended. The getter
   * hands out this same list, so callers add entries through it.
   */
  private List<InstructionForCreditorAgent1> instrForCdtrAgts = new ArrayList<InstructionForCreditorAgent1>(0);
  
  public List<InstructionForCreditorAgent1> getInstrForCdtrAgts()
  {
    return instrForCdtrAgts;
  }
  
  public Max140Text getInstrForDbtrAgt()
  {
    return instrForDbtrAgt;
  }
  
  public void setInstrForDbtrAgt(Max140Text instrForDbtrAgt)
  {
    this.instrForDbtrAgt = instrForDbtrAgt;
  }
  
  public Purpose2_CH_Code getPurp()
  {
    return purp;
  }
  
  public void setPurp(Purpose2_CH_Code purp)
  {
    this.purp = purp;
  }
  
  /**
   * Works like instrForCdtrAgts: the list starts empty, gets one entry per parsed RgltryRptg, and
   * is returned live by its getter.
   */
  private List<RegulatoryReporting3> rgltryRptgs = new ArrayList<RegulatoryReporting3>(0);
  
  public List<RegulatoryReporting3> getRgltryRptgs()
  {
    return rgltryRptgs;
  }
  
 
  public RemittanceInformation5_CH getRmtInf()
  {
    return rmtInf;
  }
  
  public void setRmtInf(RemittanceInformation5_CH rmtInf)
  {
    this.rmtInf = rmtInf;
  }
  
  
  /**
   * Builds an instance with the two required parts; every other field starts null and both lists
   * start empty.
   */
  public CreditTransferTransactionInformation10_CH(PaymentIdentification1 pmtId, AmountType3Choice amt)
  {
    this.pmtId = pmtId;
    this.amt = amt;
  }
  
  public CreditTransferTransactionInformation10_CH()
  {
    super();
  }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      // The second allowChild argument is the child's index in print order, from PmtId at 0 to
      // RmtInf at 16. The first argument is the index of the closest required child before it: 0
      // for Amt, and 2 from ChrgBr on. The one-argument form appears where the directly preceding
      // child is required, as for PmtTpInf after PmtId and XchgRateInf after Amt.
      if ("PmtId".equals(localName) && parser.allowChild(0))
        return this.pmtId = new PaymentIdentification1();
      else if ("PmtTpInf".equals(localName) && parser.allowChild(1))
        return this.pmtTpInf = new PaymentTypeInformation19_CH();
      else if ("Amt".equals(localName) && parser.allowChild(0, 2))
        return this.amt = new AmountType3Choice();
      else if ("XchgRateInf".equals(localName) && parser.allowChild(3))
        return this.xchgRateInf = new ExchangeRateInformation1();
      else if ("ChrgBr".equals(localName) && parser.allowChild(2, 4))
        return this.chrgBr = new ChargeBearerType1Code();
      else if ("ChqInstr".equals(localName) && parser.allowChild(2, 5))
        return this.chqInstr = new Cheque6_CH();
      else if ("UltmtDbtr".equals(localName) && parser.allowChild(2, 6))
        return this.ultmtDbtr = new PartyIdentification32_CH();
      else if ("IntrmyAgt1".equals(localName) && parser.allowChild(2, 7))
        return this.intrmyAgt1 = new BranchAndFinancialInstitutionIdentification4_CH();
      else if ("CdtrAgt".equals(localName) && parser.allowChild(2, 8))
        return this.cdtrAgt = new BranchAndFinancialInstitutionIdentification4_CH();
      else if ("Cdtr".equals(localName) && parser.allowChild(2, 9))
        return this.cdtr = new PartyIdentification32_CH_Name();
      else if ("CdtrAcct".equals(localName) && parser.allowChild(2, 10))
        return this.cdtrAcct = new CashAccount16_CH_Id();
      else if ("UltmtCdtr".equals(localName) && parser.allowChild(2, 11))
        return this.ultmtCdtr = new PartyIdentification32_CH_Name();
      else if ("InstrForCdtrAgt".equals(localName) && parser.allowOrIsChild(2, 12))
      {
        // Repeatable children use allowOrIsChild and are added to the list rather than assigned,
        // so two InstrForCdtrAgt elements give two entries instead of the second replacing the
        // first.
        InstructionForCreditorAgent1 toReturn = new InstructionForCreditorAgent1();
        this.instrForCdtrAgts.add(toReturn);
        return toReturn;
      }
      else if ("InstrForDbtrAgt".equals(localName) && parser.allowChild(2, 13))
        return this.instrForDbtrAgt = new Max140Text();
      else if ("Purp".equals(localName) && parser.allowChild(2, 14))
        return this.purp = new Purpose2_CH_Code();
      else if ("RgltryRptg".equals(localName) && parser.allowOrIsChild(2, 15))
      {
        // Follows the same pattern: each RgltryRptg at index 15 becomes a new list entry.
        RegulatoryReporting3 toReturn = new RegulatoryReporting3();
        this.rgltryRptgs.add(toReturn);
        return toReturn;
      }
      else if ("RmtInf".equals(localName) && parser.allowChild(2, 16))
        return this.rmtInf = new RemittanceInformation5_CH();
    }
    // Reached for unknown element names or for elements outside the parent namespace.
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // 2 is Amt's index, the last required child in the sequence.
    parser.checkLastMandatory(2);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    // The order must mirror the indices in createChild. The two lists go through printElements,
    // which receives the whole list for the repeated element name.
    ps.printElement(null, "PmtId", this.pmtId);
    ps.printElement(null, "PmtTpInf", this.pmtTpInf);
    ps.printElement(null, "Amt", this.amt);
    ps.printElement(null, "XchgRateInf", this.xchgRateInf);
    ps.printElement(null, "ChrgBr", this.chrgBr);
    ps.printElement(null, "ChqInstr", this.chqInstr);
    ps.printElement(null, "UltmtDbtr", this.ultmtDbtr);
    ps.printElement(null, "IntrmyAgt1", this.intrmyAgt1);
    ps.printElement(null, "CdtrAgt", this.cdtrAgt);
    ps.printElement(null, "Cdtr", this.cdtr);
    ps.printElement(null, "CdtrAcct", this.cdtrAcct);
    ps.printElement(null, "UltmtCdtr", this.ultmtCdtr);
    ps.printElements(null, "InstrForCdtrAgt", this.instrForCdtrAgts);
    ps.printElement(null, "InstrForDbtrAgt", this.instrForDbtrAgt);
    ps.printElement(null, "Purp", this.purp);
    ps.printElements(null, "RgltryRptg", this.rgltryRptgs);
    ps.printElement(null, "RmtInf", this.rmtInf);
  }
  
}
