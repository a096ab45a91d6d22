/*
 * Holds a customer payment cancellation request: a required Assgnmt, optional Case and CtrlData,
 * one or more Undrlyg entries and any number of SplmtryData entries. Repeating children are
 * gathered in lists; every time one appears, a new element is appended and returned so that
 * parsing fills it. Printing writes the single children first and then each list, in schema order.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CustomerPaymentCancellationRequestV05 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	
	private CaseAssignment3 assgnmt;
	
	public CaseAssignment3 getAssgnmt() {
		return assgnmt;
	}


	/**
	 * Named _case because case is a reserved word in Java; the XML name is "Case".
	 */
	private Case3 _case;
	
	public Case3 get_case() {
		return _case;
	}

	public void set_case(Case3 _case) {
		this._case = _case;
	}


	private ControlData1 ctrlData;
	
	public ControlData1 getCtrlData() {
		return ctrlData;
	}

	public void setCtrlData(ControlData1 ctrlData) {
		this.ctrlData = ctrlData;
	}


	/**
	 * There is no setter; callers add entries through the live list that the getter returns.
	 */
	private List<UnderlyingTransaction12> undrlygs = new ArrayList<UnderlyingTransaction12>(1);
	
	public List<UnderlyingTransaction12> getUndrlygs() {
		return undrlygs;
	}




	private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);
	
	public List<SupplementaryData1> getSplmtryDatas() {
		return splmtryDatas;
	}

	public CustomerPaymentCancellationRequestV05(CaseAssignment3 assgnmt) {
		this.assgnmt = assgnmt;
	}
	
	public CustomerPaymentCancellationRequestV05() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Assgnmt".equals(localName) && parser.allowChild(0)) return (assgnmt = new CaseAssignment3());
			if ("Case".equals(localName) && parser.allowChild(1)) return (_case = new Case3());
			if ("CtrlData".equals(localName) && parser.allowChild(0, 2)) return (ctrlData = new ControlData1());
			// allowOrIsChild with position 3 allows a repeated Undrlyg. Each occurrence adds one
			// entry, so three Undrlyg elements give a list of size 3.
			if ("Undrlyg".equals(localName) && parser.allowOrIsChild(0, 3)) { UnderlyingTransaction12 toReturn = new UnderlyingTransaction12(); undrlygs.add(toReturn); return toReturn; }
			// SplmtryData passes only position 4, unlike Undrlyg, which also passes 0.
			if ("SplmtryData".equals(localName) && parser.allowOrIsChild(4)) { SupplementaryData1 toReturn = new SupplementaryData1(); splmtryDatas.add(toReturn); return toReturn; }
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 3 is Undrlyg, the last child checked when the element closes.
		parser.checkLastMandatory(3);	}




	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Assgnmt", assgnmt);
ps.printElement(null, "Case", _case);
ps.printElement(null, "CtrlData", ctrlData);
// printElements writes one element per list entry, so an empty list prints no Undrlyg element.
ps.printElements(null, "Undrlyg", undrlygs);
ps.printElements(null, "SplmtryData", splmtryDatas);

	}

}
