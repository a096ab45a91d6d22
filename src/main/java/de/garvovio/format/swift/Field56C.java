package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

/**
 * This is an institution in the account servicing financial institution's
 * country through which payment must be made or to which a cover payment must
 * be sent. In funds and drawdown transfers, it is used to indicate a party in
 * the address country of the beneficiary institution who is expected to notify
 * the beneficiary institution about the incoming funds.<br>
 * <br>
 * Swift Tag: "56C", Swift Name: "Intermediary"
 *
 */
public class Field56C extends Intermediary {
    private static final long serialVersionUID = 1L;

    /**
     * Set only in the constructor.
     */
    String bankcode;

    /**
     *
     * Constructor.
     *
     * @param bankcode
     *
     *
     */
    public Field56C(String bankcode) {
        this.bankcode = bankcode;
    }

    /**
     *
     * Get bankcode.
     *
     * @return String
     *
     *
     */
    public String getBankcode() {
        return bankcode;
    }

    /**
     *
     * Write representation of object to "w".
     *
     * @param w Writer
     *
     *
     * @throws IOException
     */
    @Override
    public void writeTo(Writer w) throws IOException {
        w.write(":56C:");

        // The bank code shares the tag's line. No party identifier is written for this field.
        w.write(bankcode);
        w.write("\r\n");
    }
}
