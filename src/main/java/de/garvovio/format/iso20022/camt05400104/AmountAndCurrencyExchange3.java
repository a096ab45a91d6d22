/*
 * Models an element with four single amount-and-exchange children and a list of proprietary
 * amounts. The parser builds it through createChild and printValue writes it back. createChild
 * matches each child's local name within the parent's namespace and asks the parser whether the
 * child may appear at its position. It then stores the new object in the matching field or list
 * and returns it for the parser to fill. The positions 0 to 4 passed to the parser follow the same
 * order in which printValue writes the children.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AmountAndCurrencyExchange3 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    /**
     * Each of these four fields is overwritten when the parser accepts its element again. The
     * setters let code build the element without parsing.
     */
    private AmountAndCurrencyExchangeDetails3 instdAmt;
    private AmountAndCurrencyExchangeDetails3 txAmt;
    private AmountAndCurrencyExchangeDetails3 cntrValAmt;
    private AmountAndCurrencyExchangeDetails3 anncdPstngAmt;

    public AmountAndCurrencyExchangeDetails3 getInstdAmt()
    {
        return this.instdAmt;
    }

    public void setInstdAmt(AmountAndCurrencyExchangeDetails3 instdAmt)
    {
        this.instdAmt = instdAmt;
    }

    public AmountAndCurrencyExchangeDetails3 getTxAmt()
    {
        return this.txAmt;
    }

    public void setTxAmt(AmountAndCurrencyExchangeDetails3 txAmt)
    {
        this.txAmt = txAmt;
    }

    public AmountAndCurrencyExchangeDetails3 getCntrValAmt()
    {
        return this.cntrValAmt;
    }

    public void setCntrValAmt(AmountAndCurrencyExchangeDetails3 cntrValAmt)
    {
        this.cntrValAmt = cntrValAmt;
    }

    public AmountAndCurrencyExchangeDetails3 getAnncdPstngAmt()
    {
        return this.anncdPstngAmt;
    }

    public void setAnncdPstngAmt(AmountAndCurrencyExchangeDetails3 anncdPstngAmt)
    {
        this.anncdPstngAmt = anncdPstngAmt;
    }

    /**
     * Starts empty and gains one entry for each accepted PrtryAmt element. There is no setter; the
     * getter returns this same list, so callers add to it directly.
     */
    private List<AmountAndCurrencyExchangeDetails4> prtryAmts = new ArrayList<AmountAndCurrencyExchangeDetails4>(0);

    public List<AmountAndCurrencyExchangeDetails4> getPrtryAmts()
    {
        return this.prtryAmts;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        // Elements in another namespace, or with names not matched below, fall through to return
        // null.
        if (parser.isParentUri(uri))
        {
            // The first child is checked with a single position, and the later ones with -1 and
            // their position.
            if ("InstdAmt".equals(localName) && parser.allowChild(0))
                return instdAmt = new AmountAndCurrencyExchangeDetails3();
            if ("TxAmt".equals(localName) && parser.allowChild(-1, 1))
                return txAmt = new AmountAndCurrencyExchangeDetails3();
            if ("CntrValAmt".equals(localName) && parser.allowChild(-1, 2))
                return cntrValAmt = new AmountAndCurrencyExchangeDetails3();
            if ("AnncdPstngAmt".equals(localName) && parser.allowChild(-1, 3))
                return anncdPstngAmt = new AmountAndCurrencyExchangeDetails3();
            // This branch uses allowOrIsChild instead of allowChild. Each accepted PrtryAmt is
            // appended, so the list keeps document order.
            if ("PrtryAmt".equals(localName) && parser.allowOrIsChild(-1, 4))
            {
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
        // Fields still null are passed as they are when a child was never parsed or set. The order
        // here matches positions 0 to 4 in createChild.
        ps.printElement(null, "InstdAmt", instdAmt);
        ps.printElement(null, "TxAmt", txAmt);
        ps.printElement(null, "CntrValAmt", cntrValAmt);
        ps.printElement(null, "AnncdPstngAmt", anncdPstngAmt);
        ps.printElements(null, "PrtryAmt", prtryAmts);
    }

}
