/*
 * Carries the mandate part of a direct debit transaction: the mandate information followed by the
 * creditor scheme identification. Both are required. The constructor takes both, printValue writes
 * MndtRltdInf and then CdtrSchmeId without null checks, and the parser accepts them as slots 0 and
 * 1 and passes slot 1 as the last mandatory child.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DirectDebitTransactionSDD extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private MandateRelatedInformationSDD mndtRltdInf;
    private PartyIdentificationSDD4 cdtrSchmeId;

    /**
     * Parser only; both fields are null until their child elements end.
     */
    private DirectDebitTransactionSDD() {}

    public DirectDebitTransactionSDD(MandateRelatedInformationSDD mndtRltdInf,
            PartyIdentificationSDD4 cdtrSchmeId) {
        this.mndtRltdInf = mndtRltdInf;
        this.cdtrSchmeId = cdtrSchmeId;
    }

    public MandateRelatedInformationSDD getMndtRltdInf() {
        return mndtRltdInf;
    }

    public PartyIdentificationSDD4 getCdtrSchmeId() {
        return cdtrSchmeId;
    }

    @Override
    public void printValue(EbicsPrintStream ps) {
        // The order matches the parser's slots, with MndtRltdInf as slot 0 and CdtrSchmeId as slot
        // 1.
        mndtRltdInf.printOut("MndtRltdInf", ps);
        cdtrSchmeId.printOut("CdtrSchmeId", ps);
    }

    public static class Parser extends ElementParser {
        private final DirectDebitTransactionSDD toReturn = new DirectDebitTransactionSDD();
        private final String parentUri;

        public Parser(String uri) {
            super(0);
            parentUri = uri;
        }

        @Override
        protected ElementParser createChild(String uri, String localName,
                String qName) throws SAXException {
            // Both children must share the parent's namespace, and uri is passed on so the nested
            // parsers check their own children against it too.
            if(parentUri.equals(uri)) {
                if ("MndtRltdInf".equals(localName) && allowChild(0))
                    return new MandateRelatedInformationSDD.Parser(uri);
                if ("CdtrSchmeId".equals(localName) && allowChild(1))
                    return new PartyIdentificationSDD4.Parser(uri);
            }
            return null;
        }

        @Override
        protected void endChild(EbicsElement element) {
            // currentChild selects the field; there is no default case, because createChild offers
            // only slots 0 and 1.
            switch(currentChild) {
            case 0:
                toReturn.mndtRltdInf = (MandateRelatedInformationSDD) element;
                break;
            case 1:
                toReturn.cdtrSchmeId = (PartyIdentificationSDD4) element;
                break;
            }
        }

        @Override
        protected EbicsElement endElement() throws SAXException {
            // Naming slot 1 as the last mandatory child makes both children required.
            checkLastMandatory(1);
            return toReturn;
        }
    }
}
