package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/** Stores the information belonging to SWIFT field 59A.
 */
public class Field59A extends Beneficiary
{
    private static final long serialVersionUID = 1L;

    /** Contains the BIC */
    String bic;
    
    /** Contains the optional account */
    String account;

    /** Creates a new instance containing the specified BIC */
    public Field59A(String bic)
    {
        this.bic = bic;
    }

    /** Returns the BIC */
    public String getBic()
    {
        return bic;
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
        // The account line is written with a leading slash, and the BIC follows on the next line.
        w.write(":59A:");
        if(account != null) {
            w.write('/');
            w.write(account);
            w.write("\r\n");
        }
        // The BIC must not be null.
        w.write(bic);
        w.write("\r\n");
    }
}
