/*
 * Stores one user's saved filter for PDF statements as a row of table pdfstatements_filter and
 * turns it into an Ebean query expression. getFilter loads the user's row or hands back a blank
 * unsaved one, getExpression combines the date, bank, account and type conditions, and isEmpty
 * checks those same conditions. Property reads and writes go through _ebean_intercept by position
 * in _ebean_props, so indexes 9 to 11 must stay in step with statementActive, accountId and type.
 * deleteByUser removes the user's row, while deleteByBank only clears the bank link of matching
 * rows.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.api.FilterExpressions;

import io.ebean.Expr;
import io.ebean.Expression;
import io.ebean.Update;
import io.ebean.bean.EntityBean;

import java.sql.Date;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "pdfstatements_filter")
public class PdfStatementsFilter extends BaseFilterWithOrderTypeBank implements EntityBean {

    private static final long serialVersionUID = 1L;

    private boolean statementActive;
    /**
     * Compared with account.id in getExpression; null adds no account condition.
     */
    private Integer accountId;
    /**
     * Compared with the type column in getExpression; null adds no type condition.
     */
    private CmPdfStatement.Type type;

    /**
     * Callers never get null: with no stored row they get a new, unsaved filter owned by the user,
     * which becomes a row only once it is saved.
     */
    public static PdfStatementsFilter getFilter(User user) {
        PdfStatementsFilter f = DB.find(PdfStatementsFilter.class).where().eq("user", user).findOne();
        if (f == null) {
            return new PdfStatementsFilter(user);
        } else {
            return f;
        }
    }

    /**
     * Returns 1 when a row for the user was found and deleted, otherwise 0 with nothing changed.
     */
    public static int deleteByUser(User user) {
        PdfStatementsFilter filter = DB.find(PdfStatementsFilter.class).where().eq("user", user).findOne();
        if (filter != null) {
            DB.delete(filter);
            return 1;
        }
        return 0;
    }

    /**
     * Keeps the rows and sets bank to NULL wherever it equals the given bank's id, returning the
     * count that execute reports; bank itself must not be null because getBankId is called on it.
     */
    public static int deleteByBank(BankSettings bank) {
        Update<PdfStatementsFilter> delete = DB.createUpdate(PdfStatementsFilter.class,
                                                             "UPDATE PdfStatementsFilter SET bank=NULL WHERE bank=:bank");
        delete.setParameter("bank", bank.getBankId());
        return delete.execute();
    }

    /**
     * @return the accountId
     */
    public Integer getAccountId() {
        return _ebean_get_accountId();
    }

    /**
     * @param accountId the accountId to set
     */
    public void setAccountId(Integer accountId) {
        _ebean_set_accountId(accountId);
    }

    /**
     * Creates a new Filter empty
     * @param user
     */
    private PdfStatementsFilter(User user) {
        // accountId and type start null and statementActive false, so a fresh filter adds none of
        // this class's conditions.
        super(user);
    }

    /**
     * True only when the date part (as judged by the base class), bank, account and type are all
     * unset; statementActive is not considered.
     */
    public final boolean isEmpty() {
        return isDateFilterEmpty()
               && getBank() == null
               && getAccountId() == null
               && getType() == null;
    }

    /**
     * @return the statementActive
     */
    public boolean isStatementActive() {
        return _ebean_get_statementActive();
    }

    /**
     * @param statementActive the statementActive to set
     */
    public void setStatementActive(boolean statementActive) {
        _ebean_set_statementActive(statementActive);
    }

    /**
     * @return the type
     */
    public CmPdfStatement.Type getType() {
        return _ebean_get_type();
    }

    /**
     * @param type the type to set
     */
    public void setType(CmPdfStatement.Type type) {
        _ebean_set_type(type);
    }

    /**
     * Starts from the date condition on statement_date and folds in each further non-null
     * condition through FilterExpressions.addExpression, in the order bank, account, type.
     * Example: no bank, accountId 42 and a type set gives the date expression combined with
     * account.id = 42, then with type equal to that type.
     */
    public Expression getExpression() {
        Expression toReturn = getDateExpression("statement_date");

        Expression bankExpression = getBankExpression("bank");
        if (bankExpression != null) {
            toReturn = FilterExpressions.addExpression(toReturn, bankExpression);
        }

        // account.id follows the account association to its key, so the stored number is matched
        // against the account's id.
        if (this.getAccountId() != null) {
            toReturn = FilterExpressions.addExpression(toReturn, Expr.eq("account.id", this.getAccountId()));
        }

        if (this.getType() != null) {
            toReturn = FilterExpressions.addExpression(toReturn, Expr.eq("type", this.getType()));
        }

        return toReturn;
    }

    /**
     * Public no-argument constructor; Ebean needs it to build instances for loaded rows, and
     * _ebean_newInstance uses it.
     */
    public PdfStatementsFilter() {
    }
    /**
     * Property names by position; each index here is the one given to preGetter, preSetter and
     * setLoadedProperty and switched on in the field accessors, so reordering this array breaks
     * all of them.
     */
    public static String[] _ebean_props = new String[]{"id", "user", "fromDate", "toDate", "dateComparator", "orderType", "orderTypeComparator", "bank", "bankComparator", "statementActive", "accountId", "type"};
    @Override
    public String[] _ebean_getPropertyNames() {
        return _ebean_props;
    }
    @Override
    public String _ebean_getPropertyName(int pos) {
        return _ebean_props[pos];
    }
    protected boolean _ebean_get_statementActive() {
        // preGetter(9) lets the intercept act on the read before the field value is returned.
        _ebean_intercept.preGetter(9);
        return statementActive;
    }
    protected void _ebean_set_statementActive(boolean newValue) {
        // The old value is read through the intercepted getter and passed with the new one, so the
        // intercept sees the change before the field is overwritten.
        _ebean_intercept.preSetter(true,9, _ebean_get_statementActive(), newValue);
        statementActive = newValue;
    }
    /**
     * The ni accessors skip interception; _ebean_getField and _ebean_setField use them.
     */
    protected boolean _ebean_getni_statementActive() {
        return statementActive;
    }
    protected void _ebean_setni_statementActive(boolean _newValue) {
        statementActive = _newValue;
        // Marks index 9 as loaded after a raw write, since preSetter was not called.
        _ebean_intercept.setLoadedProperty(9);
    }
    protected Integer _ebean_get_accountId() {
        _ebean_intercept.preGetter(10);
        return accountId;
    }
    protected void _ebean_set_accountId(Integer newValue) {
        _ebean_intercept.preSetter(true,10, _ebean_get_accountId(), newValue);
        accountId = newValue;
    }
    protected Integer _ebean_getni_accountId() {
        return accountId;
    }
    protected void _ebean_setni_accountId(Integer _newValue) {
        accountId = _newValue;
        _ebean_intercept.setLoadedProperty(10);
    }
    protected CmPdfStatement.Type _ebean_get_type() {
        _ebean_intercept.preGetter(11);
        return type;
    }
    protected void _ebean_set_type(CmPdfStatement.Type newValue) {
        _ebean_intercept.preSetter(true,11, _ebean_get_type(), newValue);
        type = newValue;
    }
    protected CmPdfStatement.Type _ebean_getni_type() {
        return type;
    }
    protected void _ebean_setni_type(CmPdfStatement.Type _newValue) {
        type = _newValue;
        _ebean_intercept.setLoadedProperty(11);
    }
    @Override
    public Object _ebean_getField(int index) {
        // Raw read by index: 0 to 8 go to inherited ni getters, 9 to 11 read this class's fields
        // directly, and any other index throws RuntimeException.
        switch (index) {
            case 0: return _ebean_getni_id();
            case 1: return _ebean_getni_user();
            case 2: return _ebean_getni_fromDate();
            case 3: return _ebean_getni_toDate();
            case 4: return _ebean_getni_dateComparator();
            case 5: return _ebean_getni_orderType();
            case 6: return _ebean_getni_orderTypeComparator();
            case 7: return _ebean_getni_bank();
            case 8: return _ebean_getni_bankComparator();
            case 9: return statementActive;
            case 10: return accountId;
            case 11: return type;
        }
        throw new RuntimeException("Invalid index "+index);
    }
    @Override
    public Object _ebean_getFieldIntercept(int index) {
        // Same index mapping as _ebean_getField, but each read goes through an intercepted getter.
        switch (index) {
            case 0: return _ebean_get_id();
            case 1: return _ebean_get_user();
            case 2: return _ebean_get_fromDate();
            case 3: return _ebean_get_toDate();
            case 4: return _ebean_get_dateComparator();
            case 5: return _ebean_get_orderType();
            case 6: return _ebean_get_orderTypeComparator();
            case 7: return _ebean_get_bank();
            case 8: return _ebean_get_bankComparator();
            case 9: return _ebean_get_statementActive();
            case 10: return _ebean_get_accountId();
            case 11: return _ebean_get_type();
        }
        throw new RuntimeException("Invalid index "+index);
    }
    @Override
    public void _ebean_setField(int index, Object o) {
        // o is cast to the property's type, so a value of the wrong type throws
        // ClassCastException, and for index 9 a null Boolean throws NullPointerException when
        // unboxed.
        switch (index) {
            case 0: _ebean_setni_id((Integer)o); return;
            case 1: _ebean_setni_user((User)o); return;
            case 2: _ebean_setni_fromDate((Date)o); return;
            case 3: _ebean_setni_toDate((Date)o); return;
            case 4: _ebean_setni_dateComparator((FilterComparator.Date)o); return;
            case 5: _ebean_setni_orderType((String)o); return;
            case 6: _ebean_setni_orderTypeComparator((FilterComparator.Text)o); return;
            case 7: _ebean_setni_bank((BankSettings)o); return;
            case 8: _ebean_setni_bankComparator((FilterComparator.Bank)o); return;
            case 9: _ebean_setni_statementActive((Boolean)o); return;
            case 10: _ebean_setni_accountId((Integer)o); return;
            case 11: _ebean_setni_type((CmPdfStatement.Type)o); return;
        }
        throw new RuntimeException("Invalid index "+index);
    }
    @Override
    public void _ebean_setFieldIntercept(int index, Object o) {
        // Same casts as _ebean_setField, but writes go through preSetter and count as changes.
        switch (index) {
            case 0: _ebean_set_id((Integer)o); return;
            case 1: _ebean_set_user((User)o); return;
            case 2: _ebean_set_fromDate((Date)o); return;
            case 3: _ebean_set_toDate((Date)o); return;
            case 4: _ebean_set_dateComparator((FilterComparator.Date)o); return;
            case 5: _ebean_set_orderType((String)o); return;
            case 6: _ebean_set_orderTypeComparator((FilterComparator.Text)o); return;
            case 7: _ebean_set_bank((BankSettings)o); return;
            case 8: _ebean_set_bankComparator((FilterComparator.Bank)o); return;
            case 9: _ebean_set_statementActive((Boolean)o); return;
            case 10: _ebean_set_accountId((Integer)o); return;
            case 11: _ebean_set_type((CmPdfStatement.Type)o); return;
        }
        throw new RuntimeException("Invalid index "+index);
    }
    @Override
    public void _ebean_setEmbeddedLoaded() {
    }
    @Override
    public boolean _ebean_isEmbeddedNewOrDirty() {
        return false;
    }
    @Override
    public Object _ebean_newInstance() {
        // The new instance comes from the public constructor and has no user.
        return new PdfStatementsFilter();
    }
}
