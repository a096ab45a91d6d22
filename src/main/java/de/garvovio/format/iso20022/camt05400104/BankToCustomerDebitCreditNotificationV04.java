/*
 * Models the top of a debit/credit notification message: one group header, a list of account
 * notifications and a list of supplementary data. createChild accepts GrpHdr at position 0, then
 * appends each Ntfctn (position 1) and SplmtryData (position 2) to its list in document order.
 * endElement passes position 1 to the parser. printValue writes the header, then every
 * notification, then every supplementary entry.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class BankToCustomerDebitCreditNotificationV04 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private GroupHeader58 grpHdr;

    public GroupHeader58 getGrpHdr()
    {
        return this.grpHdr;
    }

    /**
     * Sized for one notification up front, unlike the supplementary list, which starts at capacity
     * 0; both grow as elements are accepted.
     */
    private List<AccountNotification7> ntfctns = new ArrayList<AccountNotification7>(1);

    public List<AccountNotification7> getNtfctns()
    {
        return this.ntfctns;
    }

    private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);

    public List<SupplementaryData1> getSplmtryDatas()
    {
        return this.splmtryDatas;
    }

    /**
     * Only the header is passed in; notifications are added through getNtfctns, which returns the
     * live list.
     */
    public BankToCustomerDebitCreditNotificationV04(GroupHeader58 grpHdr)
    {
        this.grpHdr = grpHdr;
    }

    public BankToCustomerDebitCreditNotificationV04()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            if ("GrpHdr".equals(localName) && parser.allowChild(0))
                return grpHdr = new GroupHeader58();
            // allowOrIsChild is used for both list children, and each accepted element becomes a
            // new list entry.
            if ("Ntfctn".equals(localName) && parser.allowOrIsChild(1))
            {
                AccountNotification7 toReturn = new AccountNotification7();
                ntfctns.add(toReturn);
                return toReturn;
            }
            if ("SplmtryData".equals(localName) && parser.allowOrIsChild(2))
            {
                SupplementaryData1 toReturn = new SupplementaryData1();
                splmtryDatas.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Position 1 is Ntfctn, so the check reaches past the header to the notification list.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "GrpHdr", grpHdr);
        ps.printElements(null, "Ntfctn", ntfctns);
        ps.printElements(null, "SplmtryData", splmtryDatas);
    }

}
