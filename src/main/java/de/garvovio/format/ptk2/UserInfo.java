/*
 * Identifies a user by a fixed user id, with an optional customer id and long name that can be set
 * later; toString joins them for protocol output.
 */
package de.garvovio.format.ptk2;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String userId;

    private String longName;

    private String customerId = null;

    public UserInfo(final String userId) {
        this.userId = userId;
    }

    /**
     * @return Returns the customerId.
     */
    public String getCustomerId() {
        return customerId;
    }

    /**
     * @param customerId The customerId to set.
     */
    public void setCustomerId(final String customerId) {
        this.customerId = customerId;
    }

    /**
     * @return Returns the longName.
     */
    public String getLongName() {
        return longName;
    }

    /**
     * @param longName The longName to set.
     */
    public void setLongName(final String longName) {
        this.longName = longName;
    }

    /**
     * @return Returns the userId.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Joins the present parts with single spaces in the order customer id, user id, long name. For
     * example, customer "K1", user "U1" and no long name give "K1 U1". A null user id is appended
     * as "null".
     */
    @Override
    public String toString() {
        final StringBuilder b = new StringBuilder();
        if (customerId != null) {
            b.append(customerId).append(" ");
        }
        b.append(userId);
        if (longName != null) {
            b.append(" ").append(longName);
        }
        return b.toString();
    }

}
