/*
 * Describes a cash account made of an Id, which is an AccountIdentificationSEPA, and a Ccy
 * currency code. Id is set only by the constructor or the parser, while Ccy can also be set
 * through setCcy. createChild builds each child by local name in the parent namespace, endElement
 * checks index 0, and printValue writes Id before Ccy.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <ul>
 * <li>SEPA XSD source: {@code pain.002.001.03.xsd}</li>
 * </ul>
 */
public class CashAccountSEPA1 extends EbicsElement {

    private static final long serialVersionUID = 1;



    /**
     * Id                    Typ: AccountIdentificationSEPA
     */
    private AccountIdentificationSEPA id;



    /**
     * Ccy                   Typ: ActiveOrHistoricCurrencyCode
     */
    private ActiveOrHistoricCurrencyCode ccy;




    /**
     * Id                    Typ: AccountIdentificationSEPA
     */
    public AccountIdentificationSEPA getId() {
        return this.id;
    }



    /**
     * Ccy                   Typ: ActiveOrHistoricCurrencyCode
     */
    public ActiveOrHistoricCurrencyCode getCcy() {
        return this.ccy;
    }



    /**
     * Ccy                   Typ: ActiveOrHistoricCurrencyCode
     * @param ccy {@link #getCcy()}
     */
    public void setCcy(ActiveOrHistoricCurrencyCode ccy) {
        this.ccy = ccy;
    }




    /**
     * @param id {@link #getId}
     */
    public CashAccountSEPA1(AccountIdentificationSEPA id) {
        super();
        this.id = id;
    }





    /**
     * Leerer Constructor für den Parser
     */
    public CashAccountSEPA1() {
        super();
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
        if (parser.isParentUri(namespaceUri)) {
            // Id takes position 0, and the object is stored before being returned so that getId
            // yields the instance the parser fills.
            if ("Id".equals(localName) && parser.allowChild(0)) {
                this.id = new AccountIdentificationSEPA();
                return this.id;
            }
            // Ccy takes position 1, after Id at 0, and printValue writes the two in that same
            // order. Its value is held to the three-uppercase-letter pattern of
            // ActiveOrHistoricCurrencyCode, not to EUR alone.
            if ("Ccy".equals(localName) && parser.allowChild(1)) {
                this.ccy = new ActiveOrHistoricCurrencyCode();
                return this.ccy;
            }
        }
        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Only index 0, the position of Id, is passed here. Ccy at index 1 is not part of this
        // call.
        parser.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream out) {
        out.printElement(null, "Id", this.id);
        out.printElement(null, "Ccy", this.ccy);
    }


}
