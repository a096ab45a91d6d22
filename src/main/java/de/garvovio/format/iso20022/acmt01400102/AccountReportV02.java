/*
 * Builds the body of an account report: references, an optional sender, the account servicer and
 * the organisation, then repeatable reports, digital signatures and supplementary data. Refs,
 * AcctSvcrId and Org are the required parts, which is why the three-argument constructor takes
 * them and endElement checks up to Org. Parsing either fills a single field or appends to a list
 * for each tag, and printValue emits the children in that same order.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AccountReportV02
    extends EbicsElement
{

    private final static long serialVersionUID = 1L;

    private References5 refs;

    public References5 getRefs() {
        return this.refs;
    }

    private OrganisationIdentification8 fr;

    public OrganisationIdentification8 getFr() {
        return this.fr;
    }

    /**
     * Fr is the only single child with a setter; the required ones come in through the constructor
     * or through parsing.
     */
    public void setFr(OrganisationIdentification8 fr) {
        this.fr = fr;
    }

    private BranchAndFinancialInstitutionIdentification5 acctSvcrId;

    public BranchAndFinancialInstitutionIdentification5 getAcctSvcrId() {
        return this.acctSvcrId;
    }

    private Organisation12 org;

    public Organisation12 getOrg() {
        return this.org;
    }

    private List<AccountReport15> rpts = new ArrayList<AccountReport15>(0);

    public List<AccountReport15> getRpts() {
        return this.rpts;
    }

    private List<PartyAndSignature2> dgtlSgntrs = new ArrayList<PartyAndSignature2>(0);

    public List<PartyAndSignature2> getDgtlSgntrs() {
        return this.dgtlSgntrs;
    }

    private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);

    public List<SupplementaryData1> getSplmtryDatas() {
        return this.splmtryDatas;
    }

    public AccountReportV02(References5 refs, BranchAndFinancialInstitutionIdentification5 acctSvcrId, Organisation12 org) {
        this.refs = refs;
        this.acctSvcrId = acctSvcrId;
        this.org = org;
    }

    public AccountReportV02() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws SAXException
    {
        if (parser.isParentUri(uri)) {
            if ("Refs".equals(localName)&&parser.allowChild(0)) {
                return this.refs = new References5();
            }
            // Fr directly follows the mandatory Refs, so only its own index is passed.
            if ("Fr".equals(localName)&&parser.allowChild(1)) {
                return this.fr = new OrganisationIdentification8();
            }
            // 0 is the last mandatory child before this one (Refs, because Fr at 1 is optional),
            // and 2 is this child's index.
            if ("AcctSvcrId".equals(localName)&&parser.allowChild(0, 2)) {
                return this.acctSvcrId = new BranchAndFinancialInstitutionIdentification5();
            }
            if ("Org".equals(localName)&&parser.allowChild(3)) {
                return this.org = new Organisation12();
            }
            // Rpt repeats and directly follows the mandatory Org, so the single-index form is
            // used; each Rpt tag appends a fresh AccountReport15 to rpts.
            if ("Rpt".equals(localName)&&parser.allowOrIsChild(4)) {
                AccountReport15 toReturn = new AccountReport15();
                rpts.add(toReturn);
                return toReturn;
            }
            // The last mandatory child before index 5 is still Org at 3, because the Rpt entries
            // at 4 are not counted as mandatory in these calls.
            if ("DgtlSgntr".equals(localName)&&parser.allowOrIsChild(3, 5)) {
                PartyAndSignature2 toReturn = new PartyAndSignature2();
                dgtlSgntrs.add(toReturn);
                return toReturn;
            }
            if ("SplmtryData".equals(localName)&&parser.allowOrIsChild(3, 6)) {
                SupplementaryData1 toReturn = new SupplementaryData1();
                splmtryDatas.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser)
        throws SAXException
    {
        // 3 is Org, the last required child; Rpt at 4 lies beyond the index passed here.
        parser.checkLastMandatory(3);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Refs", this.refs);
        ps.printElement(null, "Fr", this.fr);
        ps.printElement(null, "AcctSvcrId", this.acctSvcrId);
        ps.printElement(null, "Org", this.org);
        ps.printElements(null, "Rpt", this.rpts);
        ps.printElements(null, "DgtlSgntr", this.dgtlSgntrs);
        ps.printElements(null, "SplmtryData", this.splmtryDatas);
    }

}
