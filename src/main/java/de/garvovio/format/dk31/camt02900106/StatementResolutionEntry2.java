/*
 * Maps the children of a statement resolution entry to fields while parsing, and writes them back
 * in a fixed order. The parser calls createChild for each child tag. The matching field is
 * replaced with a fresh object, which is returned to the parser to be filled. printValue later
 * emits the six children in the same order that createChild checks them.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class StatementResolutionEntry2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private OriginalGroupInformation3 orgnlGrpInf;

	public OriginalGroupInformation3 getOrgnlGrpInf() {
		return orgnlGrpInf;
	}

	public void setOrgnlGrpInf(OriginalGroupInformation3 orgnlGrpInf) {
		this.orgnlGrpInf = orgnlGrpInf;
	}

	private Max35Text orgnlStmtId;

	public Max35Text getOrgnlStmtId() {
		return orgnlStmtId;
	}

	public void setOrgnlStmtId(Max35Text orgnlStmtId) {
		this.orgnlStmtId = orgnlStmtId;
	}

	private Max35Text acctSvcrRef;

	public Max35Text getAcctSvcrRef() {
		return acctSvcrRef;
	}

	public void setAcctSvcrRef(Max35Text acctSvcrRef) {
		this.acctSvcrRef = acctSvcrRef;
	}

	private ActiveOrHistoricCurrencyAndAmount crrctdAmt;

	public ActiveOrHistoricCurrencyAndAmount getCrrctdAmt() {
		return crrctdAmt;
	}

	public void setCrrctdAmt(ActiveOrHistoricCurrencyAndAmount crrctdAmt) {
		this.crrctdAmt = crrctdAmt;
	}

	/**
	 * Chrgs may repeat, so each occurrence is appended here in document order. There is no setter;
	 * callers change the live list returned by the getter.
	 */
	private List<Charges3> chrgss = new ArrayList<Charges3>(0);

	public List<Charges3> getChrgss() {
		return chrgss;
	}

	private Purpose2Choice purp;

	public Purpose2Choice getPurp() {
		return purp;
	}

	public void setPurp(Purpose2Choice purp) {
		this.purp = purp;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Tags from another namespace, unknown names, or children the parser refuses at this point
		// all fall through and return null.
		if (parser.isParentUri(uri)) {
			// The second number given to the parser is the child's sequence position, 0 to 5,
			// matching the order printValue writes them.
			if ("OrgnlGrpInf".equals(localName) && parser.allowChild(0)) {
				return orgnlGrpInf = new OriginalGroupInformation3();
			}
			if ("OrgnlStmtId".equals(localName) && parser.allowChild(-1, 1)) {
				return orgnlStmtId = new Max35Text();
			}
			if ("AcctSvcrRef".equals(localName) && parser.allowChild(-1, 2)) {
				return acctSvcrRef = new Max35Text();
			}
			if ("CrrctdAmt".equals(localName) && parser.allowChild(-1, 3)) {
				return crrctdAmt = new ActiveOrHistoricCurrencyAndAmount();
			}
			// Chrgs uses allowOrIsChild and appends to the list, so a second Chrgs adds an entry
			// instead of overwriting the first, as a single-valued field would be.
			if ("Chrgs".equals(localName) && parser.allowOrIsChild(-1, 4)) {
				Charges3 toReturn = new Charges3();

				chrgss.add(toReturn);

				return toReturn;
			}
			if ("Purp".equals(localName) && parser.allowChild(-1, 5)) {
				return purp = new Purpose2Choice();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "OrgnlGrpInf", orgnlGrpInf);
		ps.printElement(null, "OrgnlStmtId", orgnlStmtId);
		ps.printElement(null, "AcctSvcrRef", acctSvcrRef);
		ps.printElement(null, "CrrctdAmt", crrctdAmt);
		// printElements writes one Chrgs element per list entry, in list order.
		ps.printElements(null, "Chrgs", chrgss);
		ps.printElement(null, "Purp", purp);
	}
}
