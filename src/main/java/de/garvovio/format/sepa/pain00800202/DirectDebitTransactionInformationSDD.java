package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Transaction entry with eleven child slots, 0 to 10, in the order given below; pmtId, instdAmt,
 * drctDbtTx, dbtrAgt, dbtr and dbtrAcct are the ones set by the full constructor.
 */
public class DirectDebitTransactionInformationSDD extends EbicsElement{
	private static final long serialVersionUID = 1L;

  /**
   * Getter for {@link #pmtId}.
   *
   * @see #pmtId
   */
  private PaymentIdentificationSEPA pmtId;
  public PaymentIdentificationSEPA getPmtId() { return pmtId; }

  /**
   * Getter for {@link #instdAmt}.
   *
   * @see #instdAmt
   */
  private ActiveOrHistoricCurrencyAndAmountSEPA instdAmt;
  public ActiveOrHistoricCurrencyAndAmountSEPA getInstdAmt() { return instdAmt; }

  /**
   * Getter for {@link #chrgBr}.
   *
   * @see #chrgBr
   */
  private ChargeBearerTypeSEPACode chrgBr;
  public ChargeBearerTypeSEPACode getChrgBr() { return chrgBr; }
  public void setChrgBr(ChargeBearerTypeSEPACode chrgBr) { this.chrgBr = chrgBr; }

  /**
   * Getter for {@link #drctDbtTx}.
   *
   * @see #drctDbtTx
   */
  private DirectDebitTransactionSDD drctDbtTx;
  public DirectDebitTransactionSDD getDrctDbtTx() { return drctDbtTx; }

  /**
   * Getter for {@link #ultmtCdtr}.
   *
   * @see #ultmtCdtr
   */
  private PartyIdentificationSEPA1 ultmtCdtr;
  public PartyIdentificationSEPA1 getUltmtCdtr() { return ultmtCdtr; }
  public void setUltmtCdtr(PartyIdentificationSEPA1 ultmtCdtr) { this.ultmtCdtr = ultmtCdtr; }

  /**
   * Getter for {@link #dbtrAgt}.
   *
   * @see #dbtrAgt
   */
  private BranchAndFinancialInstitutionIdentificationSEPA1 dbtrAgt;
  public BranchAndFinancialInstitutionIdentificationSEPA1 getDbtrAgt() { return dbtrAgt; }

  /**
   * Getter for {@link #dbtr}.
   *
   * @see #dbtr
   */
  private PartyIdentificationSEPA2 dbtr;
  public PartyIdentificationSEPA2 getDbtr() { return dbtr; }

  /**
   * Getter for {@link #dbtrAcct}.
   *
   * @see #dbtrAcct
   */
  private CashAccountSEPA2 dbtrAcct;
  public CashAccountSEPA2 getDbtrAcct() { return dbtrAcct; }

  /**
   * Getter for {@link #ultmtDbtr}.
   *
   * @see #ultmtDbtr
   */
  private PartyIdentificationSEPA1 ultmtDbtr;
  public PartyIdentificationSEPA1 getUltmtDbtr() { return ultmtDbtr; }
  public void setUltmtDbtr(PartyIdentificationSEPA1 ultmtDbtr) { this.ultmtDbtr = ultmtDbtr; }

  /**
   * Getter for {@link #purp}.
   *
   * @see #purp
   */
  private PurposeSEPA purp;
  public PurposeSEPA getPurp() { return purp; }
  public void setPurp(PurposeSEPA purp) { this.purp = purp; }

  /**
   * Getter for {@link #rmtInf}.
   *
   * @see #rmtInf
   */
  private RemittanceInformationSEPA1Choice rmtInf;
  public RemittanceInformationSEPA1Choice getRmtInf() { return rmtInf; }
  public void setRmtInf(RemittanceInformationSEPA1Choice rmtInf) { this.rmtInf = rmtInf; }

  /**
   * Konstruktor for DirectDebitTransactionInformationSDD.
   */
  public DirectDebitTransactionInformationSDD(PaymentIdentificationSEPA pmtId, ActiveOrHistoricCurrencyAndAmountSEPA instdAmt, DirectDebitTransactionSDD drctDbtTx, BranchAndFinancialInstitutionIdentificationSEPA1 dbtrAgt, PartyIdentificationSEPA2 dbtr, CashAccountSEPA2 dbtrAcct) {
    super();
    this.pmtId = pmtId;
    this.instdAmt = instdAmt;
    this.drctDbtTx = drctDbtTx;
    this.dbtrAgt = dbtrAgt;
    this.dbtr = dbtr;
    this.dbtrAcct = dbtrAcct;
  }

  /**
   * Konstruktor for DirectDebitTransactionInformationSDD. Bitte setzen Sie pmtId, instdAmt, drctDbtTx, dbtrAgt, dbtr und dbtrAcct selbst.
   */
  public DirectDebitTransactionInformationSDD() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)throws SAXException {
    if (parser.isParentUri(uri)) {
        if ("PmtId".equals(localName) && parser.allowChild(0)) {  // Order: PmtId, InstdAmt, ChrgBr, DrctDbtTx, UltmtCdtr, DbtrAgt, Dbtr, DbtrAcct, UltmtDbtr, Purp, RmtInf
          return this.pmtId = new PaymentIdentificationSEPA();
        }
        if ("InstdAmt".equals(localName) && parser.allowChild(1)) {  // Order: PmtId, InstdAmt, ChrgBr, DrctDbtTx, UltmtCdtr, DbtrAgt, Dbtr, DbtrAcct, UltmtDbtr, Purp, RmtInf
          return this.instdAmt = new ActiveOrHistoricCurrencyAndAmountSEPA();
        }
        if ("ChrgBr".equals(localName) && parser.allowChild(2)) {
          return this.chrgBr = new ChargeBearerTypeSEPACode();
        }
        // DrctDbtTx accepts slot 1 or 3, so it may follow InstdAmt directly when the optional
        // ChrgBr is left out.
        if ("DrctDbtTx".equals(localName) && parser.allowChild(1,3)) {  // Order: PmtId, InstdAmt, ChrgBr, DrctDbtTx, UltmtCdtr, DbtrAgt, Dbtr, DbtrAcct, UltmtDbtr, Purp, RmtInf
          return this.drctDbtTx = new DirectDebitTransactionSDD();
        }
        if ("UltmtCdtr".equals(localName) && parser.allowChild(4)) {
          return this.ultmtCdtr = new PartyIdentificationSEPA1();
        }
        // DbtrAgt accepts slot 3 or 5, which lets the optional UltmtCdtr be skipped.
        if ("DbtrAgt".equals(localName) && parser.allowChild(3,5)) {  // Order: PmtId, InstdAmt, ChrgBr, DrctDbtTx, UltmtCdtr, DbtrAgt, Dbtr, DbtrAcct, UltmtDbtr, Purp, RmtInf
          return this.dbtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA1();
        }
        if ("Dbtr".equals(localName) && parser.allowChild(6)) {
          return this.dbtr = new PartyIdentificationSEPA2();
        }
        if ("DbtrAcct".equals(localName) && parser.allowChild(7)) {
          return this.dbtrAcct = new CashAccountSEPA2();
        }
        if ("UltmtDbtr".equals(localName) && parser.allowChild(8)) {
          return this.ultmtDbtr = new PartyIdentificationSEPA1();
        }
        // Purp accepts slot 7 or 9, so it may follow DbtrAcct when UltmtDbtr is absent.
        if ("Purp".equals(localName) && parser.allowChild(7,9)) {  // Order: PmtId, InstdAmt, ChrgBr, DrctDbtTx, UltmtCdtr, DbtrAgt, Dbtr, DbtrAcct, UltmtDbtr, Purp, RmtInf
          return this.purp = new PurposeSEPA();
        }
        // RmtInf accepts slot 7 or 10, so it may follow DbtrAcct directly; the listed slot sets
        // skip UltmtDbtr and Purp together but not only Purp.
        if ("RmtInf".equals(localName) && parser.allowChild(7,10)) {  // Order: PmtId, InstdAmt, ChrgBr, DrctDbtTx, UltmtCdtr, DbtrAgt, Dbtr, DbtrAcct, UltmtDbtr, Purp, RmtInf
          return this.rmtInf = new RemittanceInformationSEPA1Choice();
        }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Closing fails unless slot 7 (DbtrAcct) was reached, so slots 8 to 10 stay optional.
    parser.checkLastMandatory(7);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "PmtId", pmtId);
    ps.printElement(null, "InstdAmt", instdAmt);
    // Optional fields are handed over even when null; the print order must match the slot order
    // used in parsing.
    ps.printElement(null, "ChrgBr", chrgBr);
    ps.printElement(null, "DrctDbtTx", drctDbtTx);
    ps.printElement(null, "UltmtCdtr", ultmtCdtr);
    ps.printElement(null, "DbtrAgt", dbtrAgt);
    ps.printElement(null, "Dbtr", dbtr);
    ps.printElement(null, "DbtrAcct", dbtrAcct);
    ps.printElement(null, "UltmtDbtr", ultmtDbtr);
    ps.printElement(null, "Purp", purp);
    ps.printElement(null, "RmtInf", rmtInf);
  }
}
