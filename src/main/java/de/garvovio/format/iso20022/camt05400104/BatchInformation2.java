/*
 * Summarises one batch: message id, payment-information id, transaction count, total amount and
 * credit/debit indicator. The parser fills these through createChild at positions 0 to 4, and each
 * field also has a setter. There is no endElement override, so no end-of-element position check
 * runs here. printValue writes the five children in the order of their positions.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BatchInformation2 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private Max35Text msgId;
    private Max35Text pmtInfId;
    /**
     * The count is kept as numeric text rather than a number type, so it is printed as parsed or
     * set.
     */
    private Max15NumericText nbOfTxs;
    private ActiveOrHistoricCurrencyAndAmount ttlAmt;
    private CreditDebitCode cdtDbtInd;

    public Max35Text getMsgId()
    {
        return this.msgId;
    }

    public void setMsgId(Max35Text msgId)
    {
        this.msgId = msgId;
    }

    public Max35Text getPmtInfId()
    {
        return this.pmtInfId;
    }

    public void setPmtInfId(Max35Text pmtInfId)
    {
        this.pmtInfId = pmtInfId;
    }

    public Max15NumericText getNbOfTxs()
    {
        return this.nbOfTxs;
    }

    public void setNbOfTxs(Max15NumericText nbOfTxs)
    {
        this.nbOfTxs = nbOfTxs;
    }

    public ActiveOrHistoricCurrencyAndAmount getTtlAmt()
    {
        return this.ttlAmt;
    }

    public void setTtlAmt(ActiveOrHistoricCurrencyAndAmount ttlAmt)
    {
        this.ttlAmt = ttlAmt;
    }

    public CreditDebitCode getCdtDbtInd()
    {
        return this.cdtDbtInd;
    }

    public void setCdtDbtInd(CreditDebitCode cdtDbtInd)
    {
        this.cdtDbtInd = cdtDbtInd;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            // MsgId is checked with the single position 0; the other four pass -1 with positions 1
            // to 4.
            if ("MsgId".equals(localName) && parser.allowChild(0))
                return msgId = new Max35Text();
            if ("PmtInfId".equals(localName) && parser.allowChild(-1, 1))
                return pmtInfId = new Max35Text();
            if ("NbOfTxs".equals(localName) && parser.allowChild(-1, 2))
                return nbOfTxs = new Max15NumericText();
            if ("TtlAmt".equals(localName) && parser.allowChild(-1, 3))
                return ttlAmt = new ActiveOrHistoricCurrencyAndAmount();
            // A repeated element overwrites the earlier field value if the parser accepts it
            // again.
            if ("CdtDbtInd".equals(localName) && parser.allowChild(-1, 4))
                return cdtDbtInd = new CreditDebitCode();
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        // Children that were never parsed or set are passed as null, and the order matches
        // positions 0 to 4 in createChild.
        ps.printElement(null, "MsgId", msgId);
        ps.printElement(null, "PmtInfId", pmtInfId);
        ps.printElement(null, "NbOfTxs", nbOfTxs);
        ps.printElement(null, "TtlAmt", ttlAmt);
        ps.printElement(null, "CdtDbtInd", cdtDbtInd);
    }

}
