package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Only POICmpntTp is required; the rest of the fields are optional and ApprvlNb may repeat.
 */
public class PointOfInteractionComponent1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * <pre>
	 * XSD Element Meaning:
	 * Type of component used by the POI.
	 * </pre>
	 */
	private POIComponentType1Code pOICmpntTp;

	/**
	 * <pre>
	 * XSD Element Meaning:
	 * Identification of the manufacturer or of the distributor of the POI component.
	 * </pre>
	 */
	private Max35Text manfctrId;

	/**
	 * <pre>
	 * XSD Element Meaning:
	 * Model name and number of POI component.
	 * </pre>
	 */
	private Max35Text mdl;

	/**
	 * <pre>
	 * XSD Element Meaning:
	 * Unique and unambiguous version information about the POI component.
	 * </pre>
	 */
	private Max16Text vrsnNb;

	/**
	 * <pre>
	 * XSD Element Meaning:
	 * Serial number of the POI component.
	 * </pre>
	 */
	private Max35Text srlNb;

	/**
	 * <pre>
	 * XSD Element Meaning:
	 * Reference that identifies a series of approvals for the ma POI component.
	 * </pre>
	 */
	private List<Max70Text> apprvlNbs = new ArrayList<Max70Text>(0);

	/**
	 * @return mandatory <code>POICmpntTp</code> - element.
	 * <pre>
	 * XSD Element Meaning:
	 * Type of component used by the POI.
	 * </pre>
	 */
	public POIComponentType1Code getPOICmpntTp() {
		return pOICmpntTp;
	}

	/**
	 * @return optional <code>ManfctrId</code> - element.
	 * <pre>
	 * XSD Element Meaning:
	 * Identification of the manufacturer or of the distributor of the POI component.
	 * </pre>
	 * @see #setManfctrId(Max35Text)
	 */
	public Max35Text getManfctrId() {
		return manfctrId;
	}

	/**
	 * <pre>
	 * Sets value of the <code>ManfctrId</code> - element.
	 * XSD Element Meaning:
	 * Identification of the manufacturer or of the distributor of the POI component.
	 * @param manfctrId - the value to set. Type: <code>Max35Text</code>. Must not be <code>null</code>.<br/>
	 * @see #getManfctrId()
	 * </pre>
	 */
	public void setManfctrId(Max35Text manfctrId) {
		this.manfctrId = manfctrId;
	}

	/**
	 * @return optional <code>Mdl</code> - element.
	 * <pre>
	 * XSD Element Meaning:
	 * Model name and number of POI component.
	 * </pre>
	 * @see #setMdl(Max35Text)
	 */
	public Max35Text getMdl() {
		return mdl;
	}

	/**
	 * <pre>
	 * Sets value of the <code>Mdl</code> - element.
	 * XSD Element Meaning:
	 * Model name and number of POI component.
	 * @param mdl - the value to set. Type: <code>Max35Text</code>. Must not be <code>null</code>.<br/>
	 * @see #getMdl()
	 * </pre>
	 */
	public void setMdl(Max35Text mdl) {
		this.mdl = mdl;
	}

	/**
	 * @return optional <code>VrsnNb</code> - element.
	 * <pre>
	 * XSD Element Meaning:
	 * Unique and unambiguous version information about the POI component.
	 * </pre>
	 * @see #setVrsnNb(Max16Text)
	 */
	public Max16Text getVrsnNb() {
		return vrsnNb;
	}

	/**
	 * <pre>
	 * Sets value of the <code>VrsnNb</code> - element.
	 * XSD Element Meaning:
	 * Unique and unambiguous version information about the POI component.
	 * @param vrsnNb - the value to set. Type: <code>Max16Text</code>. Must not be <code>null</code>.<br/>
	 * @see #getVrsnNb()
	 * </pre>
	 */
	public void setVrsnNb(Max16Text vrsnNb) {
		this.vrsnNb = vrsnNb;
	}

	/**
	 * @return optional <code>SrlNb</code> - element.
	 * <pre>
	 * XSD Element Meaning:
	 * Serial number of the POI component.
	 * </pre>
	 * @see #setSrlNb(Max35Text)
	 */
	public Max35Text getSrlNb() {
		return srlNb;
	}

	/**
	 * <pre>
	 * Sets value of the <code>SrlNb</code> - element.
	 * XSD Element Meaning:
	 * Serial number of the POI component.
	 * @param srlNb - the value to set. Type: <code>Max35Text</code>. Must not be <code>null</code>.<br/>
	 * @see #getSrlNb()
	 * </pre>
	 */
	public void setSrlNb(Max35Text srlNb) {
		this.srlNb = srlNb;
	}

	/**
	 * 0..unbound component
	 * <p/><pre>
	 * XSD component meaning:
	 * Reference that identifies a series of approvals for the ma POI component.
	 * </pre>
	 */
	public List<Max70Text> getApprvlNbs() {
		return apprvlNbs;
	}

	/**
	 * creates a fully initialized PointOfInteractionComponent1
	 * @param pOICmpntTp
	 * @see #getPOICmpntTp()
	 */
	public PointOfInteractionComponent1(POIComponentType1Code pOICmpntTp) {
		// The no-argument constructor exists for parsing and leaves pOICmpntTp null until read.
		super();
		this.pOICmpntTp = pOICmpntTp;
	}
	public PointOfInteractionComponent1() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// POICmpntTp holds slot 0 and must be the first child.
			if("POICmpntTp".equals(localName) && parser.allowChild(0)) {
				return pOICmpntTp = new POIComponentType1Code();
			}
			// ManfctrId, slot 1, passes only its own slot to allowChild, unlike the entries that
			// follow.
			if("ManfctrId".equals(localName) && parser.allowChild(1)) {
				return manfctrId = new Max35Text();
			}
			// Entries from Mdl on pass 0 as a first argument, tying them to the mandatory
			// POICmpntTp in slot 0.
			if("Mdl".equals(localName) && parser.allowChild(0,2)) {
				return mdl = new Max35Text();
			}
			if("VrsnNb".equals(localName) && parser.allowChild(0,3)) {
				return vrsnNb = new Max16Text();
			}
			if("SrlNb".equals(localName) && parser.allowChild(0,4)) {
				return srlNb = new Max35Text();
			}
			// Each ApprvlNb occurrence appends a new text to apprvlNbs instead of replacing it.
			if("ApprvlNb".equals(localName) && parser.allowOrIsChild(0,5)) {
				Max70Text toReturn = new Max70Text();
				apprvlNbs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Fails parsing when the mandatory POICmpntTp in slot 0 was never seen.
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Print order mirrors the slot order in createChild.
		ps.printElement(null, "POICmpntTp", pOICmpntTp);
		ps.printElement(null, "ManfctrId", manfctrId);
		ps.printElement(null, "Mdl", mdl);
		ps.printElement(null, "VrsnNb", vrsnNb);
		ps.printElement(null, "SrlNb", srlNb);
		ps.printElements(null, "ApprvlNb", apprvlNbs);
	}
}
