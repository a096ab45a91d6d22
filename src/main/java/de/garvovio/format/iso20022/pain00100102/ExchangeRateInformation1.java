/*
 * Exchange rate details made of a rate, a rate type code and a contract id. Each can be set
 * through a setter or filled by parsing, and printing writes them in the order createChild numbers
 * them.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ExchangeRateInformation1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

    /**
     * All three fields start null and have setters. No endElement override exists here, so no
     * last-mandatory check runs on close.
     */
    private BaseOneRate xchgRate;
    
    private ExchangeRateType1Code rateTp;

    private Max35Text ctrctId;

    public BaseOneRate getXchgRate() {
        return xchgRate;
    }

    public void setXchgRate(BaseOneRate xchgRate) {
        this.xchgRate = xchgRate;
    }

    public ExchangeRateType1Code getRateTp() {
        return rateTp;
    }

    public void setRateTp(ExchangeRateType1Code rateTp) {
        this.rateTp = rateTp;
    }

    public Max35Text getCtrctId() {
        return ctrctId;
    }

    public void setCtrctId(Max35Text ctrctId) {
        this.ctrctId = ctrctId;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // XchgRate asks for position 0 with allowChild(0). RateTp and CtrctId use the
            // two-argument form, with -1 and their positions 1 and 2.
            if ("XchgRate".equals(localName)) {
                if (parser.allowChild(0))
                    return xchgRate = new BaseOneRate();
            } else if ("RateTp".equals(localName)) {
                if (parser.allowChild(-1, 1))
                    return rateTp = new ExchangeRateType1Code();
            } else if ("CtrctId".equals(localName)) {
                if (parser.allowChild(-1, 2))
                    return ctrctId = new Max35Text();
            }
        }
        // Reached for a foreign namespace, an unknown name or a refused child.
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The output order XchgRate, RateTp, CtrctId matches positions 0 to 2.
        ps.printElement(null, "XchgRate", xchgRate);
        ps.printElement(null, "RateTp", rateTp);
        ps.printElement(null, "CtrctId", ctrctId);
    }
}
