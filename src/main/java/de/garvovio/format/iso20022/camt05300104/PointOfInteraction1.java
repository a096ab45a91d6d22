package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Point of interaction; only Id is mandatory.
 */
public class PointOfInteraction1 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    /**
     * Element: Point of interaction identification. <br/>
     * Type: {@link GenericIdentification32}
     */
    private GenericIdentification32 id;

    /**
     * Element: System name of the POI. <br/>
     * Type: {@link Max70Text}
     */
    private Max70Text sysNm;

    /**
     * Element: Group identifier of the POI. <br/>
     * Type: {@link Max35Text}
     */
    private Max35Text grpId;

    /**
     * Element: Point of interaction capabilities. <br/>
     * Type: {@link PointOfInteractionCapabilities1}
     */
    private PointOfInteractionCapabilities1 cpblties;

    /**
     * Element: POI component description. <br/>
     * Occurrences: from 0 to unbound <br/>
     * Type: {@link PointOfInteractionComponent1}
     */
    private List<PointOfInteractionComponent1> cmpnts = new ArrayList<PointOfInteractionComponent1>(0);

    /**
     * Get point of interaction identification. <br/>
     * This method returns the child element {@link #id}.
     *
     * @return The Id (GenericIdentification32).
     */
    public GenericIdentification32 getId() {
        return id;
    }

    /**
     * Get system name of the POI. <br/>
     * This method returns the child element {@link #sysNm}.
     *
     * @return The SysNm (Max70Text).
     */
    public Max70Text getSysNm() {
        return sysNm;
    }

    /**
     * Set system name of the POI. <br/>
     * This method sets the child element {@link #sysNm}.
     *
     * @param sysNm
     *            The SysNm (Max70Text).
     */
    public void setSysNm(Max70Text sysNm) {
        this.sysNm = sysNm;
    }

    /**
     * Get group identifier of the POI. <br/>
     * This method returns the child element {@link #grpId}.
     *
     * @return The GrpId (Max35Text).
     */
    public Max35Text getGrpId() {
        return grpId;
    }

    /**
     * Set group identifier of the POI. <br/>
     * This method sets the child element {@link #grpId}.
     *
     * @param grpId
     *            The GrpId (Max35Text).
     */
    public void setGrpId(Max35Text grpId) {
        this.grpId = grpId;
    }

    /**
     * Get point of interaction capabilities. <br/>
     * This method returns the child element {@link #cpblties}.
     *
     * @return The Cpblties (PointOfInteractionCapabilities1).
     */
    public PointOfInteractionCapabilities1 getCpblties() {
        return cpblties;
    }

    /**
     * Set point of interaction capabilities. <br/>
     * This method sets the child element {@link #cpblties}.
     *
     * @param cpblties
     *            The Cpblties (PointOfInteractionCapabilities1).
     */
    public void setCpblties(PointOfInteractionCapabilities1 cpblties) {
        this.cpblties = cpblties;
    }

    /**
     * Get POI component description. <br/>
     * This method returns the child element {@link #cmpnts}.
     *
     * @return The Cmpnt (list of {@link PointOfInteractionComponent1}).
     */
    public List<PointOfInteractionComponent1> getCmpnts() {
        return cmpnts;
    }

    /**
     * Constructor with all elements that are XML-mandatory.<br/>
     * <br/>
     * Here is the documentation of the elements to be set:
     * <ul>
     * <li>id: Point of interaction identification.<br/>
     * </li>
     * </ul>
     *
     * @param id
     *            The Id (GenericIdentification32).
     */
    public PointOfInteraction1(GenericIdentification32 id) {
        this.id = id;
    }

    /**
     * Empty constructor can be used to instantiate an element to parse the XML into it.<br/>
     * All XML-mandatory elements are unset.
     */
    public PointOfInteraction1() {
    }

    /**
     * Indexes are the schema positions of the children; Id at 0 must come first, and each later
     * element may follow Id directly because all others are optional.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Id".equals(localName) && parser.allowChild(0)) {
                return id = new GenericIdentification32();
            }
            if ("SysNm".equals(localName) && parser.allowChild(1)) {
                return sysNm = new Max70Text();
            }
            if ("GrpId".equals(localName) && parser.allowChild(0, 2)) {
                return grpId = new Max35Text();
            }
            if ("Cpblties".equals(localName) && parser.allowChild(0, 3)) {
                return cpblties = new PointOfInteractionCapabilities1();
            }
            // Repeated Cmpnt elements are each appended, keeping document order.
            if ("Cmpnt".equals(localName) && parser.allowOrIsChild(0, 4)) {
                PointOfInteractionComponent1 toReturn = new PointOfInteractionComponent1();
                cmpnts.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Only Id (position 0) is required before the element closes.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Id", id);
        ps.printElement(null, "SysNm", sysNm);
        ps.printElement(null, "GrpId", grpId);
        ps.printElement(null, "Cpblties", cpblties);
        ps.printElements(null, "Cmpnt", cmpnts);
    }
}
