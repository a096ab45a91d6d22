package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * <p>Javaklasse für StructuredRemittanceInformation16 complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="StructuredRemittanceInformation16">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="RfrdDocInf" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}ReferredDocumentInformation7" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="RfrdDocAmt" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}RemittanceAmount2" minOccurs="0"/>
 *         &lt;element name="CdtrRefInf" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}CreditorReferenceInformation2" minOccurs="0"/>
 *         &lt;element name="Invcr" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}PartyIdentification135" minOccurs="0"/>
 *         &lt;element name="Invcee" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}PartyIdentification135" minOccurs="0"/>
 *         &lt;element name="TaxRmt" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}TaxInformation7" minOccurs="0"/>
 *         &lt;element name="GrnshmtRmt" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}Garnishment3" minOccurs="0"/>
 *         &lt;element name="AddtlRmtInf" type="{urn:iso:std:iso:20022:tech:xsd:camt.052.001.08}Max140Text" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class StructuredRemittanceInformation16 extends EbicsElement { 

	private static final long serialVersionUID = 1L;
	/**
	 * Starts empty with capacity 0 because most remittance blocks carry few or no referred
	 * documents.
	 */
	private List<ReferredDocumentInformation7> rfrdDocInfs = new ArrayList<ReferredDocumentInformation7>(0);

    /**
     * Gets the value of the rfrdDocInfs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the rfrdDocInfs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRfrdDocInfs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ReferredDocumentInformation7 }
     * 
     * 
     */
    public List<ReferredDocumentInformation7> getRfrdDocInfs() {
        return rfrdDocInfs;
    }

    private RemittanceAmount2 rfrdDocAmt;

	/**
     * Ruft den Wert der rfrdDocAmt-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RemittanceAmount2 }
     *     
     */
    public RemittanceAmount2 getRfrdDocAmt() {
        return rfrdDocAmt;
    }

    /**
     * Legt den Wert der rfrdDocAmt-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RemittanceAmount2 }
     *     
     */
    public void setRfrdDocAmt(RemittanceAmount2 value) {
        this.rfrdDocAmt = value;
    }

    private CreditorReferenceInformation2 cdtrRefInf;

	/**
     * Ruft den Wert der cdtrRefInf-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link CreditorReferenceInformation2 }
     *     
     */
    public CreditorReferenceInformation2 getCdtrRefInf() {
        return cdtrRefInf;
    }

    /**
     * Legt den Wert der cdtrRefInf-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link CreditorReferenceInformation2 }
     *     
     */
    public void setCdtrRefInf(CreditorReferenceInformation2 value) {
        this.cdtrRefInf = value;
    }

    private PartyIdentification135 invcr;

	/**
     * Ruft den Wert der invcr-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link PartyIdentification135 }
     *     
     */
    public PartyIdentification135 getInvcr() {
        return invcr;
    }

    /**
     * Legt den Wert der invcr-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link PartyIdentification135 }
     *     
     */
    public void setInvcr(PartyIdentification135 value) {
        this.invcr = value;
    }

    private PartyIdentification135 invcee;

	/**
     * Ruft den Wert der invcee-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link PartyIdentification135 }
     *     
     */
    public PartyIdentification135 getInvcee() {
        return invcee;
    }

    /**
     * Legt den Wert der invcee-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link PartyIdentification135 }
     *     
     */
    public void setInvcee(PartyIdentification135 value) {
        this.invcee = value;
    }

    private TaxInformation7 taxRmt;

	/**
     * Ruft den Wert der taxRmt-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link TaxInformation7 }
     *     
     */
    public TaxInformation7 getTaxRmt() {
        return taxRmt;
    }

    /**
     * Legt den Wert der taxRmt-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link TaxInformation7 }
     *     
     */
    public void setTaxRmt(TaxInformation7 value) {
        this.taxRmt = value;
    }

    private Garnishment3 grnshmtRmt;

	/**
     * Ruft den Wert der grnshmtRmt-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Garnishment3 }
     *     
     */
    public Garnishment3 getGrnshmtRmt() {
        return grnshmtRmt;
    }

    /**
     * Legt den Wert der grnshmtRmt-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Garnishment3 }
     *     
     */
    public void setGrnshmtRmt(Garnishment3 value) {
        this.grnshmtRmt = value;
    }

    /**
     * Like rfrdDocInfs, a live list with no setter; callers add to it directly.
     */
    private List<Max140Text> addtlRmtInfs = new ArrayList<Max140Text>(0);

    /**
     * Gets the value of the addtlRmtInfs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside this object.
     * This is why there is not a <CODE>set</CODE> method for the addtlRmtInf property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAddtlRmtInfs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Max140Text }
     * 
     * 
     */
    public List<Max140Text> getAddtlRmtInfs() {
        return addtlRmtInfs;
    }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Children are numbered 0 to 7 in schema order; the parser rejects one that comes before a
		// slot already used.
		if (parser.isParentUri(uri)) {
			// allowOrIsChild(0) accepts a repeated RfrdDocInf, each adding a new list entry.
			if ("RfrdDocInf".equals(localName) && parser.allowOrIsChild(0)) {
				ReferredDocumentInformation7 toReturn = new ReferredDocumentInformation7();
				rfrdDocInfs.add(toReturn);
				return toReturn;
			}
			// The -1 in allowChild(-1, n) lets slot n follow any earlier slot or none, since every
			// field here is optional.
			if ("RfrdDocAmt".equals(localName) && parser.allowChild(-1, 1)) {
				return rfrdDocAmt = new RemittanceAmount2();
			}
			if ("CdtrRefInf".equals(localName) && parser.allowChild(-1, 2)) {
				return cdtrRefInf = new CreditorReferenceInformation2();
			}
			if ("Invcr".equals(localName) && parser.allowChild(-1, 3)) {
				return invcr = new PartyIdentification135();
			}
			if ("Invcee".equals(localName) && parser.allowChild(-1, 4)) {
				return invcee = new PartyIdentification135();
			}
			if ("TaxRmt".equals(localName) && parser.allowChild(-1, 5)) {
				return taxRmt = new TaxInformation7();
			}
			if ("GrnshmtRmt".equals(localName) && parser.allowChild(-1, 6)) {
				return grnshmtRmt = new Garnishment3();
			}
			// AddtlRmtInf is the last slot and may repeat, so it is also an allowOrIsChild check.
			if ("AddtlRmtInf".equals(localName) && parser.allowOrIsChild(-1, 7)) {
				Max140Text toReturn = new Max140Text();
				addtlRmtInfs.add(toReturn);
				return toReturn;
			}
		}
		// Any other child is refused; there is no endElement check because nothing here is
		// mandatory.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Output follows schema order, which the parser enforces on input; reordering these lines
		// yields XML that fails to parse back.
		ps.printElements(null, "RfrdDocInf", rfrdDocInfs);
		ps.printElement(null, "RfrdDocAmt", rfrdDocAmt);
		ps.printElement(null, "CdtrRefInf", cdtrRefInf);
		ps.printElement(null, "Invcr", invcr);
		ps.printElement(null, "Invcee", invcee);
		ps.printElement(null, "TaxRmt", taxRmt);
		ps.printElement(null, "GrnshmtRmt", grnshmtRmt);
		ps.printElements(null, "AddtlRmtInf", addtlRmtInfs);
	}

}
