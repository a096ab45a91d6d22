/*
 * Defines the two transfer directions, Upload and Download, as XMLEnumeration constants, with
 * getValues returning this type's own map.
 */
package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.XMLEnumeration;

import java.util.HashMap;
import java.util.Map;

/**
 * Transfer direction of an order type in HTD/HKD (Upload or Download).
 */
public class TransferType extends XMLEnumeration<TransferType> {

    private static final long serialVersionUID = 1L;

    /**
     * Created before UPLOAD and DOWNLOAD, since static fields initialise in declaration order.
     */
    private static final Map<String, TransferType> VALUES = new HashMap<String, TransferType>(2);

    public static final TransferType UPLOAD = new TransferType("Upload");

    public static final TransferType DOWNLOAD = new TransferType("Download");

    private TransferType(String value) {
        super(value);
    }

    @Override
    protected Map<String, TransferType> getValues() {
        return VALUES;
    }
}
