package de.garvovio.ebics.schema.h003;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.Token;

import java.util.Objects;

import org.xml.sax.SAXException;

/**
 * File format of FUL/FDL (e.g. pain.001.001.02.sct) with an optional country code (EU for
 * Europe).
 */
public class FileFormat extends Token {

    private static final long serialVersionUID = 1L;

    private String countryCode;

    public FileFormat() {
    }

    public FileFormat(String value) {
        super(value);
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * The order type with this format, e.g. FUL/pain.001.001.03 (the form the permissions of HTD
     * use).
     */
    public String getFullOrderType(String orderType) {
        // Example: orderType "FUL" with value pain.001.001.03 gives "FUL/pain.001.001.03".
        return orderType + "/" + value;
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        ps.addAttribute("CountryCode", countryCode);
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        // CountryCode is optional, so it is read with getValue rather than getMandatoryValue.
        countryCode = attributes.getValue("CountryCode");
    }

    @Override
    public boolean equals(Object obj) {
        // super.equals has already checked for the same class, so the cast cannot fail.
        return super.equals(obj) && Objects.equals(countryCode, ((FileFormat) obj).countryCode);
    }

    @Override
    public int hashCode() {
        // Combines the value hash with countryCode, matching equals.
        return 31 * super.hashCode() + Objects.hashCode(countryCode);
    }
}
