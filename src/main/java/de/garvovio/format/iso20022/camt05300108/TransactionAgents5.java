package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/** Set of elements to provide information on different agents identified in the transaction. */
public class TransactionAgents5 extends EbicsElement {

    private static final long serialVersionUID = 1L;

     /** Agent that instructs the next party in the chain. */
    private BranchAndFinancialInstitutionIdentification6 instgAgt;
    public BranchAndFinancialInstitutionIdentification6 getInstgAgt() { return instgAgt; }
    public void setInstgAgt(BranchAndFinancialInstitutionIdentification6 value) { instgAgt = value; }

     /** Agent that is instructed by the previous party in the chain. */
    private BranchAndFinancialInstitutionIdentification6 instdAgt;
    public BranchAndFinancialInstitutionIdentification6 getInstdAgt() { return instdAgt; }
    public void setInstdAgt(BranchAndFinancialInstitutionIdentification6 value) { instdAgt = value; }

     /** Financial institution servicing an account for the debtor. */
    private BranchAndFinancialInstitutionIdentification6 dbtrAgt;
    public BranchAndFinancialInstitutionIdentification6 getDbtrAgt() { return dbtrAgt; }
    public void setDbtrAgt(BranchAndFinancialInstitutionIdentification6 value) { dbtrAgt = value; }

     /** Financial institution servicing an account for the creditor. */
    private BranchAndFinancialInstitutionIdentification6 cdtrAgt;
    public BranchAndFinancialInstitutionIdentification6 getCdtrAgt() { return cdtrAgt; }
    public void setCdtrAgt(BranchAndFinancialInstitutionIdentification6 value) { cdtrAgt = value; }

     /** Intermediary agent 1 receives a message (instruction) from the instructing agent and passes it on to another agent in the payment chain. */
    private BranchAndFinancialInstitutionIdentification6 intrmyAgt1;
    public BranchAndFinancialInstitutionIdentification6 getIntrmyAgt1() { return intrmyAgt1; }
    public void setIntrmyAgt1(BranchAndFinancialInstitutionIdentification6 value) { intrmyAgt1 = value; }

     /** Intermediary agent 2 receives a message (instruction) from the instructing agent and passes it on to another agent in the payment chain. */
    private BranchAndFinancialInstitutionIdentification6 intrmyAgt2;
    public BranchAndFinancialInstitutionIdentification6 getIntrmyAgt2() { return intrmyAgt2; }
    public void setIntrmyAgt2(BranchAndFinancialInstitutionIdentification6 value) { intrmyAgt2 = value; }

     /** Intermediary agent 3 receives a message (instruction) from the instructing agent and passes it on to another agent in the payment chain. */
    private BranchAndFinancialInstitutionIdentification6 intrmyAgt3;
    public BranchAndFinancialInstitutionIdentification6 getIntrmyAgt3() { return intrmyAgt3; }
    public void setIntrmyAgt3(BranchAndFinancialInstitutionIdentification6 value) { intrmyAgt3 = value; }

     /** Agent next in the payment chain to which the instruction is transmitted. */
    private BranchAndFinancialInstitutionIdentification6 rcvgAgt;
    public BranchAndFinancialInstitutionIdentification6 getRcvgAgt() { return rcvgAgt; }
    public void setRcvgAgt(BranchAndFinancialInstitutionIdentification6 value) { rcvgAgt = value; }

     /** Agent in the payment chain that delivers the cash to the beneficiary. */
    private BranchAndFinancialInstitutionIdentification6 dlvrgAgt;
    public BranchAndFinancialInstitutionIdentification6 getDlvrgAgt() { return dlvrgAgt; }
    public void setDlvrgAgt(BranchAndFinancialInstitutionIdentification6 value) { dlvrgAgt = value; }

     /** Agent that issued the instructions or resulting message. */
    private BranchAndFinancialInstitutionIdentification6 issgAgt;
    public BranchAndFinancialInstitutionIdentification6 getIssgAgt() { return issgAgt; }
    public void setIssgAgt(BranchAndFinancialInstitutionIdentification6 value) { issgAgt = value; }

     /** Agent(external to the agents financial structure) where the settlement of the payment transaction takes place. */
    private BranchAndFinancialInstitutionIdentification6 sttlmPlc;
    public BranchAndFinancialInstitutionIdentification6 getSttlmPlc() { return sttlmPlc; }
    public void setSttlmPlc(BranchAndFinancialInstitutionIdentification6 value) { sttlmPlc = value; }

     /** Set of elements to provide information on another agent in the transaction chain. */
    private List<ProprietaryAgent4> prtrys = new ArrayList<>(0);
    public List<ProprietaryAgent4> getPrtrys() { return prtrys; }

    /**
     * Twelve optional children in fixed order, numbered 0 to 11. Each check with -1 lets a child
     * open the element directly or follow any earlier child, so gaps are fine, but going back to
     * an earlier position is not.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // InstgAgt is allowed only as the very first child at position 0, so it cannot follow
            // anything else.
            if ("InstgAgt".equals(localName) && parser.allowChild(0))
                return instgAgt = new BranchAndFinancialInstitutionIdentification6();
            if ("InstdAgt".equals(localName) && parser.allowChild(-1, 1))
                return instdAgt = new BranchAndFinancialInstitutionIdentification6();
            if ("DbtrAgt".equals(localName) && parser.allowChild(-1, 2))
                return dbtrAgt = new BranchAndFinancialInstitutionIdentification6();
            if ("CdtrAgt".equals(localName) && parser.allowChild(-1, 3))
                return cdtrAgt = new BranchAndFinancialInstitutionIdentification6();
            // The three intermediary agents are separate single slots at positions 4, 5 and 6, not
            // a list, so IntrmyAgt2 cannot come before IntrmyAgt1.
            if ("IntrmyAgt1".equals(localName) && parser.allowChild(-1, 4))
                return intrmyAgt1 = new BranchAndFinancialInstitutionIdentification6();
            if ("IntrmyAgt2".equals(localName) && parser.allowChild(-1, 5))
                return intrmyAgt2 = new BranchAndFinancialInstitutionIdentification6();
            if ("IntrmyAgt3".equals(localName) && parser.allowChild(-1, 6))
                return intrmyAgt3 = new BranchAndFinancialInstitutionIdentification6();
            if ("RcvgAgt".equals(localName) && parser.allowChild(-1, 7))
                return rcvgAgt = new BranchAndFinancialInstitutionIdentification6();
            if ("DlvrgAgt".equals(localName) && parser.allowChild(-1, 8))
                return dlvrgAgt = new BranchAndFinancialInstitutionIdentification6();
            if ("IssgAgt".equals(localName) && parser.allowChild(-1, 9))
                return issgAgt = new BranchAndFinancialInstitutionIdentification6();
            if ("SttlmPlc".equals(localName) && parser.allowChild(-1, 10))
                return sttlmPlc = new BranchAndFinancialInstitutionIdentification6();
            // Prtry is the only repeatable child and is last at position 11; each occurrence is
            // added to prtrys in document order.
            if ("Prtry".equals(localName) && parser.allowOrIsChild(-1, 11)) {
                ProprietaryAgent4 toReturn = new ProprietaryAgent4();
                prtrys.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    /**
     * No endElement override: every child is optional, so an empty TransactionAgents5 is valid.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Print order must follow the position numbers in createChild, or the output would not
        // parse back in again.
        ps.printElement(null, "InstgAgt", instgAgt);
        ps.printElement(null, "InstdAgt", instdAgt);
        ps.printElement(null, "DbtrAgt", dbtrAgt);
        ps.printElement(null, "CdtrAgt", cdtrAgt);
        ps.printElement(null, "IntrmyAgt1", intrmyAgt1);
        ps.printElement(null, "IntrmyAgt2", intrmyAgt2);
        ps.printElement(null, "IntrmyAgt3", intrmyAgt3);
        ps.printElement(null, "RcvgAgt", rcvgAgt);
        ps.printElement(null, "DlvrgAgt", dlvrgAgt);
        ps.printElement(null, "IssgAgt", issgAgt);
        ps.printElement(null, "SttlmPlc", sttlmPlc);
        // An empty prtrys list prints no Prtry element.
        ps.printElements(null, "Prtry", prtrys);
    }
}
