package de.garvovio.format.swift;

/**
 * Base of the ordering customer fields :50A:, :50F:, :50G:, :50H: and :50K:; each may carry an
 * account.
 */
public abstract class OrderingCustomer extends SwiftElement {
    private static final long serialVersionUID = 1L;


    /**
     * This can change through setAccount or in subclasses; null is accepted, because neither the
     * constructor nor the setter checks it.
     */
    protected String account;

    protected OrderingCustomer(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
