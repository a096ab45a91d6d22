/*
 * Holds a group header that refers to an original message: a cancellation id, a case, the original
 * message id and name id, its creation time, a transaction count, a control sum, a cancellation
 * indicator and any number of cancellation reasons. createChild maps each child name in the parent
 * namespace to a new value object, stores it in its field or appends it to cxlRsnInfs, and returns
 * it for the parser to fill. endElement then has the parser check the mandatory positions, and
 * printValue writes the fields back in the same sequence as the position numbers.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class OriginalGroupHeader4 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text grpCxlId;
	public Max35Text getGrpCxlId() {
		return grpCxlId;
	}

	public void setGrpCxlId(Max35Text grpCxlId) {
		this.grpCxlId = grpCxlId;
	}

	private Case3 _case;
	public Case3 get_case() {
		return _case;
	}

	public void set_case(Case3 _case) {
		this._case = _case;
	}

	private Max35Text orgnlMsgId;
	public Max35Text getOrgnlMsgId() {
		return orgnlMsgId;
	}

	private Max35Text orgnlMsgNmId;
	public Max35Text getOrgnlMsgNmId() {
		return orgnlMsgNmId;
	}

	private ISODateTime orgnlCreDtTm;
	public ISODateTime getOrgnlCreDtTm() {
		return orgnlCreDtTm;
	}

	public void setOrgnlCreDtTm(ISODateTime orgnlCreDtTm) {
		this.orgnlCreDtTm = orgnlCreDtTm;
	}

	private Max15NumericText nbOfTxs;
	public Max15NumericText getNbOfTxs() {
		return nbOfTxs;
	}

	public void setNbOfTxs(Max15NumericText nbOfTxs) {
		this.nbOfTxs = nbOfTxs;
	}

	private DecimalNumber ctrlSum;
	public DecimalNumber getCtrlSum() {
		return ctrlSum;
	}

	public void setCtrlSum(DecimalNumber ctrlSum) {
		this.ctrlSum = ctrlSum;
	}

	private GroupCancellationIndicator grpCxl;
	public GroupCancellationIndicator getGrpCxl() {
		return grpCxl;
	}

	public void setGrpCxl(GroupCancellationIndicator grpCxl) {
		this.grpCxl = grpCxl;
	}

	/**
	 * Starts empty and grows by one per CxlRsnInf child during parsing; the getter returns this
	 * same list, so code building a header adds reasons through it.
	 */
	private List<PaymentCancellationReason2> cxlRsnInfs = new ArrayList<PaymentCancellationReason2>(0);
	public List<PaymentCancellationReason2> getCxlRsnInfs() {
		return cxlRsnInfs;
	}

	/**
	 * Sets OrgnlMsgId and OrgnlMsgNmId, at positions 2 and 3, which are at or below the index 3
	 * that endElement passes to checkLastMandatory; every other field stays null and the list
	 * stays empty.
	 */
	public OriginalGroupHeader4(Max35Text orgnlMsgId, Max35Text orgnlMsgNmId) {
		this.orgnlMsgId = orgnlMsgId;
		this.orgnlMsgNmId = orgnlMsgNmId;
	}

	public OriginalGroupHeader4() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Children outside the parent namespace, or with names not listed here, fall through and
		// return null.
		if (parser.isParentUri(uri)) {
			// The last argument of each allowChild call is the field's position in printValue
			// order, GrpCxlId 0 through CxlRsnInf 8; Case and OrgnlMsgId pass -1 as first
			// argument, and the fields after OrgnlMsgNmId pass 3.
			if ("GrpCxlId".equals(localName) && parser.allowChild(0)) {
				return grpCxlId = new Max35Text();
			}
			if ("Case".equals(localName) && parser.allowChild(-1, 1)) {
				return _case = new Case3();
			}
			if ("OrgnlMsgId".equals(localName) && parser.allowChild(-1, 2)) {
				return orgnlMsgId = new Max35Text();
			}
			if ("OrgnlMsgNmId".equals(localName) && parser.allowChild(3)) {
				return orgnlMsgNmId = new Max35Text();
			}
			if ("OrgnlCreDtTm".equals(localName) && parser.allowChild(4)) {
				return orgnlCreDtTm = new ISODateTime();
			}
			if ("NbOfTxs".equals(localName) && parser.allowChild(3, 5)) {
				return nbOfTxs = new Max15NumericText();
			}
			if ("CtrlSum".equals(localName) && parser.allowChild(3, 6)) {
				return ctrlSum = new DecimalNumber();
			}
			if ("GrpCxl".equals(localName) && parser.allowChild(3, 7)) {
				return grpCxl = new GroupCancellationIndicator();
			}
			// The repeating element uses allowOrIsChild; each accepted CxlRsnInf creates a new
			// reason and appends it, so reasons keep document order.
			if ("CxlRsnInf".equals(localName) && parser.allowOrIsChild(3, 8)) {
				de.garvovio.format.iso20022.camt05500105.PaymentCancellationReason2 toReturn = new PaymentCancellationReason2();
				cxlRsnInfs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 3 is OrgnlMsgNmId in createChild.
		parser.checkLastMandatory(3);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The order here matches the positions used in createChild, so output follows the same
		// sequence that parsing accepts.
		ps.printElement(null, "GrpCxlId", grpCxlId);
		ps.printElement(null, "Case", _case);
		ps.printElement(null, "OrgnlMsgId", orgnlMsgId);
		ps.printElement(null, "OrgnlMsgNmId", orgnlMsgNmId);
		ps.printElement(null, "OrgnlCreDtTm", orgnlCreDtTm);
		ps.printElement(null, "NbOfTxs", nbOfTxs);
		ps.printElement(null, "CtrlSum", ctrlSum);
		ps.printElement(null, "GrpCxl", grpCxl);
		ps.printElements(null, "CxlRsnInf", cxlRsnInfs);
	}
}
