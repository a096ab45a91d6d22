/*
 * Represents one direct debit transaction made of eleven fields in a fixed element order.
 * printValue writes them in that order and skips UltmtCdtr, UltmtDbtr, Purp and RmtInf when they
 * are null. The nested parser numbers the same elements 0 through 10. createChild picks the child
 * parser by local name and slot, and endChild uses currentChild to decide which field receives the
 * finished element. Mandatory fields come from the constructor, and the optional ones come from
 * setters or the parser.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.sepa.PaymentIdentification1;

import org.xml.sax.SAXException;

/**
 * Direct Debit information for a payment
 */
public class DirectDebitTransactionInformationSDD extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Fields are declared in the element order used by printValue and by the parser's slot numbers
     * 0 to 10.
     */
    private PaymentIdentification1 pmtId;
    private CurrencyAndAmountSDD instdAmt;
    private ChargeBearerTypeSDDCode chrgBr;
    private DirectDebitTransactionSDD drctDbtTx;
    private PartyIdentificationSDD1 ultmtCdtr;
    private BranchAndFinancialInstitutionIdentificationSDD1 dbtrAgt;
    private PartyIdentificationSDD3 dbtr;
    private CashAccountSDD2 dbtrAcct;
    private PartyIdentificationSDD1 ultmtDbtr;
    private PurposeSDD purp;
    private RemittanceInformationSDDChoice rmtInf;

    /**
     * Only the Parser uses this; it fills the fields one by one as child elements end.
     */
    private DirectDebitTransactionInformationSDD() {
    }

    /**
     * Takes the main parts; chrgBr, ultmtCdtr, ultmtDbtr and purp stay null until a setter fills
     * them, and rmtInf, though passed here, is still printed only when non-null.
     */
    public DirectDebitTransactionInformationSDD(PaymentIdentification1 pmtId,
            CurrencyAndAmountSDD instdAmt,
            DirectDebitTransactionSDD drctDbtTx,
            BranchAndFinancialInstitutionIdentificationSDD1 dbtrAgt,
            PartyIdentificationSDD3 dbtr,
            CashAccountSDD2 dbtrAcct,
            RemittanceInformationSDDChoice rmtInf) {
        this.pmtId = pmtId;
        this.instdAmt = instdAmt;
        this.drctDbtTx = drctDbtTx;
        this.dbtrAgt = dbtrAgt;
        this.dbtr = dbtr;
        this.dbtrAcct = dbtrAcct;
        this.rmtInf = rmtInf;
    }

    public PaymentIdentification1 getPmtId() {
        return pmtId;
    }

    public CurrencyAndAmountSDD getInstdAmt() {
        return instdAmt;
    }

    public DirectDebitTransactionSDD getDrctDbtTx() {
        return drctDbtTx;
    }

    public PartyIdentificationSDD3 getDbtr() {
        return dbtr;
    }

    public CashAccountSDD2 getDbtrAcct() {
        return dbtrAcct;
    }

    public BranchAndFinancialInstitutionIdentificationSDD1 getDbtrAgt() {
        return dbtrAgt;
    }

    public PartyIdentificationSDD1 getUltmtDbtr() {
        return ultmtDbtr;
    }

    public RemittanceInformationSDDChoice getRmtInf() {
        return rmtInf;
    }

    public void setRmtInf(RemittanceInformationSDDChoice rmtInf) {
        this.rmtInf = rmtInf;
    }

    public void setUltmtDbtr(PartyIdentificationSDD1 ultmtDbtr) {
        this.ultmtDbtr = ultmtDbtr;
    }

    public ChargeBearerTypeSDDCode getChrgBr() {
        return chrgBr;
    }

    public void setChrgBr(ChargeBearerTypeSDDCode chrgBr) {
        this.chrgBr = chrgBr;
    }

    public PartyIdentificationSDD1 getUltmtCdtr() {
        return ultmtCdtr;
    }

    public void setUltmtCdtr(PartyIdentificationSDD1 ultmtCdtr) {
        this.ultmtCdtr = ultmtCdtr;
    }

    public PurposeSDD getPurp() {
        return purp;
    }

    public void setPurp(PurposeSDD purp) {
        this.purp = purp;
    }

    @Override
    public void printValue(EbicsPrintStream ps) {
        pmtId.printOut("PmtId", ps);
        instdAmt.printOut("InstdAmt", ps);
        // ChrgBr is handed to ps.printOut as the value itself, with no null check at this level,
        // unlike the optional parties below.
        ps.printOut("ChrgBr", chrgBr);
        drctDbtTx.printOut("DrctDbtTx", ps);
        if(ultmtCdtr != null)
            ultmtCdtr.printOut("UltmtCdtr", ps);
        // The debtor agent, debtor and debtor account are printed unconditionally, between the
        // optional ultimate creditor and the optional ultimate debtor.
        dbtrAgt.printOut("DbtrAgt", ps);
        dbtr.printOut("Dbtr", ps);
        dbtrAcct.printOut("DbtrAcct", ps);
        if(ultmtDbtr != null)
            ultmtDbtr.printOut("UltmtDbtr", ps);
        if(purp != null)
            purp.printOut("Purp", ps);
        if(rmtInf != null)
            rmtInf.printOut("RmtInf", ps);
    }

    public static class Parser extends ElementParser {
        final String parentUri;
        final DirectDebitTransactionInformationSDD toReturn = new DirectDebitTransactionInformationSDD();

        public Parser(String uri) {
            super(0);
            this.parentUri = uri;
        }

        @Override
        protected ElementParser createChild(String uri, String localName,
                String qName) throws SAXException {
            // Elements from another namespace, or ones not accepted at the current slot, return
            // null.
            if(parentUri.equals(uri)) {
                if ("PmtId".equals(localName) && allowChild(0))
                    return new PaymentIdentification1.Parser(uri);
                if ("InstdAmt".equals(localName) && allowChild(1))
                    return new CurrencyAndAmountSDD().createParser();
                if ("ChrgBr".equals(localName) && allowChild(2))
                    return ChargeBearerTypeSDDCode.SLEV.createParser();
                // The pair (1, 3) reaches back past slot 2, the ChrgBr that printValue may emit
                // empty, to InstdAmt at slot 1, while DrctDbtTx itself is stored as slot 3.
                if ("DrctDbtTx".equals(localName) && allowChild(1, 3))
                    return new DirectDebitTransactionSDD.Parser(uri);
                if ("UltmtCdtr".equals(localName) && allowChild(4))
                    return new PartyIdentificationSDD1.Parser(uri);
                // Likewise (3, 5) reaches back past the optional UltmtCdtr at slot 4 to DrctDbtTx,
                // while DbtrAgt is stored as slot 5.
                if ("DbtrAgt".equals(localName) && allowChild(3, 5))
                    return new BranchAndFinancialInstitutionIdentificationSDD1.Parser(
                            uri);
                if ("Dbtr".equals(localName) && allowChild(6))
                    return new PartyIdentificationSDD3.Parser(uri);
                if ("DbtrAcct".equals(localName) && allowChild(7))
                    return new CashAccountSDD2.Parser(uri);
                if ("UltmtDbtr".equals(localName) && allowChild(8))
                    return new PartyIdentificationSDD1.Parser(uri);
                // Purp (slot 9) reaches back past the optional UltmtDbtr at slot 8 to DbtrAcct at
                // slot 7; RmtInf's pair (7, 10) also spans the optional slots 8 and 9.
                if ("Purp".equals(localName) && allowChild(7, 9))
                    return new PurposeSDD.Parser(uri);
                if ("RmtInf".equals(localName) && allowChild(7, 10))
                    return new RemittanceInformationSDDChoice.Parser(uri);
            }
            return null;
        }

        @Override
        protected void endChild(EbicsElement element) {
            // Each case number equals the second or only slot passed to allowChild for the same
            // element in createChild, so a renumbering must change both places.
            switch(currentChild) {
            case 0:
                toReturn.pmtId = (PaymentIdentification1) element;
                break;
            case 1:
                toReturn.instdAmt = (CurrencyAndAmountSDD) element;
                break;
            case 2:
                toReturn.chrgBr = (ChargeBearerTypeSDDCode) element;
                break;
            case 3:
                toReturn.drctDbtTx = (DirectDebitTransactionSDD) element;
                break;
            case 4:
                toReturn.ultmtCdtr = (PartyIdentificationSDD1) element;
                break;
            case 5:
                toReturn.dbtrAgt = (BranchAndFinancialInstitutionIdentificationSDD1) element;
                break;
            case 6:
                toReturn.dbtr = (PartyIdentificationSDD3) element;
                break;
            case 7:
                toReturn.dbtrAcct = (CashAccountSDD2) element;
                break;
            case 8:
                toReturn.ultmtDbtr = (PartyIdentificationSDD1) element;
                break;
            case 9:
                toReturn.purp = (PurposeSDD) element;
                break;
            case 10:
                toReturn.rmtInf = (RemittanceInformationSDDChoice) element;
                break;
            }
        }

        @Override
        protected EbicsElement endElement() throws SAXException {
            // DbtrAcct at slot 7 is named as the last mandatory child; UltmtDbtr, Purp and RmtInf
            // after it are the fields printValue treats as optional.
            checkLastMandatory(7);
            return toReturn;
        }
    }
}
