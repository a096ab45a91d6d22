package de.garvovio.format.acmt;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * The limit of an account as an acmt.017 request asks for it or an acmt.014 report states it;
 * the amount is null for NO_LIMIT.
 */
public class AccountLimitInfo {

    /**
     * The account, type and amount are fixed at construction; the limit time and message id stay
     * null until their setters are called.
     */
    private final Account account;
    private final LimitType limitType;
    private final BigDecimal amount;
    private Timestamp limitTime;
    private String msgId;

    /**
     * Nothing is checked here, so a type and an amount that disagree are kept as given.
     */
    public AccountLimitInfo(Account account, LimitType limitType, BigDecimal amount) {
        this.account = account;
        this.limitType = limitType;
        this.amount = amount;
    }

    public Account getAccount() {
        return account;
    }

    public LimitType getLimitType() {
        return limitType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * The creation time of the report message that stated the limit.
     */
    public Timestamp getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(Timestamp limitTime) {
        this.limitTime = limitTime;
    }

    /**
     * The id of the request message the report answers.
     */
    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
