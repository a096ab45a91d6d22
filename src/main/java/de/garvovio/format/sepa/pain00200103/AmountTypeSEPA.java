/*
 * Wraps a single InstdAmt child, an amount whose Ccy attribute has type
 * ActiveOrHistoricCurrencyCodeEUR. The amount is supplied through the constructor or created by
 * createChild when an InstdAmt element in the parent namespace appears. endElement then runs
 * checkLastMandatory at index 0, and printValue writes the amount back under the same tag.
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
public class AmountTypeSEPA extends EbicsElement {

    private static final long serialVersionUID = 1;



    /**
     * InstdAmt              Typ: ActiveOrHistoricCurrencyAndAmountSEPA
     */
    private ActiveOrHistoricCurrencyAndAmountSEPA instdAmt;




    /**
     * InstdAmt              Typ: ActiveOrHistoricCurrencyAndAmountSEPA
     */
    public ActiveOrHistoricCurrencyAndAmountSEPA getInstdAmt() {
        return this.instdAmt;
    }




    /**
     * @param instdAmt {@link #getInstdAmt}
     */
    public AmountTypeSEPA(ActiveOrHistoricCurrencyAndAmountSEPA instdAmt) {
        super();
        this.instdAmt = instdAmt;
    }





    /**
     * Leerer Constructor für den Parser
     */
    public AmountTypeSEPA() {
        super();
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
        if (parser.isParentUri(namespaceUri)) {
            // The amount object is stored before it is returned, so the value and Ccy attribute
            // the parser loads into it are visible through getInstdAmt.
            if ("InstdAmt".equals(localName) && parser.allowChild(0)) {
                this.instdAmt = new ActiveOrHistoricCurrencyAndAmountSEPA();
                return this.instdAmt;
            }
        }
        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 is the position passed to allowChild for InstdAmt.
        parser.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream out) {
        out.printElement(null, "InstdAmt", this.instdAmt);
    }


}
