/*
 * Models a reporting element with a single "DbtCdtRptgInd" code, a single "Authrty" block and any
 * number of "Dtls" entries. createChild fills the two single fields and appends each Dtls
 * occurrence to dtlss, using slots 0, 1 and 2 in that order. printValue writes the children back
 * in the same order, with printElements for the list.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RegulatoryReporting3 extends EbicsElement {
	private static final long serialVersionUID = 1L;
		
	
	private RegulatoryReportingType1Code dbtCdtRptgInd;

	public RegulatoryReportingType1Code getDbtCdtRptgInd() {
		return dbtCdtRptgInd;
	}

	public void setDbtCdtRptgInd(RegulatoryReportingType1Code dbtCdtRptgInd) {
		this.dbtCdtRptgInd = dbtCdtRptgInd;
	}
	private RegulatoryAuthority2 authrty;

	public RegulatoryAuthority2 getAuthrty() {
		return authrty;
	}

	public void setAuthrty(RegulatoryAuthority2 authrty) {
		this.authrty = authrty;
	}
	/**
	 * Starts as an empty list with capacity 0; the getter returns this same list, so callers add
	 * details by adding to it.
	 */
	private List<StructuredRegulatoryReporting3> dtlss=new ArrayList<StructuredRegulatoryReporting3>(0);

	
	/**
	 * Returns the live list rather than a copy, so changes made by callers show up in the printed
	 * output.
	 */
	public List<StructuredRegulatoryReporting3> getDtlss() {
		return dtlss;
	}
	
	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {	
			if ("DbtCdtRptgInd".equals(localName) && parser.allowChild(0)) {
					return (dbtCdtRptgInd = new RegulatoryReportingType1Code());
			}
			

			if ("Authrty".equals(localName) && parser.allowChild(-1, 1)) {
					return (authrty = new RegulatoryAuthority2());
			}
			

			// allowOrIsChild is used because Dtls may repeat; each occurrence appends a fresh
			// instance, so three Dtls elements leave three entries in document order.
			if ("Dtls".equals(localName) && parser.allowOrIsChild(-1, 2)) {
				StructuredRegulatoryReporting3 toReturn = new StructuredRegulatoryReporting3();
				dtlss.add(toReturn);
				return (toReturn);
									
			}
			
		}
		return null;
	}
	


	/**
	 * The order here, indicator then authority then details, matches slots 0, 1 and 2 in
	 * createChild.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
				
			ps.printElement(null, "DbtCdtRptgInd", dbtCdtRptgInd);
						

			ps.printElement(null, "Authrty", authrty);
						
			ps.printElements(null, "Dtls", dtlss);

		
	}	

}
