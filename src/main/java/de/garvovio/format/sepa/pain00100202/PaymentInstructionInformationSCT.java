/*
 * Models one payment block of a pain.001.002.02 document: an id, method, type, execution date,
 * debtor, debtor account and agent, an optional ultimate debtor and charge bearer, then the credit
 * transfer transactions, at child indexes 0 to 9 in that order. Two read paths exist. createChild
 * fills this object in place as a generic parser walks the XML. The nested Parser builds a fresh
 * instance through child parsers and sets each field in endChild once that child's parse ends.
 * With a Pain00100202Listener, transactions are handed over one by one and not kept, so large
 * blocks need not sit in memory.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentInstructionInformationSCT extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  
  private RestrictedIdentification2 pmtInfId;
  private PaymentMethodSCTCode pmtMtd;
  private PaymentTypeInformationSCT1 pmtTpInf;
  private ISODate reqdExctnDt;
  private PartyIdentificationSCT2 dbtr;
  private CashAccountSCT1 dbtrAcct;
  private BranchAndFinancialInstitutionIdentificationSCT dbtrAgt;
  private PartyIdentificationSCT1 ultmtDbtr;
  private ChargeBearerTypeSCTCode chrgBr;

  public PaymentInstructionInformationSCT()
  {
  }
  
  public RestrictedIdentification2 getPmtInfId()
  {
    return pmtInfId;
  }
  
  public void setPmtInfId(RestrictedIdentification2 pmtInfId)
  {
    this.pmtInfId = pmtInfId;
  }

  public PaymentMethodSCTCode getPmtMtd()
  {
    return pmtMtd;
  }
  
  public PaymentTypeInformationSCT1 getPmtTpInf()
  {
    return pmtTpInf;
  }
  
  public void setPmtTpInf(PaymentTypeInformationSCT1 pmtTpInf)
  {
    this.pmtTpInf = pmtTpInf;
  }
  
  public ISODate getReqdExctnDt()
  {
    return reqdExctnDt;
  }
  
  public PartyIdentificationSCT2 getDbtr()
  {
    return dbtr;
  }
  
  public CashAccountSCT1 getDbtrAcct()
  {
    return dbtrAcct;
  }
  
  public BranchAndFinancialInstitutionIdentificationSCT getDbtrAgt()
  {
    return dbtrAgt;
  }
  
  public PartyIdentificationSCT1 getUltmtDbtr()
  {
    return ultmtDbtr;
  }
  
  public void setUltmtDbtr(PartyIdentificationSCT1 ultmtDbtr)
  {
    this.ultmtDbtr = ultmtDbtr;
  }

  public ChargeBearerTypeSCTCode getChrgBr()
  {
    return chrgBr;
  }
  
  public void setChrgBr(ChargeBearerTypeSCTCode chrgBr)
  {
    this.chrgBr = chrgBr;
  }

  /**
   * Starts empty; each CdtTrfTxInf read by createChild is appended in document order.
   */
  private List<CreditTransferTransactionInformationSCT> cdtTrfTxInfs = new ArrayList<CreditTransferTransactionInformationSCT>(1); 

  public List<CreditTransferTransactionInformationSCT> getCdtTrfTxInfs()
  {
    return cdtTrfTxInfs;
  }

  /**
   * Keeps the caller's transaction list itself rather than a copy; pmtInfId, pmtTpInf, ultmtDbtr
   * and chrgBr stay null until set.
   */
  public PaymentInstructionInformationSCT(PaymentMethodSCTCode pmtMtd, ISODate reqdExctnDt,
      PartyIdentificationSCT2 dbtr, CashAccountSCT1 dbtrAcct, BranchAndFinancialInstitutionIdentificationSCT dbtrAgt,
      List<CreditTransferTransactionInformationSCT> cdtTrfTxInfs)
  {
    this.pmtMtd = pmtMtd;
    this.reqdExctnDt = reqdExctnDt;
    this.dbtr = dbtr;
    this.dbtrAcct = dbtrAcct;
    this.dbtrAgt = dbtrAgt;
    this.cdtTrfTxInfs = cdtTrfTxInfs;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    if(parser.isParentUri(uri))
    {
      if("PmtInfId".equals(localName) && parser.allowChild(0))
        return pmtInfId = new RestrictedIdentification2();
      // In each two-number call here, the first number is the index of the nearest earlier child
      // that stays unskippable: (-1, 1) lets PmtMtd open the block when PmtInfId is absent.
      if("PmtMtd".equals(localName) && parser.allowChild(-1, 1))
        return pmtMtd = new PaymentMethodSCTCode();
      if("PmtTpInf".equals(localName) && parser.allowChild(2))
        return pmtTpInf = new PaymentTypeInformationSCT1();
      // (1, 3) lets ReqdExctnDt follow PmtMtd directly when the optional PmtTpInf at index 2 is
      // left out.
      if("ReqdExctnDt".equals(localName) && parser.allowChild(1, 3))
        return reqdExctnDt = new ISODate();
      if("Dbtr".equals(localName) && parser.allowChild(4))
        return dbtr = new PartyIdentificationSCT2();
      if("DbtrAcct".equals(localName) && parser.allowChild(5))
        return dbtrAcct = new CashAccountSCT1();
      if("DbtrAgt".equals(localName) && parser.allowChild(6))
        return dbtrAgt = new BranchAndFinancialInstitutionIdentificationSCT();
      if("UltmtDbtr".equals(localName) && parser.allowChild(7))
        return ultmtDbtr = new PartyIdentificationSCT1();
      // (6, 8) lets ChrgBr follow DbtrAgt directly, skipping the optional UltmtDbtr.
      if("ChrgBr".equals(localName) && parser.allowChild(6, 8))
        return chrgBr = new ChargeBearerTypeSCTCode();
      // allowOrIsChild(6, 9) accepts the first transaction after DbtrAgt, UltmtDbtr or ChrgBr and
      // then lets further transactions repeat at index 9.
      if("CdtTrfTxInf".equals(localName) && parser.allowOrIsChild(6, 9))
      {
        CreditTransferTransactionInformationSCT toReturn = new CreditTransferTransactionInformationSCT();
        cdtTrfTxInfs.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // Index 9 is the last child required here, so a block with no transaction at all is checked at
    // its end.
    parser.checkLastMandatory(9);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    // The print order follows the child indexes 0 to 9, which keeps the output in the order the
    // parser accepts.
    ps.printElement(null, "PmtInfId", pmtInfId);
    ps.printElement(null, "PmtMtd", pmtMtd);
    ps.printElement(null, "PmtTpInf", pmtTpInf);
    ps.printElement(null, "ReqdExctnDt", reqdExctnDt);
    ps.printElement(null, "Dbtr", dbtr);
    ps.printElement(null, "DbtrAcct", dbtrAcct);
    ps.printElement(null, "DbtrAgt", dbtrAgt);
    ps.printElement(null, "UltmtDbtr", ultmtDbtr);
    ps.printElement(null, "ChrgBr", chrgBr);
    ps.printElements(null, "CdtTrfTxInf", cdtTrfTxInfs);
  }

  static class Parser extends ElementParser
  {
    /**
     * Starts empty; the listener may hold this object and see its fields fill in as endChild runs
     * for each child.
     */
    PaymentInstructionInformationSCT toReturn = new PaymentInstructionInformationSCT();
    final Pain00100202Listener listener;
  
    public Parser(Pain00100202Listener listener)
    {
      super(0);
      this.listener = listener;
    }
  
    @Override
    protected ElementParser createChild(String uri, String localName, String qName) throws SAXException
    {
      // Element names match only in this exact namespace; anything else yields null.
      if("urn:swift:xsd:$pain.001.002.02".equals(uri))
      {
        if("PmtInfId".equals(localName) && allowChild(0))
          return new RestrictedIdentification2().createParser();
        if("PmtMtd".equals(localName) && allowChild(-1, 1))
          return new PaymentMethodSCTCode().createParser();
        if("PmtTpInf".equals(localName) && allowChild(2))
          return new PaymentTypeInformationSCT1().createParser();
        if("ReqdExctnDt".equals(localName) && allowChild(1, 3))
          return new ISODate().createParser();
        if("Dbtr".equals(localName) && allowChild(4))
          return new PartyIdentificationSCT2().createParser();
        if("DbtrAcct".equals(localName) && allowChild(5))
          return new CashAccountSCT1().createParser();
        if("DbtrAgt".equals(localName) && allowChild(6))
          return new BranchAndFinancialInstitutionIdentificationSCT().createParser();
        if("UltmtDbtr".equals(localName) && allowChild(7))
          return new PartyIdentificationSCT1().createParser();
        if("ChrgBr".equals(localName) && allowChild(6, 8))
          return new ChargeBearerTypeSCTCode().createParser();
        // Spelling out currentChild == 9 lets transaction after transaction pass, while
        // allowChild(6, 9) handles the first one.
        if("CdtTrfTxInf".equals(localName) && (currentChild == 9 || allowChild(6, 9)))
          return new CreditTransferTransactionInformationSCT().createParser();
      }
      return null;
    }
  
    @Override
    protected void endChild(EbicsElement element)
    {
      // currentChild is the index of the child that just ended, matching the numbers used in
      // createChild, so each case casts to that index's type.
      switch(currentChild)
      {
        case 0:
          toReturn.pmtInfId = (RestrictedIdentification2)element;
          break;
        case 1:
          toReturn.pmtMtd = (PaymentMethodSCTCode)element;
          break;
        case 2:
          toReturn.pmtTpInf = (PaymentTypeInformationSCT1)element;
          break;
        case 3:
          toReturn.reqdExctnDt = (ISODate)element;
          break;
        case 4:
          toReturn.dbtr = (PartyIdentificationSCT2)element;
          break;
        case 5:
          toReturn.dbtrAcct = (CashAccountSCT1)element;
          break;
        case 6:
          toReturn.dbtrAgt = (BranchAndFinancialInstitutionIdentificationSCT)element;
          break;
        case 7:
          toReturn.ultmtDbtr = (PartyIdentificationSCT1)element;
          break;
        case 8:
          toReturn.chrgBr = (ChargeBearerTypeSCTCode)element;
          break;
        case 9:
          // For example, a block of 1000 transactions with a listener reaches the listener through
          // 1000 handleTransaction calls, and cdtTrfTxInfs stays empty.
          if (listener != null)
            listener.handleTransaction((CreditTransferTransactionInformationSCT)element);
          else
            toReturn.cdtTrfTxInfs.add((CreditTransferTransactionInformationSCT)element); break;
      }
    }
  
    @Override
    protected EbicsElement endElement() throws SAXException
    {
      // Same required last index as the in-place path, so both read paths check the same rule
      // before the block is returned.
      checkLastMandatory(9);
      return toReturn;
    }
  }
}
