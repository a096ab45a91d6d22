package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/** Stores the information belonging to SWIFT field 58D.
 */
public class Field58D extends BeneficiaryInstitution
{
    private static final long serialVersionUID = 1L;

    /** Contains the address */
    String[] address;
    
    /** Optional party identifier */
    PartyIdentifier partyIdentifier;

    /** Creates a new instance with the specifed address */
    public Field58D(String[] address)
    {
        this.address = address;
    }

    /** Returns the address */
    public String[] getAddress()
    {
        return address;
    }

    /** Returns the party identifier
     * (<code>null</code> if field has none) */
    public PartyIdentifier getPartyIdentifier()
    {
        return partyIdentifier;
    }

    /** Sets the party identifier */
    public void setPartyIdentifier(PartyIdentifier partyIdentifier)
    {
        this.partyIdentifier = partyIdentifier;
    }

    /* (non-Javadoc)
     * @see de.garvovio.format.swift.SwiftElement#writeTo(java.io.Writer)
     */
    @Override
    public void writeTo(Writer w) throws IOException
    {
        // The party identifier line comes first, then one CRLF-terminated line per address entry.
        w.write(":58D:");
        if(partyIdentifier != null) {
            partyIdentifier.writeTo(w);
            w.write("\r\n");
        }
        // The address array must not be null, or the loop fails.
        for(int i = 0; i < address.length; i++) {
            w.write(address[i]);
            w.write("\r\n");
        }
    }
}
