/*
 * A TimeStamp that always carries authenticate="true": writing adds the attribute and reading
 * checks it with checkFixed.
 */
package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Date;

import org.xml.sax.SAXException;

/**
 * A time stamp sent with authenticate="true" (TimestampBankParameter).
 */
public class AuthenticatedTimeStamp extends TimeStamp {

    private static final long serialVersionUID = 1L;

    public AuthenticatedTimeStamp() {
    }

    public AuthenticatedTimeStamp(Date date) {
        super(date);
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        // Written unconditionally, so every printed time stamp carries the flag that setAttributes
        // demands on reading.
        ps.addAttribute("authenticate", "true");
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        // Rejects an input whose authenticate attribute does not match the fixed value, through
        // checkFixed.
        attributes.checkFixed("authenticate", "true");
    }
}
