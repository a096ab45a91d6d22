package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Every child is optional and three of them repeat, so no endElement check is needed.
 */
public class PointOfInteractionCapabilities1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * The repeatable lists are exposed directly through their getters and are never null; callers
	 * add entries in place.
	 */
	private List<CardDataReading1Code> cardRdngCpbltiess = new ArrayList<CardDataReading1Code>(0);

	private List<CardholderVerificationCapability1Code> crdhldrVrfctnCpbltiess = new ArrayList<CardholderVerificationCapability1Code>(
			0);

	private OnLineCapability1Code onLineCpblties;

	private List<DisplayCapabilities1> dispCpbltiess = new ArrayList<DisplayCapabilities1>(0);

	private Max3NumericText prtLineWidth;

	/**
	 * 0...unbound component
	 * @see #getCardRdngCpbltiess()
	 */
	public List<CardDataReading1Code> getCardRdngCpbltiess() {
		return cardRdngCpbltiess;
	}

	/**
	 * 0...unbound component
	 * @see #getOnLineCpblties()
	 */
	public List<CardholderVerificationCapability1Code> getCrdhldrVrfctnCpbltiess() {
		return crdhldrVrfctnCpbltiess;
	}

	/**
	 * @return optional <code>OnLineCpblties</code> - element.
	 * <pre>
	 * XSD Element Meaning:
	 * Capability of the point of interaction to communicate on-line with the acquirer.
	 * </pre>
	 * @see #setOnLineCpblties(OnLineCapability1Code)
	 */
	public OnLineCapability1Code getOnLineCpblties() {
		return onLineCpblties;
	}

	/**
	 * <pre>
	 * Sets value of the <code>OnLineCpblties</code> - element.
	 * @param onLineCpblties - the value to set. Type: <code>OnLineCapability1Code</code>. Must not be <code>null</code>.<br/>
	 * @see #getOnLineCpblties()
	 * </pre>
	 */
	public void setOnLineCpblties(OnLineCapability1Code onLineCpblties) {
		this.onLineCpblties = onLineCpblties;
	}

	/**
	 * 0..unbound component
	 * @see #getPrtLineWidth()
	 */
	public List<DisplayCapabilities1> getDispCpbltiess() {
		return dispCpbltiess;
	}

	/**
	 * @return optional <code>PrtLineWidth</code> - element.
	 * <pre>
	 * XSD Element Meaning:
	 * Width of the printer in number of characters.
	 * </pre>
	 * @see #getDispCpbltiess()
	 */
	public Max3NumericText getPrtLineWidth() {
		return prtLineWidth;
	}

	/**
	 * <pre>
	 * Sets value of the <code>PrtLineWidth</code> - element.
	 * XSD Element Meaning:
	 * Width of the printer in number of characters.
	 * @param prtLineWidth - the value to set. Type: <code>Max3NumericText</code>. Must not be <code>null</code>.<br/>
	 * @see #getPrtLineWidth()
	 * @see #getDispCpbltiess()
	 * </pre>
	 */
	public void setPrtLineWidth(Max3NumericText prtLineWidth) {
		this.prtLineWidth = prtLineWidth;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// CardRdngCpblties uses slot 0 alone; the later children pass -1 as their first
			// argument.
			if("CardRdngCpblties".equals(localName) && parser.allowOrIsChild(0)) {
				CardDataReading1Code toReturn = new CardDataReading1Code();
				cardRdngCpbltiess.add(toReturn);
				return toReturn;
			}
			// Repeated CrdhldrVrfctnCpblties elements each append a new code to the list.
			if("CrdhldrVrfctnCpblties".equals(localName) && parser.allowOrIsChild(-1,1)) {
				CardholderVerificationCapability1Code toReturn = new CardholderVerificationCapability1Code();
				crdhldrVrfctnCpbltiess.add(toReturn);
				return toReturn;
			}
			if("OnLineCpblties".equals(localName) && parser.allowChild(-1,2)) {
				return onLineCpblties = new OnLineCapability1Code();
			}
			// DispCpblties repeats like the other lists; order in the list follows the document.
			if("DispCpblties".equals(localName) && parser.allowOrIsChild(-1,3)) {
				DisplayCapabilities1 toReturn = new DisplayCapabilities1();
				dispCpbltiess.add(toReturn);
				return toReturn;
			}
			if("PrtLineWidth".equals(localName) && parser.allowChild(-1,4)) {
				return prtLineWidth = new Max3NumericText();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Lists print all entries under the same element name, in the order parsing accepts them.
		ps.printElements(null, "CardRdngCpblties", cardRdngCpbltiess);
		ps.printElements(null, "CrdhldrVrfctnCpblties", crdhldrVrfctnCpbltiess);
		ps.printElement(null, "OnLineCpblties", onLineCpblties);
		ps.printElements(null, "DispCpblties", dispCpbltiess);
		ps.printElement(null, "PrtLineWidth", prtLineWidth);
	}
}
