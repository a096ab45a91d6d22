/*
 * Holds the capability lists and values of a point of interaction as read from XML, and writes
 * them back out. During parsing, createChild maps each child element name to a new value object,
 * stores it in a field or appends it to a list, and hands it back for the parser to fill.
 * printValue then writes the same five element names in the same order. The list getters return
 * the lists themselves, so callers change the lists through them.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PointOfInteractionCapabilities1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts empty rather than null, so printValue and callers can iterate without a null check.
	 * Each CardRdngCpblties element appends one entry in document order.
	 */
	private List<CardDataReading1Code> cardRdngCpbltiess = new ArrayList<CardDataReading1Code>(0);
	public List<CardDataReading1Code> getCardRdngCpbltiess() {return cardRdngCpbltiess;}
	private List<CardholderVerificationCapability1Code> crdhldrVrfctnCpbltiess = new ArrayList<CardholderVerificationCapability1Code>(0);
	private OnLineCapability1Code onLineCpblties;
	public List<CardholderVerificationCapability1Code> getCrdhldrVrfctnCpbltiess() {return crdhldrVrfctnCpbltiess;}
	public OnLineCapability1Code getOnLineCpblties() {return onLineCpblties;}
	public void setOnLineCpblties(OnLineCapability1Code onLineCpblties) {this.onLineCpblties = onLineCpblties;}
	private List<DisplayCapabilities1> dispCpbltiess = new ArrayList<DisplayCapabilities1>(0);
	private Max3NumericText prtLineWidth;
	public List<DisplayCapabilities1> getDispCpbltiess() {return dispCpbltiess;}
	public Max3NumericText getPrtLineWidth() {return prtLineWidth;}
	public void setPrtLineWidth(Max3NumericText prtLineWidth) {this.prtLineWidth = prtLineWidth;}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Elements outside the parent's namespace, unknown names and names the parser refuses at
		// that position all fall through to null. The last number passed to the parser rises from
		// 0 to 4 in the order printValue writes the elements.
		if(parser.isParentUri(uri)) {
			if("CardRdngCpblties".equals(localName) && parser.allowOrIsChild(0)) {CardDataReading1Code toReturn = new CardDataReading1Code(); cardRdngCpbltiess.add(toReturn); return toReturn; }
			if("CrdhldrVrfctnCpblties".equals(localName) && parser.allowOrIsChild(-1, 1)) {CardholderVerificationCapability1Code toReturn = new CardholderVerificationCapability1Code(); crdhldrVrfctnCpbltiess.add(toReturn); return toReturn; }
			if("OnLineCpblties".equals(localName) && parser.allowChild(-1, 2)) {return this.onLineCpblties = new OnLineCapability1Code(); }
			if("DispCpblties".equals(localName) && parser.allowOrIsChild(-1, 3)) {DisplayCapabilities1 toReturn = new DisplayCapabilities1(); dispCpbltiess.add(toReturn); return toReturn; }
			if("PrtLineWidth".equals(localName) && parser.allowChild(-1, 4)) {return this.prtLineWidth = new Max3NumericText(); }
		}
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {ps.printElements(null, "CardRdngCpblties", cardRdngCpbltiess); ps.printElements(null, "CrdhldrVrfctnCpblties", crdhldrVrfctnCpbltiess); ps.printElement(null, "OnLineCpblties", onLineCpblties); ps.printElements(null, "DispCpblties", dispCpbltiess); ps.printElement(null, "PrtLineWidth", prtLineWidth); }
}
