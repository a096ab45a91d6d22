package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/** Stores the information belonging to SWIFT field 59F.
 */
public class Field59F extends Beneficiary
{
    private static final long serialVersionUID = 1L;

    /** Contains the address */
    String[] address;

    /** Contains the optional account */
    String account;

    /** Creates a new instance with the specifed address */
    public Field59F(String[] address)
    {
        this.address = address;
    }

    /** Returns the address */
    public String[] getAddress()
    {
        return address;
    }

    /** Returns the account (or <code>null</code> if no account was specified) */
    @Override
    public String getAccount()
    {
        return account;
    }

    /** Sets the account if the field in the MT message has any */
    public void setAccount(String account)
    {
        this.account = account;
    }

    /* (non-Javadoc)
     * @see de.garvovio.format.swift.SwiftElement#writeTo(java.io.Writer)
     */
    @Override
    public void writeTo(Writer w) throws IOException
    {
        // The account is written as "/account" on its own line, ahead of the address lines.
        w.write(":59F:");
        if(account != null) {
            w.write('/');
            w.write(account);
            w.write("\r\n");
        }
        // The address array must not be null, or the loop fails.
        for(int i = 0; i < address.length; i++) {
            w.write(address[i]);
            w.write("\r\n");
        }
    }
}
