package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * <pre>
 * XSD Element Meaning:
 * Vending machine, or merchant POS, or web server.
 * </pre>
 */
public class PointOfInteraction1 extends EbicsElement {
	/**
	 * Only Id is mandatory; all other children and the component list are optional.
	 */
	private static final long serialVersionUID = 1L;

	private GenericIdentification32 id;

	private Max70Text sysNm;

	private Max35Text grpId;

	private PointOfInteractionCapabilities1 cpblties;

	/**
	 * Repeatable Cmpnt entries, added through getCmpnts; never null.
	 */
	private List<PointOfInteractionComponent1> cmpnts = new ArrayList<PointOfInteractionComponent1>(0);

	/**
	 * @return mandatory <code>Id</code> - element.
	 * <pre>
	 * XSD Element Meaning:
	 * Unique and unambiguous identification of the point of interaction.
	 * </pre>
	 */
	public GenericIdentification32 getId() {
		return id;
	}

	/**
	 * @return optional <code>SysNm</code> - element.
	 * <pre>
	 * XSD Element Meaning:
	 * Identification of the software system of the point of interaction.
	 * </pre>
	 * @see #setSysNm(Max70Text)
	 */
	public Max70Text getSysNm() {
		return sysNm;
	}

	/**
	 * <pre>
	 * Sets value of the <code>SysNm</code> - element.
	 * @param sysNm - the value to set. Type: <code>Max70Text</code>. Must not be <code>null</code>.<br/>
	 * @see #getSysNm()
	 * </pre>
	 */
	public void setSysNm(Max70Text sysNm) {
		this.sysNm = sysNm;
	}

	/**
	 * @return optional <code>GrpId</code> - element.
	 * <pre>
	 * XSD Element Meaning:
	 * Identifies a group of entities in a POI environment.
	 * </pre>
	 * @see #setGrpId(Max35Text)
	 */
	public Max35Text getGrpId() {
		return grpId;
	}

	/**
	 * <pre>
	 * Sets value of the <code>GrpId</code> - element.
	 * @param grpId - the value to set. Type: <code>Max35Text</code>. Must not be <code>null</code>.<br/>
	 * @see #getGrpId()
	 * </pre>
	 */
	public void setGrpId(Max35Text grpId) {
		this.grpId = grpId;
	}

	/**
	 * @return optional <code>Cpblties</code> - element.
	 * <pre>
	 * XSD Element Meaning:
	 * Capabilities and environment information specific to the point of interaction for which the request is sent.
	 * </pre>
	 * @see #setCpblties(PointOfInteractionCapabilities1)
	 * @see #getCmpnts()
	 */
	public PointOfInteractionCapabilities1 getCpblties() {
		return cpblties;
	}

	/**
	 * <pre>
	 * Sets value of the <code>Cpblties</code> - element.
	 * XSD Element Meaning:
	 * Capabilities and environment information specific to the point of interaction for which the request is sent.
	 * @param cpblties - the value to set. Type: <code>PointOfInteractionCapabilities1</code>. Must not be <code>null</code>.<br/>
	 * @see #getCpblties()
	 * @see #getCmpnts()
	 * </pre>
	 */
	public void setCpblties(PointOfInteractionCapabilities1 cpblties) {
		this.cpblties = cpblties;
	}

	/**
	 * 0..unbound component
	 * <p/><pre>
	 * XSD component meaning:
	 * Identifies the components of a POI, their make, model and version.
	 * </pre>
	 * @see #getCpblties()
	 */
	public List<PointOfInteractionComponent1> getCmpnts() {
		return cmpnts;
	}

	/**
	 * creates a fully initialized PointOfInteraction1
	 * @param id
	 * @see #getId()
	 */
	public PointOfInteraction1(GenericIdentification32 id) {
		// The no-argument constructor is used for parsing and leaves id null until the Id child is
		// read.
		super();
		this.id = id;
	}
	public PointOfInteraction1() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// Id takes slot 0 and must come first; later children are checked against it.
			if("Id".equals(localName) && parser.allowChild(0)) {
				return id = new GenericIdentification32();
			}
			// SysNm, slot 1, passes only its own slot to allowChild, unlike the entries that
			// follow.
			if("SysNm".equals(localName) && parser.allowChild(1)) {
				return sysNm = new Max70Text();
			}
			// Entries from GrpId on pass 0 as a first argument, tying them to the mandatory Id in
			// slot 0.
			if("GrpId".equals(localName) && parser.allowChild(0,2)) {
				return grpId = new Max35Text();
			}
			if("Cpblties".equals(localName) && parser.allowChild(0,3)) {
				return cpblties = new PointOfInteractionCapabilities1();
			}
			// Cmpnt may repeat; each occurrence appends a new component in document order.
			if("Cmpnt".equals(localName) && parser.allowOrIsChild(0,4)) {
				PointOfInteractionComponent1 toReturn = new PointOfInteractionComponent1();
				cmpnts.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Fails parsing when the mandatory Id in slot 0 is missing.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Output order must stay the same as the slot order used in createChild.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SysNm", sysNm);
		ps.printElement(null, "GrpId", grpId);
		ps.printElement(null, "Cpblties", cpblties);
		ps.printElements(null, "Cmpnt", cmpnts);
	}
}
