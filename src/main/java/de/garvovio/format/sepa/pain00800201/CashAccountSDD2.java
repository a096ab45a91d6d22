/*
 * Wraps a debtor account whose only content is an account identification, printed as the Id child.
 * The nested parser delegates Id to AccountIdentificationSDD.Parser and stores the result when
 * that child ends.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.sepa.AccountIdentificationSDD;

import org.xml.sax.SAXException;

public class CashAccountSDD2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private AccountIdentificationSDD id;

    /**
     * Reserved for the Parser, which sets id once the Id child has been parsed.
     */
    private CashAccountSDD2() {}

    public CashAccountSDD2(AccountIdentificationSDD id) {
        this.id = id;
    }

    public AccountIdentificationSDD getId() {
        return id;
    }

    @Override
    public void printValue(EbicsPrintStream ps) {
        // The id must be non-null here; the public constructor is how callers supply it.
        id.printOut("Id", ps);
    }

    public static class Parser extends ElementParser {
        final CashAccountSDD2 toReturn = new CashAccountSDD2();
        final String parentURI;

        public Parser(String parentURI) {
            super(0);
            this.parentURI = parentURI;
        }

        @Override
        protected ElementParser createChild(String uri, String localName, String qName)
                throws SAXException {
            // Only an Id element in the parent's namespace is accepted; anything else yields null.
            if (parentURI.equals(uri)) {
                if ("Id".equals(localName) && allowChild(0))
                    return new AccountIdentificationSDD.Parser(uri);
            }
            return null;
        }

        @Override
        protected void endChild(EbicsElement element) {
            // There is only one child slot, so the element is cast without checking currentChild.
            toReturn.id = (AccountIdentificationSDD) element;
        }

        @Override
        protected EbicsElement endElement() throws SAXException {
            // Slot 0, the Id, is named as the last mandatory child.
            checkLastMandatory(0);
            return toReturn;
        }
    }

}
