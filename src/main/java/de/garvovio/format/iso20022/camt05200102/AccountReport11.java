/*
 * Holds one account report. It covers identity and sequence numbers, creation time, period, copy
 * indicator and reporting source, then the reported and related accounts. Lists of interest
 * records, balances and entries follow, along with a transaction summary and extra text. The three
 * children the constructor takes (Id, CreDtTm and Acct) have no setters; the rest have setters or
 * live lists. While parsing, createChild maps each child name in the parent namespace to a
 * position from 0 to 13, endElement checks the required part, and printValue writes all fourteen
 * children in that order.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AccountReport11 extends EbicsElement {

   private static final long serialVersionUID = 1L;

   private Max35Text id;
   public Max35Text getId() {return id;}

   private Number elctrncSeqNb;
   public Number getElctrncSeqNb() {return elctrncSeqNb;}
   public void setElctrncSeqNb(Number elctrncSeqNb) {this.elctrncSeqNb = elctrncSeqNb;}

   private Number lglSeqNb;
   public Number getLglSeqNb() {return lglSeqNb;}
   public void setLglSeqNb(Number lglSeqNb) {this.lglSeqNb = lglSeqNb;}

   private ISODateTime creDtTm;
   public ISODateTime getCreDtTm() {return creDtTm;}

   private DateTimePeriodDetails frToDt;
   public DateTimePeriodDetails getFrToDt() {return frToDt;}
   public void setFrToDt(DateTimePeriodDetails frToDt) {this.frToDt = frToDt;}

   private CopyDuplicate1Code cpyDplctInd;
   public CopyDuplicate1Code getCpyDplctInd() {return cpyDplctInd;}
   public void setCpyDplctInd(CopyDuplicate1Code cpyDplctInd) {this.cpyDplctInd = cpyDplctInd;}

   private ReportingSource1Choice rptgSrc;
   public ReportingSource1Choice getRptgSrc() {return rptgSrc;}
   public void setRptgSrc(ReportingSource1Choice rptgSrc) {this.rptgSrc = rptgSrc;}

   private CashAccount20 acct;
   public CashAccount20 getAcct() {return acct;}

   private CashAccount16 rltdAcct;
   public CashAccount16 getRltdAcct() {return rltdAcct;}
   public void setRltdAcct(CashAccount16 rltdAcct) {this.rltdAcct = rltdAcct;}

   /**
    * The Intrst, Bal and Ntry lists start empty and are never replaced; their getters return the
    * live lists that parsing appends to.
    */
   private List<AccountInterest2> intrsts = new ArrayList<>(0);
   public List<AccountInterest2> getIntrsts() {return intrsts;}

   private List<CashBalance3> bals = new ArrayList<>(0);
   public List<CashBalance3> getBals() {return bals;}

   private TotalTransactions2 txsSummry;
   public TotalTransactions2 getTxsSummry() {return txsSummry;}
   public void setTxsSummry(TotalTransactions2 txsSummry) {this.txsSummry = txsSummry;}

   private List<ReportEntry2> ntrys = new ArrayList<>(0);
   public List<ReportEntry2> getNtrys() {return ntrys;}

   private Max500Text addtlRptInf;
   public Max500Text getAddtlRptInf() {return addtlRptInf;}
   public void setAddtlRptInf(Max500Text addtlRptInf) {this.addtlRptInf = addtlRptInf;}

   /**
    * These three are the children without setters; endElement's check uses the position of the
    * last of them, Acct.
    */
   public AccountReport11(Max35Text id, ISODateTime creDtTm, CashAccount20 acct) {
      this.id = id;
      this.creDtTm = creDtTm;
      this.acct = acct;
   }

   public AccountReport11() {}

   @Override
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
      if (parser.isParentUri(uri)) {
         if ("Id".equals(localName) && parser.allowChild(0)) {
            return id=new Max35Text();
         }
         if ("ElctrncSeqNb".equals(localName) && parser.allowChild(1)) {
            return elctrncSeqNb=new Number();
         }
         // In a two-argument call, the first number is the position of the nearest earlier
         // constructor-set child. Here it is 0, for Id, because ElctrncSeqNb between them is
         // optional; a single argument appears where such a child directly precedes, as with
         // ElctrncSeqNb right after Id.
         if ("LglSeqNb".equals(localName) && parser.allowChild(0, 2)) {
            return lglSeqNb=new Number();
         }
         if ("CreDtTm".equals(localName) && parser.allowChild(0, 3)) {
            return creDtTm=new ISODateTime();
         }
         if ("FrToDt".equals(localName) && parser.allowChild(4)) {
            return frToDt=new DateTimePeriodDetails();
         }
         // From CpyDplctInd to Acct the first argument is 3 (CreDtTm), because FrToDt at position
         // 4 lies between and has a setter.
         if ("CpyDplctInd".equals(localName) && parser.allowChild(3, 5)) {
            return cpyDplctInd=new CopyDuplicate1Code();
         }
         if ("RptgSrc".equals(localName) && parser.allowChild(3, 6)) {
            return rptgSrc=new ReportingSource1Choice();
         }
         if ("Acct".equals(localName) && parser.allowChild(3, 7)) {
            return acct=new CashAccount20();
         }
         // RltdAcct directly follows Acct, so it passes only its own position, 8.
         if ("RltdAcct".equals(localName) && parser.allowChild(8)) {
            return rltdAcct=new CashAccount16();
         }
         // From here on the first argument is 7 (Acct). Intrst, Bal and Ntry use allowOrIsChild
         // and append a new object per element instead of replacing a field.
         if ("Intrst".equals(localName) && parser.allowOrIsChild(7, 9)) {
            AccountInterest2 toReturn = new AccountInterest2();
            intrsts.add(toReturn);
            return toReturn;
         }
         if ("Bal".equals(localName) && parser.allowOrIsChild(7, 10)) {
            CashBalance3 toReturn = new CashBalance3();
            bals.add(toReturn);
            return toReturn;
         }
         if ("TxsSummry".equals(localName) && parser.allowChild(7, 11)) {
            return txsSummry=new TotalTransactions2();
         }
         if ("Ntry".equals(localName) && parser.allowOrIsChild(7, 12)) {
            ReportEntry2 toReturn = new ReportEntry2();
            ntrys.add(toReturn);
            return toReturn;
         }
         if ("AddtlRptInf".equals(localName) && parser.allowChild(7, 13)) {
            return addtlRptInf=new Max500Text();
         }
      }
      return null;
   }
   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // 7 is the position of Acct, the last of the constructor-set children, which sit at Id 0,
      // CreDtTm 3 and Acct 7.
      parser.checkLastMandatory(7);
   }
   @Override
   protected void printValue(EbicsPrintStream ps) {
      ps.printElement(null, "Id", id);
      ps.printElement(null, "ElctrncSeqNb", elctrncSeqNb);
      ps.printElement(null, "LglSeqNb", lglSeqNb);
      ps.printElement(null, "CreDtTm", creDtTm);
      ps.printElement(null, "FrToDt", frToDt);
      ps.printElement(null, "CpyDplctInd", cpyDplctInd);
      ps.printElement(null, "RptgSrc", rptgSrc);
      ps.printElement(null, "Acct", acct);
      ps.printElement(null, "RltdAcct", rltdAcct);
      // printElements receives the whole list for each repeatable child, keeping entries in the
      // order they were added.
      ps.printElements(null, "Intrst", intrsts);
      ps.printElements(null, "Bal", bals);
      ps.printElement(null, "TxsSummry", txsSummry);
      ps.printElements(null, "Ntry", ntrys);
      ps.printElement(null, "AddtlRptInf", addtlRptInf);
   }
}
