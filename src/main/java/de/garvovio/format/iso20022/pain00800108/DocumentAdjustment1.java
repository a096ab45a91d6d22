/*
 * Represents a document adjustment: a required amount followed by an optional credit/debit
 * indicator, reason and additional text. Instances are filled through the amount constructor and
 * the setters, or by the parser calling createChild once per child tag, and are checked by
 * endElement when the element closes. printValue serializes them in the order Amt, CdtDbtInd, Rsn,
 * AddtlInf, which matches positions 0 to 3 in createChild.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for DocumentAdjustment1 complex type.</p>
 * 
 * <div>
 * 
 * <pre>
 * &lt;complexType name="DocumentAdjustment1"&gt;
 *   &lt;sequence&gt;
 *     &lt;element name="Amt" type="{urn:iso:std:iso:20022:tech:xsd:pain.008.001.08}ActiveOrHistoricCurrencyAndAmount"/&gt;
 *     &lt;element name="CdtDbtInd" type="{urn:iso:std:iso:20022:tech:xsd:pain.008.001.08}CreditDebitCode" minOccurs="0"/&gt;
 *     &lt;element name="Rsn" type="{urn:iso:std:iso:20022:tech:xsd:pain.008.001.08}Max4Text" minOccurs="0"/&gt;
 *     &lt;element name="AddtlInf" type="{urn:iso:std:iso:20022:tech:xsd:pain.008.001.08}Max140Text" minOccurs="0"/&gt;
 *   &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * </div>
 * 
 */
public class DocumentAdjustment1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	/**
	 * Has a getter but no setter, so it is set only by the one-argument constructor or by parsing.
	 */
	private ActiveOrHistoricCurrencyAndAmount amt;
	private de.garvovio.format.iso20022.pain00800108.CreditDebitCode cdtDbtInd;
	private de.garvovio.format.iso20022.pain00800108.Max4Text rsn;
	private de.garvovio.format.iso20022.pain00800108.Max140Text addtlInf;
	
	public ActiveOrHistoricCurrencyAndAmount getAmt()
    {
		return amt;
	}
	public CreditDebitCode getCdtDbtInd()
    {
		return cdtDbtInd;
	}
	public void setCdtDbtInd(CreditDebitCode cdtDbtInd)
    {
		this.cdtDbtInd = cdtDbtInd;
	}
	public Max4Text getRsn()
    {
		return rsn;
	}
	/**
	 * @see #getRsn()
	 */
	public void setRsn(Max4Text rsn)
    {
		this.rsn = rsn;
	}
	public Max140Text getAddtlInf()
    {
		return addtlInf;
	}
	public void setAddtlInf(Max140Text addtlInf)
    {
		this.addtlInf = addtlInf;
	}
	/**
	 * Does not allow optional children
	 */
	public DocumentAdjustment1(ActiveOrHistoricCurrencyAndAmount amt)
    {
		// Sets only the mandatory amount; cdtDbtInd, rsn and addtlInf stay null.
		this.amt = amt;
	}
	public DocumentAdjustment1()
    {
	}
	/**
	 * Rsn and AddtlInf pass 0, the position of the mandatory Amt, as an extra first argument,
	 * while CdtDbtInd passes only its own position 1; unknown names and other namespaces return
	 * null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Amt".equals(localName) && parser.allowChild(0))
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			if ("CdtDbtInd".equals(localName) && parser.allowChild(1))
				return cdtDbtInd = new CreditDebitCode();
			if ("Rsn".equals(localName) && parser.allowChild(0, 2))
				return rsn = new Max4Text();
			if ("AddtlInf".equals(localName) && parser.allowChild(0, 3))
				return addtlInf = new Max140Text();
		}
		return null;
	}
	
	/**
	 * Passes 0, the position of Amt, to the parser's mandatory check.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
		ps.printElement(null, "Rsn", rsn);
		ps.printElement(null, "AddtlInf", addtlInf);
	}
}
