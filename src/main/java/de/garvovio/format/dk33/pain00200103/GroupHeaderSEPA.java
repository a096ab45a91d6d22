/*
 * Represents a group header built from a message id, a creation timestamp and an agent choice that
 * is either DbtrAgt or CdtrAgt, both of the same branch-and-institution type. The constructor
 * takes the two plain fields, and setChoice1 takes the agent. During parsing, MsgId and CreDtTm
 * are taken directly at positions 0 and 1. Any other name goes to the static matches test, and a
 * match creates an empty choice at position 2, whose own createChild stores the agent under its
 * element name. printValue writes MsgId and CreDtTm, then the choice only when one is present.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GroupHeaderSEPA extends EbicsElement {

    private static final long serialVersionUID = 1L;

    public static class GroupHeaderSEPA_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected GroupHeaderSEPA_C1(String elementName, EbicsElement child) {
            super(elementName, child);
        }

        public BranchAndFinancialInstitutionIdentificationSEPA1 getDbtrAgt() {
            return get(BranchAndFinancialInstitutionIdentificationSEPA1.class, "DbtrAgt");
        }

        public static GroupHeaderSEPA_C1 fromDbtrAgt(BranchAndFinancialInstitutionIdentificationSEPA1 child) {
            return new GroupHeaderSEPA_C1("DbtrAgt", child);
        }

        /**
         * The two getters differ only in the element name they pass to get; both expect the same
         * type.
         */
        public BranchAndFinancialInstitutionIdentificationSEPA1 getCdtrAgt() {
            return get(BranchAndFinancialInstitutionIdentificationSEPA1.class, "CdtrAgt");
        }

        public static GroupHeaderSEPA_C1 fromCdtrAgt(BranchAndFinancialInstitutionIdentificationSEPA1 child) {
            return new GroupHeaderSEPA_C1("CdtrAgt", child);
        }

        public GroupHeaderSEPA_C1() {
        }

        /**
         * Reached only after MsgId and CreDtTm failed to match in the outer createChild, so those
         * two names are never tested here.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("DbtrAgt".equals(localName)) {
                    return true;
                } else if ("CdtrAgt".equals(localName)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("DbtrAgt".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new BranchAndFinancialInstitutionIdentificationSEPA1());
                } else if ("CdtrAgt".equals(localName) && parser.allowChild(-1, 0)) {
                    return setElement(localName, new BranchAndFinancialInstitutionIdentificationSEPA1());
                }
            }
            return null;
        }

    }

    private RestrictedIdentificationSEPA1 msgId;

    private ISODateTime creDtTm;

    private GroupHeaderSEPA_C1 choice1;

    public RestrictedIdentificationSEPA1 getMsgId() {
        return msgId;
    }

    public ISODateTime getCreDtTm() {
        return creDtTm;
    }

    public GroupHeaderSEPA_C1 getChoice1() {
        return choice1;
    }

    public void setChoice1(GroupHeaderSEPA_C1 choice1) {
        this.choice1 = choice1;
    }

    public GroupHeaderSEPA(RestrictedIdentificationSEPA1 msgId, ISODateTime creDtTm) {
        this.msgId = msgId;
        this.creDtTm = creDtTm;
    }

    public GroupHeaderSEPA() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("MsgId".equals(localName) && parser.allowChild(0)) {
                return msgId = new RestrictedIdentificationSEPA1();
            } else if ("CreDtTm".equals(localName) && parser.allowChild(1)) {
                return creDtTm = new ISODateTime();
            }
        }
        // This test sits outside the namespace block because matches makes its own namespace
        // check.
        if (GroupHeaderSEPA_C1.matches(parser, uri, localName) && parser.allowChild(2)) {
            return choice1 = new GroupHeaderSEPA_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes 1, the position of CreDtTm; the agent choice sits at position 2.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "MsgId", msgId);
        ps.printElement(null, "CreDtTm", creDtTm);
        // The null guard lets a header built with only the two-argument constructor print without
        // an agent.
        if (choice1 != null) {
            choice1.printValue(ps);
        }
    }
}
