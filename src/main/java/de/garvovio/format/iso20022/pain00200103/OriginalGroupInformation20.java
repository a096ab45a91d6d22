/*
 * Holds two identifying message texts, a creation time, a transaction count, a control sum and a
 * group status, plus repeating reason entries and per-status count entries. The parser drives
 * createChild once per child element. Each branch creates an empty typed value, stores it in the
 * matching field or appends it to the matching list, and returns it. printValue writes the fields
 * back in the order that the indices in createChild follow, single values first and then both
 * lists.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class OriginalGroupInformation20 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text orgnlMsgId;

	public Max35Text getOrgnlMsgId() {
		return this.orgnlMsgId;
	}

	private Max35Text orgnlMsgNmId;

	public Max35Text getOrgnlMsgNmId() {
		return this.orgnlMsgNmId;
	}

	private ISODateTime orgnlCreDtTm;

	public ISODateTime getOrgnlCreDtTm() {
		return this.orgnlCreDtTm;
	}

	public void setOrgnlCreDtTm(final ISODateTime orgnlCreDtTm) {
		this.orgnlCreDtTm = orgnlCreDtTm;
	}

	private Max15NumericText orgnlNbOfTxs;

	public Max15NumericText getOrgnlNbOfTxs() {
		return this.orgnlNbOfTxs;
	}

	public void setOrgnlNbOfTxs(final Max15NumericText orgnlNbOfTxs) {
		this.orgnlNbOfTxs = orgnlNbOfTxs;
	}

	private DecimalNumber orgnlCtrlSum;

	public DecimalNumber getOrgnlCtrlSum() {
		return this.orgnlCtrlSum;
	}

	public void setOrgnlCtrlSum(final DecimalNumber orgnlCtrlSum) {
		this.orgnlCtrlSum = orgnlCtrlSum;
	}

	private TransactionGroupStatus3Code grpSts;

	public TransactionGroupStatus3Code getGrpSts() {
		return this.grpSts;
	}

	public void setGrpSts(final TransactionGroupStatus3Code grpSts) {
		this.grpSts = grpSts;
	}

	/**
	 * Starts empty rather than null, so printing and callers can iterate it without checks; the
	 * getter hands out this very list, so adding to it changes what printValue writes.
	 */
	private List<StatusReasonInformation8> stsRsnInfs = new ArrayList<StatusReasonInformation8>(0);

	public List<StatusReasonInformation8> getStsRsnInfs() {
		return this.stsRsnInfs;
	}

	private List<NumberOfTransactionsPerStatus3> nbOfTxsPerStss = new ArrayList<NumberOfTransactionsPerStatus3>(0);

	public List<NumberOfTransactionsPerStatus3> getNbOfTxsPerStss() {
		return this.nbOfTxsPerStss;
	}

	/**
	 * The two message texts have no setters, so outside parsing this constructor is the only way
	 * to set them.
	 */
	public OriginalGroupInformation20(final Max35Text orgnlMsgId, final Max35Text orgnlMsgNmId) {
		this.orgnlMsgId = orgnlMsgId;
		this.orgnlMsgNmId = orgnlMsgNmId;
	}

	public OriginalGroupInformation20() {
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("OrgnlMsgId".equals(localName)) {
				// The last argument of each check follows the element's position in printValue:
				// OrgnlMsgId 0, OrgnlMsgNmId 1, OrgnlCreDtTm 2, and so on up to NbOfTxsPerSts 7.
				// From OrgnlNbOfTxs on, a leading 1 is also passed, the same value endElement
				// gives to checkLastMandatory.
				if (parser.allowChild(0)) {
					return this.orgnlMsgId = new Max35Text();
				}
			} else if ("OrgnlMsgNmId".equals(localName)) {
				if (parser.allowChild(1)) {
					return this.orgnlMsgNmId = new Max35Text();
				}
			} else if ("OrgnlCreDtTm".equals(localName)) {
				if (parser.allowChild(2)) {
					return this.orgnlCreDtTm = new ISODateTime();
				}
			} else if ("OrgnlNbOfTxs".equals(localName)) {
				if (parser.allowChild(1, 3)) {
					return this.orgnlNbOfTxs = new Max15NumericText();
				}
			} else if ("OrgnlCtrlSum".equals(localName)) {
				if (parser.allowChild(1, 4)) {
					return this.orgnlCtrlSum = new DecimalNumber();
				}
			} else if ("GrpSts".equals(localName)) {
				if (parser.allowChild(1, 5)) {
					return this.grpSts = new TransactionGroupStatus3Code();
				}
			} else if ("StsRsnInf".equals(localName)) {
				// Repeating elements use allowOrIsChild instead of allowChild; each occurrence
				// appends a fresh entry, so three StsRsnInf elements give a list of three in
				// document order.
				if (parser.allowOrIsChild(1, 6)) {
					final StatusReasonInformation8 ret = new StatusReasonInformation8();
					this.stsRsnInfs.add(ret);
					return ret;
				}
			} else if ("NbOfTxsPerSts".equals(localName)) {
				if (parser.allowOrIsChild(1, 7)) {
					final NumberOfTransactionsPerStatus3 ret = new NumberOfTransactionsPerStatus3();
					this.nbOfTxsPerStss.add(ret);
					return ret;
				}
			}
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// The 1 here matches the leading argument passed from OrgnlNbOfTxs onward in createChild.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// Every field is passed even when null, so how an unset value is handled is left to
		// printElement.
		ps.printElement(null, "OrgnlMsgId", this.orgnlMsgId);
		ps.printElement(null, "OrgnlMsgNmId", this.orgnlMsgNmId);
		ps.printElement(null, "OrgnlCreDtTm", this.orgnlCreDtTm);
		ps.printElement(null, "OrgnlNbOfTxs", this.orgnlNbOfTxs);
		ps.printElement(null, "OrgnlCtrlSum", this.orgnlCtrlSum);
		ps.printElement(null, "GrpSts", this.grpSts);

		// Lists follow all single values, matching their higher indices 6 and 7 in createChild.
		ps.printElements(null, "StsRsnInf", this.stsRsnInfs);
		ps.printElements(null, "NbOfTxsPerSts", this.nbOfTxsPerStss);
	}
}
