/*
 * Holds three options carried as attributes of an element without content: whether complete order
 * data is wanted, a fetch limit that defaults to 100, and a fetch offset that defaults to 0.
 * setAttributes reads them back using the same defaults. addAttributes marks each one by whether
 * it differs from its default, so values written and read through these two methods line up.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EmptyElement;

import org.xml.sax.SAXException;

public class HVTOrderFlags extends EmptyElement {

    private static final long serialVersionUID = 1L;

    private boolean completeOrderData;
    /**
     * The same 100 appears in addAttributes and setAttributes, so changing one without the others
     * breaks the match between writing and reading.
     */
    private int fetchLimit = 100;
    private int fetchOffset;

    public boolean isCompleteOrderData() {
        return this.completeOrderData;
    }

    public void setCompleteOrderData(final boolean completeOrderData) {
        this.completeOrderData = completeOrderData;
    }

    public int getFetchLimit() {
        return this.fetchLimit;
    }

    public void setFetchLimit(final int fetchLimit) {
        this.fetchLimit = fetchLimit;
    }

    public int getFetchOffset() {
        return this.fetchOffset;
    }

    public void setFetchOffset(final int fetchOffset) {
        this.fetchOffset = fetchOffset;
    }

    @Override
    public void addAttributes(final EbicsPrintStream ps) {
        // The third argument is true exactly when the value differs from its default: when
        // completeOrderData is true, when fetchLimit is not 100, and when fetchOffset is not 0.
        ps.addAttribute("completeOrderData",
                Boolean.toString(this.completeOrderData), this.completeOrderData);
        ps.addAttribute("fetchLimit", Integer.toString(this.fetchLimit),
                this.fetchLimit != 100);
        ps.addAttribute("fetchOffset", Integer.toString(this.fetchOffset),
                this.fetchOffset != 0);
    }

    @Override
    protected void setAttributes(final EbicsAttributes attributes) throws SAXException {
        this.completeOrderData = attributes.getBoolean("completeOrderData", false);
        this.fetchLimit = attributes.getInt("fetchLimit", 100);
        this.fetchOffset = attributes.getInt("fetchOffset", 0);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 are the values Boolean.hashCode uses. For the defaults (false, 100, 0) the
        // result is 31*1+1237=1268, then 31*1268+100=39408, then 31*39408+0=1221648.
        result = prime * result + (this.completeOrderData ? 1231 : 1237);
        result = prime * result + this.fetchLimit;
        result = prime * result + this.fetchOffset;
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) { return true; }
        if (obj == null) { return false; }
        if (!(obj instanceof HVTOrderFlags)) { return false; }
        final HVTOrderFlags other = (HVTOrderFlags) obj;
        return (this.completeOrderData == other.completeOrderData
                && this.fetchLimit == other.fetchLimit
                && this.fetchOffset == other.fetchOffset);
    }

}
