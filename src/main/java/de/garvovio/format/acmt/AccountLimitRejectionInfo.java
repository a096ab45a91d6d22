package de.garvovio.format.acmt;

import java.sql.Timestamp;
import java.util.List;

/**
 * The rejection of an account limit request (acmt.011): the account and the reasons given.
 */
public class AccountLimitRejectionInfo {

    private final Account account;
    private final List<String> reasons;
    /**
     * Null until setLimitTime is called.
     */
    private Timestamp limitTime;

    /**
     * The reasons list is stored as passed, not copied, so later changes by the caller show
     * through getReasons.
     */
    public AccountLimitRejectionInfo(Account account, List<String> reasons) {
        this.account = account;
        this.reasons = reasons;
    }

    public Account getAccount() {
        return account;
    }

    public List<String> getReasons() {
        return reasons;
    }

    /**
     * The creation time of the rejection message.
     */
    public Timestamp getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(Timestamp limitTime) {
        this.limitTime = limitTime;
    }
}
