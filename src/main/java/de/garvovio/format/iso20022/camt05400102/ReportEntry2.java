/*
 * Holds one report entry as a tree of child elements. It is filled either by the parser, which
 * calls createChild once for each child tag and then endElement, or by code using the
 * four-argument constructor and the setters. printValue writes the fields back out in the same
 * fixed order that createChild checks. Children that occur once sit in plain fields. Repeatable
 * ones sit in lists that the constructor creates empty, so on any constructed object the list
 * getters never return null.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class ReportEntry2 extends EbicsElement {

    private static final long serialVersionUID = 1;
    
	/* Begin <xs:sequence> */

    private Max35Text ntryRef;
    
    public Max35Text getNtryRef() { return ntryRef; }
    public void setNtryRef( Max35Text ntryRef ) { this.ntryRef = ntryRef; }

    /**
     * amt, cdtDbtInd, sts and bkTxCd have getters but no setters. They are assigned only by the
     * four-argument constructor or by createChild during parsing.
     */
    private ActiveOrHistoricCurrencyAndAmount amt;

    public ActiveOrHistoricCurrencyAndAmount getAmt() { return amt; }

    private CreditDebitCode cdtDbtInd;

    public CreditDebitCode getCdtDbtInd() { return cdtDbtInd; }

    private TrueFalseIndicator rvslInd;

    public TrueFalseIndicator getRvslInd() { return rvslInd; }
    public void setRvslInd( TrueFalseIndicator rvslInd ) { this.rvslInd = rvslInd; }

    private EntryStatus2Code sts;

    public EntryStatus2Code getSts() { return sts; }

    private DateAndDateTimeChoice bookgDt;
    
    public DateAndDateTimeChoice getBookgDt() { return bookgDt; }
    public void setBookgDt( DateAndDateTimeChoice bookgDt ) { this.bookgDt = bookgDt; }

    private DateAndDateTimeChoice valDt;
    
    public DateAndDateTimeChoice getValDt() { return valDt; }
    public void setValDt( DateAndDateTimeChoice valDt ) { this.valDt = valDt; }

    private Max35Text acctSvcrRef;
    
    public Max35Text getAcctSvcrRef() { return acctSvcrRef; }
    public void setAcctSvcrRef( Max35Text acctSvcrRef ) { this.acctSvcrRef = acctSvcrRef; }

    /**
     * The repeatable children have no setter for their list. Callers add items through the list
     * object the getter returns, which is the field itself.
     */
    private List< CashBalanceAvailability2 > avlbtys;
	
    public List< CashBalanceAvailability2 > getAvlbtys() { return avlbtys; }

    private BankTransactionCodeStructure4 bkTxCd;

    public BankTransactionCodeStructure4 getBkTxCd() { return bkTxCd; }

    private YesNoIndicator comssnWvrInd;

    public YesNoIndicator getComssnWvrInd() { return comssnWvrInd; }
    public void setComssnWvrInd( YesNoIndicator comssnWvrInd ) { this.comssnWvrInd = comssnWvrInd; }

    private MessageIdentification2 addtlInfInd;

    public MessageIdentification2 getAddtlInfInd() { return addtlInfInd; }
    public void setAddtlInfInd( MessageIdentification2 addtlInfInd ) { this.addtlInfInd = addtlInfInd; }
	
    private AmountAndCurrencyExchange3 amtDtls;
    
    public AmountAndCurrencyExchange3 getAmtDtls() { return amtDtls; }
    public void setAmtDtls( AmountAndCurrencyExchange3 amtDtls ) { this.amtDtls = amtDtls; }

    private List< ChargesInformation6 > chrgss;
	
    public List< ChargesInformation6 > getChrgss() { return chrgss; }

    private TechnicalInputChannel1Choice techInptChanl;

    public TechnicalInputChannel1Choice getTechInptChanl() { return techInptChanl; }
    public void setTechInptChanl( TechnicalInputChannel1Choice techInptChanl ) { this.techInptChanl = techInptChanl; }

    private List< TransactionInterest2 > intrsts;
	
    public List< TransactionInterest2 > getIntrsts() { return intrsts; }

    private List< EntryDetails1 > ntryDtlss;
	
    public List< EntryDetails1 > getNtryDtlss() { return ntryDtlss; }

    private Max500Text addtlNtryInf;

    public Max500Text getAddtlNtryInf() { return addtlNtryInf; }
    public void setAddtlNtryInf( Max500Text addtlNtryInf ) { this.addtlNtryInf = addtlNtryInf; }
    
    /* End <xs:sequence> */
    
    public ReportEntry2( ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode cdtDbtInd, EntryStatus2Code sts, BankTransactionCodeStructure4 bkTxCd ) {
        // Both constructors run through here, so the four lists always exist. An initial capacity
        // of 0 suits entries that often have none of these children.
        avlbtys = new ArrayList< CashBalanceAvailability2 >( 0 );
    	chrgss = new ArrayList< ChargesInformation6 >( 0 );
    	intrsts = new ArrayList< TransactionInterest2 >( 0 );
    	ntryDtlss = new ArrayList< EntryDetails1 >( 0 );
    	this.amt = amt;
    	this.cdtDbtInd = cdtDbtInd;
    	this.sts = sts;
    	this.bkTxCd = bkTxCd;
    }

    public ReportEntry2() {
    	// Used for parsing. The four constructor fields start as null and are assigned only when
    	// createChild meets their tags.
    	this( null, null, null, null );
    }

    /**
     * Matches a tag by local name, and only in the parent's namespace, then asks the parser
     * whether that position is allowed. The larger number is the element's own sequence position,
     * from NtryRef 0 to AddtlNtryInf 17. The smaller one, where given, is the position of the
     * nearest earlier constructor field (Amt 1, CdtDbtInd 2, Sts 4, BkTxCd 9), or -1 when the tag
     * comes before Amt. Returns null when nothing matches or the parser refuses.
     */
    protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
    	if( parser.isParentUri( uri ) ) {
    		/* Check for <xs:sequence> */
	        if( "NtryRef".equals( localName ) && parser.allowChild( 0 ) ) {
	            // Assigning inside the return keeps the returned object and the stored field the
	            // same instance. If the parser accepts a second NtryRef, it replaces the first.
	            return ntryRef = new Max35Text();
	        }
	        if( "Amt".equals( localName ) && parser.allowChild( -1, 1 ) ) {
	            return amt = new ActiveOrHistoricCurrencyAndAmount();
	        }
	        // A single number appears where the nearest earlier constructor field sits directly
	        // before the element: CdtDbtInd 2 after Amt 1, RvslInd 3 after CdtDbtInd, BookgDt 5
	        // after Sts 4, ComssnWvrInd 10 after BkTxCd 9.
	        if( "CdtDbtInd".equals( localName ) && parser.allowChild( 2 ) ) {
	            return cdtDbtInd = new CreditDebitCode();
	        }
	        if( "RvslInd".equals( localName ) && parser.allowChild( 3 ) ) {
	            return rvslInd = new TrueFalseIndicator();
	        }
	        if( "Sts".equals( localName ) && parser.allowChild( 2, 4 ) ) {
	            return sts = new EntryStatus2Code();
	        }
	        if( "BookgDt".equals( localName ) && parser.allowChild( 5 ) ) {
	            return bookgDt = new DateAndDateTimeChoice();
	        }
	        if( "ValDt".equals( localName ) && parser.allowChild( 4, 6 ) ) {
	            return valDt = new DateAndDateTimeChoice();
	        }
	        if( "AcctSvcrRef".equals( localName ) && parser.allowChild( 4, 7 ) ) {
	            return acctSvcrRef = new Max35Text();
	        }
	        // Repeatable children use allowOrIsChild and append a fresh object on each match
	        // instead of overwriting a field, so three Avlbty tags yield a list of three.
	        if( "Avlbty".equals( localName ) && parser.allowOrIsChild( 4, 8 ) ) {
	            CashBalanceAvailability2 toReturn = new CashBalanceAvailability2();
	            avlbtys.add( toReturn );
	            return toReturn;
	        }
	        if( "BkTxCd".equals( localName ) && parser.allowChild( 4, 9 ) ) {
	            return bkTxCd = new BankTransactionCodeStructure4();
	        }
	        if( "ComssnWvrInd".equals( localName ) && parser.allowChild( 10 ) ) {
	            return comssnWvrInd = new YesNoIndicator();
	        }
	        // From here on the smaller number stays 9, because BkTxCd is the last of the four
	        // constructor fields.
	        if( "AddtlInfInd".equals( localName ) && parser.allowChild( 9, 11 ) ) {
	            return addtlInfInd = new MessageIdentification2();
	        }
	        if( "AmtDtls".equals( localName ) && parser.allowChild( 9, 12 ) ) {
	            return amtDtls = new AmountAndCurrencyExchange3();
	        }
	        if( "Chrgs".equals( localName ) && parser.allowOrIsChild( 9, 13 ) ) {
	        	ChargesInformation6 toReturn = new ChargesInformation6();
	            chrgss.add( toReturn );
	            return toReturn;
	        }
	        if( "TechInptChanl".equals( localName ) && parser.allowChild( 9, 14 ) ) {
	            return techInptChanl = new TechnicalInputChannel1Choice();
	        }
	        if( "Intrst".equals( localName ) && parser.allowOrIsChild( 9, 15 ) ) {
	        	TransactionInterest2 toReturn = new TransactionInterest2();
	            intrsts.add( toReturn );
	            return toReturn;
	        }
	        if( "NtryDtls".equals( localName ) && parser.allowOrIsChild( 9, 16 ) ) {
	        	EntryDetails1 toReturn = new EntryDetails1();
	            ntryDtlss.add( toReturn );
	            return toReturn;
	        }
	        if( "AddtlNtryInf".equals( localName ) && parser.allowChild( 9, 17 ) ) {
	            return addtlNtryInf = new Max500Text();
	        }
            /* End <xs:sequence> */
    	}
    	// Reached for a tag in another namespace, for an unknown name, or for a name whose
    	// position the parser rejected.
    	return null;
    }
    
    /**
     * Passes 9, the position of BkTxCd and the highest of the four constructor fields, to the
     * parser's check for the last mandatory element.
     */
    protected void endElement( ElementParser parser ) throws SAXException {
    	parser.checkLastMandatory( 9 );
    }
    
    /**
     * The printing order matches the positions checked in createChild, so keep both in step when
     * reordering. printElements writes one element for each list item.
     */
    protected void printValue( EbicsPrintStream ps ) {
        /* Begin <xs:sequence> */
    	ps.printElement( null, "NtryRef", ntryRef );
    	ps.printElement( null, "Amt", amt );
    	ps.printElement( null, "CdtDbtInd", cdtDbtInd );
    	ps.printElement( null, "RvslInd", rvslInd );
    	ps.printElement( null, "Sts", sts );
    	ps.printElement( null, "BookgDt", bookgDt );
    	ps.printElement( null, "ValDt", valDt );
    	ps.printElement( null, "AcctSvcrRef", acctSvcrRef );
    	ps.printElements( null, "Avlbty", avlbtys );
    	ps.printElement( null, "BkTxCd", bkTxCd );
    	ps.printElement( null, "ComssnWvrInd", comssnWvrInd );
    	ps.printElement( null, "AddtlInfInd", addtlInfInd );
    	ps.printElement( null, "AmtDtls", amtDtls );
    	ps.printElements( null, "Chrgs", chrgss );
    	ps.printElement( null, "TechInptChanl", techInptChanl );
    	ps.printElements( null, "Intrst", intrsts );
    	ps.printElements( null, "NtryDtls", ntryDtlss );
    	ps.printElement( null, "AddtlNtryInf", addtlNtryInf );
    	/* End <xs:sequence> */
    }
    
}
