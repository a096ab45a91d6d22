package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Provides details on the amounts of the entry, the currency in which each
 * amount is expressed and the currency exchange.
 *
 */

public class AmountAndCurrencyExchange3
    extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    /**
     * Amount of money of the cash entry in the currency in which it was
     * received or requested to be transferred.
     *
     * Amount of money of the cash entry in the currency in which it was
     * received or requested to be transferred.
     */
    private AmountAndCurrencyExchangeDetails3 instdAmt;

    public AmountAndCurrencyExchangeDetails3 getInstdAmt() { return instdAmt; }

    public void setInstdAmt(AmountAndCurrencyExchangeDetails3 instdAmt) { this.instdAmt = instdAmt; }

    /**
     * Amount of money of the cash entry, in the currency in which it was
     * received or sent by the account servicer.
     *
     * Amount of money of the cash entry, in the currency in which it was
     * received or sent by the account servicer.
     */
    private AmountAndCurrencyExchangeDetails3 txAmt;

    public AmountAndCurrencyExchangeDetails3 getTxAmt() { return txAmt; }

    public void setTxAmt(AmountAndCurrencyExchangeDetails3 txAmt) { this.txAmt = txAmt; }

    /**
     * Amount of money of the cash entry, if charges and/or taxes have been
     * deducted.
     *
     * Amount of money of the cash entry, if charges and/or taxes have been
     * deducted.
     */
    private AmountAndCurrencyExchangeDetails3 cntrValAmt;

    public AmountAndCurrencyExchangeDetails3 getCntrValAmt() { return cntrValAmt; }

    public void setCntrValAmt(AmountAndCurrencyExchangeDetails3 cntrValAmt) { this.cntrValAmt = cntrValAmt; }

    /**
     * Total amount of money per currency advised by the sender of the message
     * to the receiver of the message.
     *
     * Total amount of money per currency advised by the sender of the message
     * to the receiver of the message.
     */
    private AmountAndCurrencyExchangeDetails3 anncdPstngAmt;

    public AmountAndCurrencyExchangeDetails3 getAnncdPstngAmt() { return anncdPstngAmt; }

    public void setAnncdPstngAmt(AmountAndCurrencyExchangeDetails3 anncdPstngAmt) { this.anncdPstngAmt = anncdPstngAmt; }

    /**
     * Proprietary format for amounts and currency exchange details.
     *
     * Proprietary format for amounts and currency exchange details.
     */
    private List<AmountAndCurrencyExchangeDetails4> prtryAmts = new ArrayList<AmountAndCurrencyExchangeDetails4>(0);

    /**
     * The live list is returned, so callers build the proprietary amounts by adding to it.
     */
    public List<AmountAndCurrencyExchangeDetails4> getPrtryAmts() { return prtryAmts; }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            // InstdAmt is position 0. The later fields use allowChild(-1, n): each is optional at
            // position n, so any of them may come first.
            if ("InstdAmt".equals(localName) && parser.allowChild(0)) return instdAmt = new AmountAndCurrencyExchangeDetails3();
            if ("TxAmt".equals(localName) && parser.allowChild(-1, 1)) return txAmt = new AmountAndCurrencyExchangeDetails3();
            if ("CntrValAmt".equals(localName) && parser.allowChild(-1, 2)) return cntrValAmt = new AmountAndCurrencyExchangeDetails3();
            if ("AnncdPstngAmt".equals(localName) && parser.allowChild(-1, 3)) return anncdPstngAmt = new AmountAndCurrencyExchangeDetails3();
            // allowOrIsChild lets PrtryAmt repeat at position 4, where the single-valued fields
            // are accepted only once.
            if ("PrtryAmt".equals(localName) && parser.allowOrIsChild(-1, 4))
            {
                // Each occurrence is appended, so the list keeps document order and is empty when
                // no PrtryAmt is present.
                AmountAndCurrencyExchangeDetails4 toReturn = new AmountAndCurrencyExchangeDetails4();
                prtryAmts.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "InstdAmt", instdAmt);
        ps.printElement(null, "TxAmt", txAmt);
        ps.printElement(null, "CntrValAmt", cntrValAmt);
        ps.printElement(null, "AnncdPstngAmt", anncdPstngAmt);
        // The repeated entries are printed last, matching the parse order. An empty list is handed
        // to the stream like any other list.
        ps.printElements(null, "PrtryAmt", prtryAmts);
    }
}
