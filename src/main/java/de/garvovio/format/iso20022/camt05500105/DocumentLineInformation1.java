package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * <p>Provides information about the payment document that is being referred to.</p>
 */
public class DocumentLineInformation1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * <p>Unambiguously identifies the remittance document.</p>
	 */
	private List<DocumentLineIdentification1> ids = new ArrayList<>(1);

	/**
	 * @return Unambiguously identifies the remittance document.
	 */
	public List<DocumentLineIdentification1> getIds() {
		return ids;
	}

	/**
	 * <p>Specifies the details on the content of the document line.</p>
	 */
	private Max2048Text desc;

	/**
	 * @return Specifies the details on the content of the document line.
	 */
	public Max2048Text getDesc() {
		return desc;
	}

	/**
	 * @param desc
	 *            Specifies the details on the content of the document line.
	 */
	public void setDesc(Max2048Text desc) {
		this.desc = desc;
	}

	/**
	 * <p>Specifies details of the amount and type of the line information.</p>
	 */
	private RemittanceAmount3 amt;

	/**
	 * @return Specifies details of the amount and type of the line information.
	 */
	public RemittanceAmount3 getAmt() {
		return amt;
	}

	/**
	 * @param amt
	 *            Specifies details of the amount and type of the line information.
	 */
	public void setAmt(RemittanceAmount3 amt) {
		this.amt = amt;
	}

	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// allowOrIsChild also accepts a repeat of index 0, so each further Id is appended
			// rather than replacing the last one.
			if ("Id".equals(localName) && parser.allowOrIsChild(0)) {
				DocumentLineIdentification1 toReturn = new DocumentLineIdentification1();
				this.ids.add(toReturn);
				return toReturn;
			} else if ("Desc".equals(localName) && parser.allowChild(1)) {
				return this.desc = new Max2048Text();
			} else if ("Amt".equals(localName) && parser.allowChild(0, 2)) {
				return this.amt = new RemittanceAmount3();
			}
		}
		return null;
	}

	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Checks that at least one Id was seen.
		parser.checkLastMandatory(0);
	}

	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes one Id element per list entry, in list order.
		ps.printElements(null, "Id", ids);
		ps.printElement(null, "Desc", desc);
		ps.printElement(null, "Amt", amt);
	}
}
