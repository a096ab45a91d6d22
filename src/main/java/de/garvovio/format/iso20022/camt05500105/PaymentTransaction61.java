package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Information concerning the Cancellation request.
 * 
 */
public class PaymentTransaction61
    extends EbicsElement
{

    private static final long serialVersionUID = 1L;
    /**
     * Assignment from the Assigner.
     * (Optional)
     * 
     */
    private Max35Text cxlId;
    /**
     * Case assigned by the Case creator.
     * (Optional)
     * 
     */
    private Case3 caseValue;
    /**
     * Original instruction ID.
     * (Optional)
     * 
     */
    private Max35Text orgnlInstrId;
    /**
     * Original end-to-end ID.
     * (Optional)
     * 
     */
    private Max35Text orgnlEndToEndId;
    /**
     * Original instructed amount.
     * (Optional)
     * 
     */
    private ActiveOrHistoricCurrencyAndAmount orgnlInstdAmt;
    /**
     * Original requested execution date.
     * (Optional)
     * 
     */
    private ISODate orgnlReqdExctnDt;
    /**
     * Original requested collection date.
     * (Optional)
     * 
     */
    private ISODate orgnlReqdColltnDt;

    /**
     * Assignment from the Assigner.
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link Max35Text }
     *     
     */
    public Max35Text getCxlId() {
        return cxlId;
    }

    /**
     * Assignment from the Assigner.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link Max35Text }
     *     
     */
    public void setCxlId(Max35Text value) {
        this.cxlId = value;
    }

    /**
     * Case assigned by the Case creator.
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link Case3 }
     *     
     */
    public Case3 get_case() {
        return caseValue;
    }

    /**
     * Case assigned by the Case creator.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link Case3 }
     *     
     */
    public void set_case(Case3 value) {
        this.caseValue = value;
    }

    /**
     * Original instruction ID.
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link Max35Text }
     *     
     */
    public Max35Text getOrgnlInstrId() {
        return orgnlInstrId;
    }

    /**
     * Original instruction ID.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link Max35Text }
     *     
     */
    public void setOrgnlInstrId(Max35Text value) {
        this.orgnlInstrId = value;
    }

    /**
     * Original end-to-end ID.
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link Max35Text }
     *     
     */
    public Max35Text getOrgnlEndToEndId() {
        return orgnlEndToEndId;
    }

    /**
     * Original end-to-end ID.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link Max35Text }
     *     
     */
    public void setOrgnlEndToEndId(Max35Text value) {
        this.orgnlEndToEndId = value;
    }

    /**
     * Original instructed amount.
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link ActiveOrHistoricCurrencyAndAmount }
     *     
     */
    public ActiveOrHistoricCurrencyAndAmount getOrgnlInstdAmt() {
        return orgnlInstdAmt;
    }

    /**
     * Original instructed amount.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link ActiveOrHistoricCurrencyAndAmount }
     *     
     */
    public void setOrgnlInstdAmt(ActiveOrHistoricCurrencyAndAmount value) {
        this.orgnlInstdAmt = value;
    }

    /**
     * Original requested execution date.
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link ISODate }
     *     
     */
    public ISODate getOrgnlReqdExctnDt() {
        return orgnlReqdExctnDt;
    }

    /**
     * Original requested execution date.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link ISODate }
     *     
     */
    public void setOrgnlReqdExctnDt(ISODate value) {
        this.orgnlReqdExctnDt = value;
    }

    /**
     * Original requested collection date.
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link ISODate }
     *     
     */
    public ISODate getOrgnlReqdColltnDt() {
        return orgnlReqdColltnDt;
    }

    /**
     * Original requested collection date.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link ISODate }
     *     
     */
    public void setOrgnlReqdColltnDt(ISODate value) {
        this.orgnlReqdColltnDt = value;
    }

    /**
     * Set of elements used to specify the reason of cancellation.
     * (Optional)
     * 
     */
    private List<PaymentCancellationReason2> cxlRsnInfs = new ArrayList<PaymentCancellationReason2>(0);

    /**
     * Set of elements used to specify the reason of cancellation.
     * (Optional)
     * 
     * @return
     *     May not be set to null
     *     
     */
    public List<PaymentCancellationReason2> getCxlRsnInfs() {
        return cxlRsnInfs;
    }

    /**
     * Original transaction reference as it is known by the original sender.
     * (Optional)
     * 
     */
    private OriginalTransactionReference22 orgnlTxRef;

    public OriginalTransactionReference22 getOrgnlTxRef() {
        return orgnlTxRef;
    }

    /**
     * Original transaction reference as it is known by the original sender.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link OriginalTransactionReference22 }
     *     
     */
    public void setOrgnlTxRef(OriginalTransactionReference22 value) {
        this.orgnlTxRef = value;
    }

    /**
     * Further details of the cancellation request, specific to the local market and bilateral agreement between the cancellation requestor and the cancellation assigner.
     * <p>
     */
    private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);

    public List<SupplementaryData1> getSplmtryDatas() {
        return splmtryDatas;
    }

    /**
     * Maps a child element to the matching field and returns the new object so the parser fills
     * it; returns null for a name or namespace that is not accepted here, or that arrives out of
     * place.
     */
    protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
        if (parser.isParentUri(namespaceURI)) {
            // The first child is checked with a single index, while later children pass -1 and
            // their own position. Positions 0 to 9 follow the order of the fields, so a new child
            // must keep this numbering in step with printValue.
            if ("CxlId".equals(localName)&&parser.allowChild(0)) {
                return cxlId = new Max35Text();
            }
            // A repeated or out-of-order child fails the allowChild check and falls through to the
            // null return, so a second Case never overwrites the first one.
            if ("Case".equals(localName)&&parser.allowChild(-1, 1)) {
                return caseValue = new Case3();
            }
            if ("OrgnlInstrId".equals(localName)&&parser.allowChild(-1, 2)) {
                return orgnlInstrId = new Max35Text();
            }
            if ("OrgnlEndToEndId".equals(localName)&&parser.allowChild(-1, 3)) {
                return orgnlEndToEndId = new Max35Text();
            }
            if ("OrgnlInstdAmt".equals(localName)&&parser.allowChild(-1, 4)) {
                return orgnlInstdAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
            if ("OrgnlReqdExctnDt".equals(localName)&&parser.allowChild(-1, 5)) {
                return orgnlReqdExctnDt = new ISODate();
            }
            if ("OrgnlReqdColltnDt".equals(localName)&&parser.allowChild(-1, 6)) {
                return orgnlReqdColltnDt = new ISODate();
            }
            // allowOrIsChild, unlike allowChild, also accepts the element when it is already the
            // current position, so consecutive CxlRsnInf elements each append one entry and keep
            // document order.
            if ("CxlRsnInf".equals(localName)&&parser.allowOrIsChild(-1, 7)) {
                final PaymentCancellationReason2 toReturn = new PaymentCancellationReason2();
                cxlRsnInfs.add(toReturn);
                return toReturn;
            }
            if ("OrgnlTxRef".equals(localName)&&parser.allowChild(-1, 8)) {
                return orgnlTxRef = new OriginalTransactionReference22();
            }
            // Repeating element; each occurrence adds a new entry to splmtryDatas, which is the
            // list the getter returns.
            if ("SplmtryData".equals(localName)&&parser.allowOrIsChild(-1, 9)) {
                final SupplementaryData1 toReturn = new SupplementaryData1();
                splmtryDatas.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    /**
     * Writes the children in the same order as the position numbers in createChild, so output
     * stays in schema order. Each null single field is passed to printElement as it is, and the
     * lists are written one element per entry.
     */
    protected void printValue(EbicsPrintStream printer) {
        printer.printElement(null, "CxlId", cxlId);
        printer.printElement(null, "Case", caseValue);
        printer.printElement(null, "OrgnlInstrId", orgnlInstrId);
        printer.printElement(null, "OrgnlEndToEndId", orgnlEndToEndId);
        printer.printElement(null, "OrgnlInstdAmt", orgnlInstdAmt);
        printer.printElement(null, "OrgnlReqdExctnDt", orgnlReqdExctnDt);
        printer.printElement(null, "OrgnlReqdColltnDt", orgnlReqdColltnDt);
        // Writes every entry of cxlRsnInfs in list order; an empty list gives no CxlRsnInf
        // element.
        printer.printElements(null, "CxlRsnInf", cxlRsnInfs);
        printer.printElement(null, "OrgnlTxRef", orgnlTxRef);
        printer.printElements(null, "SplmtryData", splmtryDatas);
    }

}
