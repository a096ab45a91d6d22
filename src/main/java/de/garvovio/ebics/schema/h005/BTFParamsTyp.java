/*
 * Shared parameter element of the BTF orders, holding the service, an optional signature flag and
 * date range, any number of Parameters and a fileName attribute. BTUOrderParams, for one, only
 * adds the element name to it. Parsing goes through createChild and setAttributes, printing
 * through addAttributes and printValue in the order Service, SignatureFlag, DateRange, Parameter.
 * The parser starts from the no-argument constructor, builders from the service constructor plus
 * the setters for the optional parts.
 */
package de.garvovio.ebics.schema.h005;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.orders.DateRange;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Parameters of the BTF orders: Service, SignatureFlag? (upload), DateRange? (download), Parameter*
 * and the fileName attribute (upload).
 */
public abstract class BTFParamsTyp extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Mandatory; printValue calls it directly, so it must be set before printing.
     */
    protected RestrictedServiceType service;
    protected SignatureFlagType signatureFlag;
    protected DateRange dateRange;
    /**
     * Starts empty; getParameters returns this list itself, so callers add entries through it.
     */
    protected List<Parameter> parameters = new ArrayList<Parameter>(0);
    protected FileNameStringType fileName;

    protected BTFParamsTyp() {
    }

    protected BTFParamsTyp(RestrictedServiceType service) {
        this.service = service;
    }

    public RestrictedServiceType getService() {
        return service;
    }

    public SignatureFlagType getSignatureFlag() {
        return signatureFlag;
    }

    public void setSignatureFlag(SignatureFlagType signatureFlag) {
        this.signatureFlag = signatureFlag;
    }

    public DateRange getDateRange() {
        return dateRange;
    }

    public void setDateRange(DateRange dateRange) {
        this.dateRange = dateRange;
    }

    public List<Parameter> getParameters() {
        return parameters;
    }

    public FileNameStringType getFileName() {
        return fileName;
    }

    public void setFileName(FileNameStringType fileName) {
        this.fileName = fileName;
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        ps.addAttribute("fileName", fileName);
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        fileName = attributes.setValue("fileName", FileNameStringType.class);
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // The index each child passes matches its place in the printed order: Service 0,
        // SignatureFlag 1, DateRange 2, Parameter 3, with DateRange and Parameter also passing 0.
        if (parser.isParentUri(uri)) {
            if ("Service".equals(localName) && parser.allowChild(0)) {
                return service = new RestrictedServiceType();
            }
            if ("SignatureFlag".equals(localName) && parser.allowChild(1)) {
                return signatureFlag = new SignatureFlagType();
            }
            if ("DateRange".equals(localName) && parser.allowChild(0, 2)) {
                return dateRange = new DateRange();
            }
            if ("Parameter".equals(localName) && parser.allowOrIsChild(0, 3)) {
                Parameter toReturn = new Parameter();
                parameters.add(toReturn);
                return toReturn;
            }
        }
        // Unknown names and elements from other namespaces give null.
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 is Service, the child this element cannot do without.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        service.printOut("Service", ps);
        // The optional parts go through the stream's printOut rather than their own, unlike the
        // mandatory Service.
        ps.printOut("SignatureFlag", signatureFlag);
        ps.printOut("DateRange", dateRange);
        ps.printOut("Parameter", parameters);
    }
}
