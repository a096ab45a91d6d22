package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * All single party and account fields are optional and follow the schema order shown in
 * createChild. Only Prtry repeats.
 */
public class TransactionParties6 extends EbicsElement
{
  private static final long serialVersionUID = 1L; 
  /**
   * The print order must stay aligned with the indexes in createChild, from InitgPty at 0 up to
   * Prtry at 8. Printing them in another order would give output that fails when parsed again.
   */
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null,"InitgPty",initgPty);
    ps.printElement(null,"Dbtr",dbtr);
    ps.printElement(null,"DbtrAcct",dbtrAcct);
    ps.printElement(null,"UltmtDbtr",ultmtDbtr);
    ps.printElement(null,"Cdtr",cdtr);
    ps.printElement(null,"CdtrAcct",cdtrAcct);
    ps.printElement(null,"UltmtCdtr",ultmtCdtr);
    ps.printElement(null,"TradgPty",tradgPty);
    ps.printElements(null,"Prtry",prtrys);
  }
  
  /**
    * Party that initiates the payment.
    */
  private Party40Choice initgPty;

  /**
    * Get initgPty.
    */
  public Party40Choice getInitgPty()
  {
    return initgPty;
  }

  /**
    * Set initgPty.
    */
  public void setInitgPty(Party40Choice initgPty)
  {
    this.initgPty = initgPty;
  }
  
  /**
    * Debtor in a transaction.
    */
  private Party40Choice dbtr;

  /**
    * Get dbtr.
    */
  public Party40Choice getDbtr()
  {
    return dbtr;
  }

  /**
    * Set dbtr.
    */
  public void setDbtr(Party40Choice dbtr)
  {
    this.dbtr = dbtr;
  }
  
  /**
    * Unambiguous identification of the account of the debtor to which a debit entry will be made as a result of the transaction.
    */
  private CashAccount38 dbtrAcct;

  /**
    * Get dbtrAcct.
    */
  public CashAccount38 getDbtrAcct()
  {
    return dbtrAcct;
  }

  /**
    * Set dbtrAcct.
    */
  public void setDbtrAcct(CashAccount38 dbtrAcct)
  {
    this.dbtrAcct = dbtrAcct;
  }
  
  /**
    * Ultimate party that owes an amount of money to the (ultimate) creditor.
    */
  private Party40Choice ultmtDbtr;

  /**
    * Get ultmtDbtr.
    */
  public Party40Choice getUltmtDbtr()
  {
    return ultmtDbtr;
  }

  /**
    * Set ultmtDbtr.
    */
  public void setUltmtDbtr(Party40Choice ultmtDbtr)
  {
    this.ultmtDbtr = ultmtDbtr;
  }
  
  /**
    * Party to which an amount of money is due.
    */
  private Party40Choice cdtr;

  /**
    * Get cdtr.
    */
  public Party40Choice getCdtr()
  {
    return cdtr;
  }

  /**
    * Set cdtr.
    */
  public void setCdtr(Party40Choice cdtr)
  {
    this.cdtr = cdtr;
  }
  
  /**
    * Unambiguous identification of the account of the creditor to which a credit entry will be posted as a result of the payment transaction.
    */
  private CashAccount38 cdtrAcct;

  /**
    * Get cdtrAcct.
    */
  public CashAccount38 getCdtrAcct()
  {
    return cdtrAcct;
  }

  /**
    * Set cdtrAcct.
    */
  public void setCdtrAcct(CashAccount38 cdtrAcct)
  {
    this.cdtrAcct = cdtrAcct;
  }
  
  /**
    * Ultimate party to which an amount of money is due.
    */
  private Party40Choice ultmtCdtr;

  /**
    * Get ultmtCdtr.
    */
  public Party40Choice getUltmtCdtr()
  {
    return ultmtCdtr;
  }

  /**
    * Set ultmtCdtr.
    */
  public void setUltmtCdtr(Party40Choice ultmtCdtr)
  {
    this.ultmtCdtr = ultmtCdtr;
  }
  
  /**
    * Trading partner involved in the trading financial instrument.
    */
  private Party40Choice tradgPty;

  /**
    * Get tradgPty.
    */
  public Party40Choice getTradgPty()
  {
    return tradgPty;
  }

  /**
    * Set tradgPty.
    */
  public void setTradgPty(Party40Choice tradgPty)
  {
    this.tradgPty = tradgPty;
  }
  
  /**
    * Proprietary parties.
    */
  private List<ProprietaryParty5> prtrys = new ArrayList<ProprietaryParty5>(0);

  /**
    * Get prtrys.
    */
  public List<ProprietaryParty5> getPrtrys()
  {
    // There is no setter, so proprietary parties are added through this live list.
    return prtrys;
  }

  /**
    * Handles child elements.
    */
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    // Matching is by local name within the parent namespace only. Elements with the same name in
    // another namespace return null.
    if(parser.isParentUri(uri)) {
          
      // 0 Party that initiates the payment.
      if("InitgPty".equals(localName)&&parser.allowChild(0)) return initgPty = new Party40Choice();
      // 1 Debtor in a transaction.
      if("Dbtr".equals(localName)&&parser.allowChild(-1,1)) return dbtr = new Party40Choice();
      // 2 Unambiguous identification of the account of the debtor to which a debit entry will be made as a result of the transaction.
      if("DbtrAcct".equals(localName)&&parser.allowChild(-1,2)) return dbtrAcct = new CashAccount38();
      // 3 Ultimate party that owes an amount of money to the (ultimate) creditor.
      if("UltmtDbtr".equals(localName)&&parser.allowChild(-1,3)) return ultmtDbtr = new Party40Choice();
      // 4 Party to which an amount of money is due.
      if("Cdtr".equals(localName)&&parser.allowChild(-1,4)) return cdtr = new Party40Choice();
      // 5 Unambiguous identification of the account of the creditor to which a credit entry will be posted as a result of the payment transaction.
      if("CdtrAcct".equals(localName)&&parser.allowChild(-1,5)) return cdtrAcct = new CashAccount38();
      // 6 Ultimate party to which an amount of money is due.
      if("UltmtCdtr".equals(localName)&&parser.allowChild(-1,6)) return ultmtCdtr = new Party40Choice();
      // 7 Trading partner involved in the trading financial instrument.
      if("TradgPty".equals(localName)&&parser.allowChild(-1,7)) return tradgPty = new Party40Choice();
      // 8 Proprietary parties, repeatable.
      if("Prtry".equals(localName)&&parser.allowOrIsChild(-1,8))
      {
        // A new entry is added per Prtry occurrence, so duplicates are kept rather than
        // overwritten.
        ProprietaryParty5 toReturn = new ProprietaryParty5();
        prtrys.add(toReturn);
        return toReturn;
      }
      
    }
    return null;
  }

}
