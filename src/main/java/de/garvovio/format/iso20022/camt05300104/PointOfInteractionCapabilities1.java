package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * All children are optional, so the element may be empty and there is no endElement check.
 */
public class PointOfInteractionCapabilities1 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    /**
     * Element: Point of interaction card data capabilities. <br/>
     * Occurrences: from 0 to unbound <br/>
     * Type: {@link CardDataReading1Code}
     */
    private List<CardDataReading1Code> cardRdngCpbltiess = new ArrayList<CardDataReading1Code>(0);

    /**
     * Element: Point of interaction cardholder verification capabilities. <br/>
     * Occurrences: from 0 to unbound <br/>
     * Type: {@link CardholderVerificationCapability1Code}
     */
    private List<CardholderVerificationCapability1Code> crdhldrVrfctnCpbltiess = new ArrayList<CardholderVerificationCapability1Code>(0);

    /**
     * Element: Point of interaction on-line capabilities. <br/>
     * Type: {@link OnLineCapability1Code}
     */
    private OnLineCapability1Code onLineCpblties;

    /**
     * Element: Point of interaction display capabilities. <br/>
     * Occurrences: from 0 to unbound <br/>
     * Type: {@link DisplayCapabilities1}
     */
    private List<DisplayCapabilities1> dispCpbltiess = new ArrayList<DisplayCapabilities1>(0);

    /**
     * Element: Point of interaction print line width. <br/>
     * Type: {@link Max3NumericText}
     */
    private Max3NumericText prtLineWidth;

    /**
     * Get point of interaction card data capabilities. <br/>
     * This method returns the child element {@link #cardRdngCpbltiess}.
     *
     * @return The CardRdngCpblties (list of {@link CardDataReading1Code}).
     */
    public List<CardDataReading1Code> getCardRdngCpbltiess() {
        return cardRdngCpbltiess;
    }

    /**
     * Get point of interaction cardholder verification capabilities. <br/>
     * This method returns the child element {@link #crdhldrVrfctnCpbltiess}.
     *
     * @return The CrdhldrVrfctnCpblties (list of {@link CardholderVerificationCapability1Code}).
     */
    public List<CardholderVerificationCapability1Code> getCrdhldrVrfctnCpbltiess() {
        return crdhldrVrfctnCpbltiess;
    }

    /**
     * Get point of interaction on-line capabilities. <br/>
     * This method returns the child element {@link #onLineCpblties}.
     *
     * @return The OnLineCpblties (OnLineCapability1Code).
     */
    public OnLineCapability1Code getOnLineCpblties() {
        return onLineCpblties;
    }

    /**
     * Set point of interaction on-line capabilities. <br/>
     * This method sets the child element {@link #onLineCpblties}.
     *
     * @param onLineCpblties
     *            The OnLineCpblties (OnLineCapability1Code).
     */
    public void setOnLineCpblties(OnLineCapability1Code onLineCpblties) {
        this.onLineCpblties = onLineCpblties;
    }

    /**
     * Get point of interaction display capabilities. <br/>
     * This method returns the child element {@link #dispCpbltiess}.
     *
     * @return The DispCpblties (list of {@link DisplayCapabilities1}).
     */
    public List<DisplayCapabilities1> getDispCpbltiess() {
        return dispCpbltiess;
    }

    /**
     * Get point of interaction print line width. <br/>
     * This method returns the child element {@link #prtLineWidth}.
     *
     * @return The PrtLineWidth (Max3NumericText).
     */
    public Max3NumericText getPrtLineWidth() {
        return prtLineWidth;
    }

    /**
     * Set point of interaction print line width. <br/>
     * This method sets the child element {@link #prtLineWidth}.
     *
     * @param prtLineWidth
     *            The PrtLineWidth (Max3NumericText).
     */
    public void setPrtLineWidth(Max3NumericText prtLineWidth) {
        this.prtLineWidth = prtLineWidth;
    }

    /**
     * An index of -1 means the child may also be the first one, since nothing before it is
     * required.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Each repeated CardRdngCpblties is appended in document order.
            if ("CardRdngCpblties".equals(localName) && parser.allowOrIsChild(0)) {
                CardDataReading1Code toReturn = new CardDataReading1Code();
                cardRdngCpbltiess.add(toReturn);
                return toReturn;
            }
            if ("CrdhldrVrfctnCpblties".equals(localName) && parser.allowOrIsChild(-1, 1)) {
                CardholderVerificationCapability1Code toReturn = new CardholderVerificationCapability1Code();
                crdhldrVrfctnCpbltiess.add(toReturn);
                return toReturn;
            }
            if ("OnLineCpblties".equals(localName) && parser.allowChild(-1, 2)) {
                return onLineCpblties = new OnLineCapability1Code();
            }
            if ("DispCpblties".equals(localName) && parser.allowOrIsChild(-1, 3)) {
                DisplayCapabilities1 toReturn = new DisplayCapabilities1();
                dispCpbltiess.add(toReturn);
                return toReturn;
            }
            // PrtLineWidth is last and may follow any earlier child or stand alone.
            if ("PrtLineWidth".equals(localName) && parser.allowChild(-1, 4)) {
                return prtLineWidth = new Max3NumericText();
            }
        }
        return null;
    }

    /**
     * Lists print one element per entry; an empty list prints nothing.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElements(null, "CardRdngCpblties", cardRdngCpbltiess);
        ps.printElements(null, "CrdhldrVrfctnCpblties", crdhldrVrfctnCpbltiess);
        ps.printElement(null, "OnLineCpblties", onLineCpblties);
        ps.printElements(null, "DispCpblties", dispCpbltiess);
        ps.printElement(null, "PrtLineWidth", prtLineWidth);
    }
}
