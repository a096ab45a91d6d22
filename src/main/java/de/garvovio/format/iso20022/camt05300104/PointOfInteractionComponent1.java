package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Component of a point of interaction; only POICmpntTp is mandatory.
 */
public class PointOfInteractionComponent1 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    /**
     * Element: POI component type. <br/>
     * Type: {@link POIComponentType1Code}
     */
    private POIComponentType1Code pOICmpntTp;

    /**
     * Element: Manufacturer Identification. <br/>
     * Type: {@link Max35Text}
     */
    private Max35Text manfctrId;

    /**
     * Element: POI component model name. <br/>
     * Type: {@link Max35Text}
     */
    private Max35Text mdl;

    /**
     * Element: POI component version num. <br/>
     * Type: {@link Max16Text}
     */
    private Max16Text vrsnNb;

    /**
     * Element: POI component serial number. <br/>
     * Type: {@link Max35Text}
     */
    private Max35Text srlNb;

    /**
     * Element: POI component approval number. <br/>
     * Occurrences: from 0 to unbound <br/>
     * Type: {@link Max70Text}
     */
    private List<Max70Text> apprvlNbs = new ArrayList<Max70Text>(0);

    /**
     * Get POI component type. <br/>
     * This method returns the child element {@link #pOICmpntTp}.
     *
     * @return The POICmpntTp (POIComponentType1Code).
     */
    public POIComponentType1Code getPOICmpntTp() {
        return pOICmpntTp;
    }

    /**
     * Get Manufacturer Identification. <br/>
     * This method returns the child element {@link #manfctrId}.
     *
     * @return The ManfctrId (Max35Text).
     */
    public Max35Text getManfctrId() {
        return manfctrId;
    }

    /**
     * Set Manufacturer Identification. <br/>
     * This method sets the child element {@link #manfctrId}.
     *
     * @param manfctrId
     *            The ManfctrId (Max35Text).
     */
    public void setManfctrId(Max35Text manfctrId) {
        this.manfctrId = manfctrId;
    }

    /**
     * Get POI component model name. <br/>
     * This method returns the child element {@link #mdl}.
     *
     * @return The Mdl (Max35Text).
     */
    public Max35Text getMdl() {
        return mdl;
    }

    /**
     * Set POI component model name. <br/>
     * This method sets the child element {@link #mdl}.
     *
     * @param mdl
     *            The Mdl (Max35Text).
     */
    public void setMdl(Max35Text mdl) {
        this.mdl = mdl;
    }

    /**
     * Get POI component version num. <br/>
     * This method returns the child element {@link #vrsnNb}.
     *
     * @return The VrsnNb (Max16Text).
     */
    public Max16Text getVrsnNb() {
        return vrsnNb;
    }

    /**
     * Set POI component version num. <br/>
     * This method sets the child element {@link #vrsnNb}.
     *
     * @param vrsnNb
     *            The VrsnNb (Max16Text).
     */
    public void setVrsnNb(Max16Text vrsnNb) {
        this.vrsnNb = vrsnNb;
    }

    /**
     * Get POI component serial number. <br/>
     * This method returns the child element {@link #srlNb}.
     *
     * @return The SrlNb (Max35Text).
     */
    public Max35Text getSrlNb() {
        return srlNb;
    }

    /**
     * Set POI component serial number. <br/>
     * This method sets the child element {@link #srlNb}.
     *
     * @param srlNb
     *            The SrlNb (Max35Text).
     */
    public void setSrlNb(Max35Text srlNb) {
        this.srlNb = srlNb;
    }

    /**
     * Get POI component approval number. <br/>
     * This method returns the child element {@link #apprvlNbs}.
     *
     * @return The ApprvlNb (list of {@link Max70Text}).
     */
    public List<Max70Text> getApprvlNbs() {
        return apprvlNbs;
    }

    /**
     * Constructor with all elements that are XML-mandatory.<br/>
     * <br/>
     * Here is the documentation of the elements to be set:
     * <ul>
     * <li>pOICmpntTp: POI component type.<br/>
     * </li>
     * </ul>
     *
     * @param pOICmpntTp
     *            The POICmpntTp (POIComponentType1Code).
     */
    public PointOfInteractionComponent1(POIComponentType1Code pOICmpntTp) {
        this.pOICmpntTp = pOICmpntTp;
    }

    /**
     * Empty constructor can be used to instantiate an element to parse the XML into it.<br/>
     * All XML-mandatory elements are unset.
     */
    public PointOfInteractionComponent1() {
    }

    /**
     * POICmpntTp at position 0 must be first; every optional child may then follow it directly.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("POICmpntTp".equals(localName) && parser.allowChild(0)) {
                return pOICmpntTp = new POIComponentType1Code();
            }
            if ("ManfctrId".equals(localName) && parser.allowChild(1)) {
                return manfctrId = new Max35Text();
            }
            // Mdl may follow POICmpntTp or ManfctrId, since ManfctrId is optional.
            if ("Mdl".equals(localName) && parser.allowChild(0, 2)) {
                return mdl = new Max35Text();
            }
            if ("VrsnNb".equals(localName) && parser.allowChild(0, 3)) {
                return vrsnNb = new Max16Text();
            }
            if ("SrlNb".equals(localName) && parser.allowChild(0, 4)) {
                return srlNb = new Max35Text();
            }
            // Each ApprvlNb occurrence is appended, so several approval numbers keep their order.
            if ("ApprvlNb".equals(localName) && parser.allowOrIsChild(0, 5)) {
                Max70Text toReturn = new Max70Text();
                apprvlNbs.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Closing without POICmpntTp fails the parse.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Printing order matches the schema sequence used in createChild.
        ps.printElement(null, "POICmpntTp", pOICmpntTp);
        ps.printElement(null, "ManfctrId", manfctrId);
        ps.printElement(null, "Mdl", mdl);
        ps.printElement(null, "VrsnNb", vrsnNb);
        ps.printElement(null, "SrlNb", srlNb);
        ps.printElements(null, "ApprvlNb", apprvlNbs);
    }
}
