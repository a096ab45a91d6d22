/*
 * Stores one user's saved filter for PTK records as a database row and turns it into an Ebean
 * query expression. getFilter returns the stored row or a blank unsaved one, getExpression
 * combines the date condition on ptkTime with the order type and order number conditions, and
 * isEmpty checks the same three. Property access goes through _ebean_intercept by position in
 * _ebean_props, where indexes 0 to 8 come from the base class and 9 and 10 are action and result.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.api.FilterExpressions;

import io.ebean.Expression;
import io.ebean.bean.EntityBean;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;

@Entity
public class PtkFilter extends BaseFilterWithOrderTypeOrderNumber implements EntityBean {

    private static final long serialVersionUID = 1L;

    /**
     * Mapped to column axn rather than a column named after the field.
     */
    @Column(name="axn")
    private Integer action;

    private Integer result;

    /**
     * With no stored row for the user, a new unsaved filter owned by that user is returned, so the
     * result is never null.
     */
    public static PtkFilter getFilter(User user) {
        PtkFilter filter = DB.find(PtkFilter.class).where().eq("user", user).findOne();
        if (filter == null) {
            return new PtkFilter(user);
        } else {
            return filter;
        }
    }

    /**
     * Returns 1 when the user's row existed and was deleted, otherwise 0.
     */
    public static int deleteByUser(User user) {
        PtkFilter filter = DB.find(PtkFilter.class).where().eq("user", user).findOne();
        if (filter != null) {
            DB.delete(filter);
            return 1;
        }
        return 0;
    }

    /**
     * Creates the filter for a user.
     * @param user
     */
    private PtkFilter(User user) {
        // action and result start null; the base class receives the owning user.
        super(user);
    }

    public final boolean isEmpty() {
        // True only when the date part, order type and order number are all unset; action and
        // result are not checked.
        return isDateFilterEmpty() && this.getOrderType() == null && this.getOrderNumber() == null;
    }

    public Expression getExpression() {
        // Starts from the date condition on ptkTime and adds order type, then order number,
        // through FilterExpressions.addExpression. Example: only an order number set gives the
        // date expression combined with the order number condition.
        Expression toReturn = getDateExpression("ptkTime");

        Expression orderTypeExpression = getOrderTypeExpression("orderType");
        // A null helper result is skipped, so only conditions that are set are added.
        if (orderTypeExpression != null) {
            toReturn = FilterExpressions.addExpression(toReturn, orderTypeExpression);
        }

        Expression orderNumberExpression = getOrderNumberExpression("orderNumber");
        if (orderNumberExpression != null) {
            toReturn = FilterExpressions.addExpression(toReturn, orderNumberExpression);
        }

        return toReturn;
    }

    /**
     * Public no-argument constructor, needed by Ebean for loaded rows and used by
     * _ebean_newInstance.
     */
    public PtkFilter() {
    }
    /**
     * Property names by position; the indexes used by the interceptor calls and field switches
     * below refer to this order.
     */
    public static String[] _ebean_props = new String[]{"id", "user", "fromDate", "toDate", "dateComparator", "orderType", "orderTypeComparator", "orderNumber", "orderNumberComparator", "action", "result"};
    @Override
    public String[] _ebean_getPropertyNames() {
        return _ebean_props;
    }
    @Override
    public String _ebean_getPropertyName(int pos) {
        return _ebean_props[pos];
    }
    protected Integer _ebean_get_action() {
        // preGetter(10 for result, 9 here) lets the intercept act on the read before the value is
        // returned.
        _ebean_intercept.preGetter(9);
        return action;
    }
    protected void _ebean_set_action(Integer newValue) {
        // The old value, read through the intercepted getter, is passed with the new one so the
        // change is recorded before the write.
        _ebean_intercept.preSetter(true,9, _ebean_get_action(), newValue);
        action = newValue;
    }
    protected Integer _ebean_getni_action() {
        return action;
    }
    protected void _ebean_setni_action(Integer _newValue) {
        // Raw write that skips preSetter, then marks index 9 as loaded.
        action = _newValue;
        _ebean_intercept.setLoadedProperty(9);
    }
    protected Integer _ebean_get_result() {
        _ebean_intercept.preGetter(10);
        return result;
    }
    protected void _ebean_set_result(Integer newValue) {
        _ebean_intercept.preSetter(true,10, _ebean_get_result(), newValue);
        result = newValue;
    }
    protected Integer _ebean_getni_result() {
        return result;
    }
    protected void _ebean_setni_result(Integer _newValue) {
        result = _newValue;
        _ebean_intercept.setLoadedProperty(10);
    }
    @Override
    public Object _ebean_getField(int index) {
        // Raw read: 0 to 8 go to inherited ni getters, 9 and 10 read action and result directly,
        // other indexes throw.
        switch (index) {
            case 0: return _ebean_getni_id();
            case 1: return _ebean_getni_user();
            case 2: return _ebean_getni_fromDate();
            case 3: return _ebean_getni_toDate();
            case 4: return _ebean_getni_dateComparator();
            case 5: return _ebean_getni_orderType();
            case 6: return _ebean_getni_orderTypeComparator();
            case 7: return _ebean_getni_orderNumber();
            case 8: return _ebean_getni_orderNumberComparator();
            case 9: return action;
            case 10: return result;
        }
        throw new RuntimeException("Invalid index "+index);
    }
    @Override
    public Object _ebean_getFieldIntercept(int index) {
        // Same mapping as _ebean_getField, but through intercepted getters.
        switch (index) {
            case 0: return _ebean_get_id();
            case 1: return _ebean_get_user();
            case 2: return _ebean_get_fromDate();
            case 3: return _ebean_get_toDate();
            case 4: return _ebean_get_dateComparator();
            case 5: return _ebean_get_orderType();
            case 6: return _ebean_get_orderTypeComparator();
            case 7: return _ebean_get_orderNumber();
            case 8: return _ebean_get_orderNumberComparator();
            case 9: return _ebean_get_action();
            case 10: return _ebean_get_result();
        }
        throw new RuntimeException("Invalid index "+index);
    }
    @Override
    public void _ebean_setField(int index, Object o) {
        // o is cast to each property's type, so a mismatched value throws ClassCastException.
        switch (index) {
            case 0: _ebean_setni_id((Integer)o); return;
            case 1: _ebean_setni_user((User)o); return;
            case 2: _ebean_setni_fromDate((Date)o); return;
            case 3: _ebean_setni_toDate((Date)o); return;
            case 4: _ebean_setni_dateComparator((FilterComparator.Date)o); return;
            case 5: _ebean_setni_orderType((String)o); return;
            case 6: _ebean_setni_orderTypeComparator((FilterComparator.Text)o); return;
            case 7: _ebean_setni_orderNumber((String)o); return;
            case 8: _ebean_setni_orderNumberComparator((FilterComparator.Text)o); return;
            case 9: _ebean_setni_action((Integer)o); return;
            case 10: _ebean_setni_result((Integer)o); return;
        }
        throw new RuntimeException("Invalid index "+index);
    }
    @Override
    public void _ebean_setFieldIntercept(int index, Object o) {
        // Same casts as _ebean_setField, but each write passes through preSetter.
        switch (index) {
            case 0: _ebean_set_id((Integer)o); return;
            case 1: _ebean_set_user((User)o); return;
            case 2: _ebean_set_fromDate((Date)o); return;
            case 3: _ebean_set_toDate((Date)o); return;
            case 4: _ebean_set_dateComparator((FilterComparator.Date)o); return;
            case 5: _ebean_set_orderType((String)o); return;
            case 6: _ebean_set_orderTypeComparator((FilterComparator.Text)o); return;
            case 7: _ebean_set_orderNumber((String)o); return;
            case 8: _ebean_set_orderNumberComparator((FilterComparator.Text)o); return;
            case 9: _ebean_set_action((Integer)o); return;
            case 10: _ebean_set_result((Integer)o); return;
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
        // The new instance comes from the public constructor and has no user set.
        return new PtkFilter();
    }
}
