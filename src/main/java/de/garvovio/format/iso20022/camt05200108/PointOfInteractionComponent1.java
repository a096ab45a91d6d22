/*
 * Models one component of a point of interaction: a type code, four optional text values and a
 * list of approval numbers. createChild fills the fields during parsing. endElement asks the
 * parser for a final check with index 0, the index POICmpntTp is created under. printValue writes
 * the six element names in the same order as parsing.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PointOfInteractionComponent1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private POIComponentType1Code pOICmpntTp;
	private Max35Text manfctrId;
	private Max35Text mdl;
	private Max16Text vrsnNb;
	private Max35Text srlNb;
	private List<Max70Text> apprvlNbs = new ArrayList<Max70Text>(0);
	public POIComponentType1Code getPOICmpntTp() {return pOICmpntTp;}
	public Max35Text getManfctrId() {return manfctrId;}
	public void setManfctrId(Max35Text manfctrId) {this.manfctrId = manfctrId;}
	public Max35Text getMdl() {return mdl;}
	public void setMdl(Max35Text mdl) {this.mdl = mdl;}
	public Max16Text getVrsnNb() {return vrsnNb;}
	public void setVrsnNb(Max16Text vrsnNb) {this.vrsnNb = vrsnNb;}
	public Max35Text getSrlNb() {return srlNb;}
	public void setSrlNb(Max35Text srlNb) {this.srlNb = srlNb;}
	public List<Max70Text> getApprvlNbs() {return apprvlNbs;}
	/**
	 * Sets only the component type. The other fields stay null and the approval list stays empty
	 * until they are filled through the setters and getApprvlNbs.
	 */
	public PointOfInteractionComponent1(POIComponentType1Code pOICmpntTp) {
		super();
		this.pOICmpntTp = pOICmpntTp;
	}
	/**
	 * Leaves every field null. POICmpntTp has no setter, so on this path it can only come from
	 * parsing.
	 */
	public PointOfInteractionComponent1() {
		super();
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("POICmpntTp".equals(localName) && parser.allowChild(0)) {return this.pOICmpntTp = new POIComponentType1Code(); }
			if("ManfctrId".equals(localName) && parser.allowChild(1)) {return this.manfctrId = new Max35Text(); }
			if("Mdl".equals(localName) && parser.allowChild(0, 2)) {return this.mdl = new Max35Text(); }
			if("VrsnNb".equals(localName) && parser.allowChild(0, 3)) {return this.vrsnNb = new Max16Text(); }
			if("SrlNb".equals(localName) && parser.allowChild(0, 4)) {return this.srlNb = new Max35Text(); }
			// Each ApprvlNb element appends a fresh Max70Text, so repeated elements keep their
			// document order in the list.
			if("ApprvlNb".equals(localName) && parser.allowOrIsChild(0, 5)) {Max70Text toReturn = new Max70Text(); apprvlNbs.add(toReturn); return toReturn; }
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {ps.printElement(null, "POICmpntTp", pOICmpntTp); ps.printElement(null, "ManfctrId", manfctrId); ps.printElement(null, "Mdl", mdl); ps.printElement(null, "VrsnNb", vrsnNb); ps.printElement(null, "SrlNb", srlNb); ps.printElements(null, "ApprvlNb", apprvlNbs); }
}
