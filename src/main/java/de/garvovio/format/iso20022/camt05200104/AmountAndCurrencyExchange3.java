/*
 * An amount group with four optional single amounts and a repeatable list of proprietary amounts
 * of type AmountAndCurrencyExchangeDetails4. During parsing, createChild builds a child for each
 * recognised element in the parent's namespace and either stores it in the matching field or
 * appends it to the list. printValue writes the fields back out in the order InstdAmt, TxAmt,
 * CntrValAmt, AnncdPstngAmt, PrtryAmt, the same order in which createChild numbers them 0 to 4.
 * There is no endElement override, so no child is checked as mandatory when the element closes.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AmountAndCurrencyExchange3 extends EbicsElement
{
    private static final long serialVersionUID=1L;

    private AmountAndCurrencyExchangeDetails3 instdAmt;
    private AmountAndCurrencyExchangeDetails3 txAmt;
    private AmountAndCurrencyExchangeDetails3 cntrValAmt;
    private AmountAndCurrencyExchangeDetails3 anncdPstngAmt;

    public AmountAndCurrencyExchangeDetails3 getInstdAmt()
    {
        return instdAmt;
    }

    public void setInstdAmt(AmountAndCurrencyExchangeDetails3 instdAmt)
    {
        this.instdAmt=instdAmt;
    }

    public AmountAndCurrencyExchangeDetails3 getTxAmt()
    {
        return txAmt;
    }

    public void setTxAmt(AmountAndCurrencyExchangeDetails3 txAmt)
    {
        this.txAmt=txAmt;
    }

    public AmountAndCurrencyExchangeDetails3 getCntrValAmt()
    {
        return cntrValAmt;
    }

    public void setCntrValAmt(AmountAndCurrencyExchangeDetails3 cntrValAmt)
    {
        this.cntrValAmt=cntrValAmt;
    }

    public AmountAndCurrencyExchangeDetails3 getAnncdPstngAmt()
    {
        return anncdPstngAmt;
    }

    public void setAnncdPstngAmt(AmountAndCurrencyExchangeDetails3 anncdPstngAmt)
    {
        this.anncdPstngAmt=anncdPstngAmt;
    }


    /**
     * Starts empty and grows by one per PrtryAmt element; the getter hands out this same list, so
     * changes made through it change this object.
     */
    private List<AmountAndCurrencyExchangeDetails4> prtryAmts=new ArrayList<AmountAndCurrencyExchangeDetails4>(0);

    public List<AmountAndCurrencyExchangeDetails4> getPrtryAmts()
    {
        return prtryAmts;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        // Each branch stores the new child in its field and returns it; an element from another
        // namespace, or with a name not listed, gets null.
        if(parser.isParentUri(uri))
        {
            if("InstdAmt".equals(localName) && parser.allowChild(0))
                return instdAmt=new AmountAndCurrencyExchangeDetails3();
            if("TxAmt".equals(localName) && parser.allowChild(-1, 1))
                return txAmt=new AmountAndCurrencyExchangeDetails3();
            if("CntrValAmt".equals(localName) && parser.allowChild(-1, 2))
                return cntrValAmt=new AmountAndCurrencyExchangeDetails3();
            if("AnncdPstngAmt".equals(localName) && parser.allowChild(-1, 3))
                return anncdPstngAmt=new AmountAndCurrencyExchangeDetails3();
            // PrtryAmt alone uses allowOrIsChild, and each accepted occurrence is appended rather
            // than replacing an earlier one, so three PrtryAmt elements give a list of three.
            if("PrtryAmt".equals(localName) && parser.allowOrIsChild(-1, 4))
            {
                AmountAndCurrencyExchangeDetails4 toReturn=new AmountAndCurrencyExchangeDetails4();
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
        ps.printElements(null, "PrtryAmt", prtryAmts);
    }
}
