/*
 * Collects line identifications plus a description and an amount. Each Id element appends a fresh
 * DocumentLineIdentification1 to ids instead of replacing a field, so the list keeps document
 * order; Desc and Amt overwrite single fields. printValue writes every list entry under the name
 * Id before Desc and Amt.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class DocumentLineInformation1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * getIds returns this list itself, so callers add or remove identifications on the same list
	 * that printValue writes.
	 */
	private List<DocumentLineIdentification1> ids = new ArrayList<DocumentLineIdentification1>(1);

	/**
	 * @return the ids
	 */
	public List<DocumentLineIdentification1> getIds() {
		return ids;
	}


	private Max2048Text desc;

	/**
	 * @return the desc
	 */
	public Max2048Text getDesc() {
		return desc;
	}

	/**
	 * @param desc the desc to set
	 */
	public void setDesc(Max2048Text desc) {
		this.desc = desc;
	}


	private RemittanceAmount3 amt;

	/**
	 * @return the amt
	 */
	public RemittanceAmount3 getAmt() {
		return amt;
	}

	/**
	 * @param amt the amt to set
	 */
	public void setAmt(RemittanceAmount3 amt) {
		this.amt = amt;
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {

			// Id is the only list-valued child and the only one checked with allowOrIsChild; the
			// single-valued children use allowChild.
			if ("Id".equals(localName) && parser.allowOrIsChild(0)) {
				DocumentLineIdentification1 toReturn = new DocumentLineIdentification1();
				ids.add(toReturn);
				return toReturn;
			}

			if ("Desc".equals(localName) && parser.allowChild(1)) {
				desc = new Max2048Text();
				return desc;
			}

			if ("Amt".equals(localName) && parser.allowChild(0,2)) {
				amt = new RemittanceAmount3();
				return amt;
			}

		}
		return null;
	}


	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is Id, the list child.
		parser.checkLastMandatory(0);
	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElements(null, "Id", ids);
		ps.printElement(null, "Desc", desc);
		ps.printElement(null, "Amt", amt);
	}

}
