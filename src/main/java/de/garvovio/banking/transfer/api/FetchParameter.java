/*
 * Pairs a fetch order type or BTF string with its protocol format; both are set in the constructor
 * and only read afterwards.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.ProtocolFormat;

/**
 * Wrapper class for the fetch order or BTF
 *
 */
public final class FetchParameter {

    private final String fetchType;
    private ProtocolFormat format;


    public FetchParameter(String fetchType, ProtocolFormat format) {
        this.fetchType = fetchType;
        this.format = format;
    }

    public String getFetchType() {
        return fetchType;
    }

    public ProtocolFormat getFormat() {
        return format;
    }

}
