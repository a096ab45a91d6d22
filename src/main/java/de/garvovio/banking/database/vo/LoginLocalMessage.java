/*
 * Stores one localized text of a login message, linking a LoginMessage to a locale code and a
 * message body; the unique constraint allows at most one row per message and locale. The public
 * getters and setters go through _ebean_get_ and _ebean_set_ methods, which notify the shared
 * EntityBeanIntercept before they touch a field. The index-based _ebean_ methods let Ebean read
 * and write properties by position 0 to 2, following the order of _ebean_props.
 */
package de.garvovio.banking.database.vo;

import io.ebean.bean.EntityBean;
import io.ebean.bean.EntityBeanIntercept;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.UniqueConstraint;

@Entity
@UniqueConstraint(columnNames = {"login_message_id", "locale"})
public class LoginLocalMessage implements EntityBean
{
    @ManyToOne(optional = false)
    private LoginMessage loginMessage;

    // Limited to five characters, so a value such as "de_DE" fits exactly, and the column rejects
    // null.
    @Column(nullable = false, length = 5)
    private String      locale;

    // Stored as a large object but fetched eagerly, so it loads with the row rather than on first
    // access.
    @Lob
    @Basic(fetch = FetchType.EAGER)
    private String      message;

    public LoginMessage getLoginMessage()
    {
        return _ebean_get_loginMessage();
    }

    public void setLoginMessage(LoginMessage loginMessage)
    {
        _ebean_set_loginMessage(loginMessage);
    }

    public String getLocale()
    {
        return _ebean_get_locale();
    }

    public void setLocale(String locale)
    {
        _ebean_set_locale(locale);
    }

    public String getMessage()
    {
        return _ebean_get_message();
    }

    public void setMessage(String message)
    {
        _ebean_set_message(message);
    }

    // Each property's position in this array is the index used by the preGetter, preSetter and
    // setLoadedProperty calls and by the switches below. Reordering the array without renumbering
    // those calls would map names to the wrong fields.
    public static String[] _ebean_props = {
        "loginMessage",
        "locale",
        "message",
    };

    // Shared by all property accessors to track which properties are loaded and which have
    // changed.
    protected EntityBeanIntercept _ebean_intercept = new EntityBeanIntercept(this);

    protected transient Object _ebean_identity;

    public String[] _ebean_getPropertyNames()
    {
        return _ebean_props;
    }

    public String _ebean_getPropertyName(int pos)
    {
        return _ebean_props[pos];
    }

    @Override
    public EntityBeanIntercept _ebean_getIntercept()
    {
        return _ebean_intercept;
    }

    // Unlike _ebean_getIntercept, this recreates the intercept when the field is null, so callers
    // always receive one.
    public EntityBeanIntercept _ebean_intercept()
    {
        if (_ebean_intercept == null) {
            _ebean_intercept = new EntityBeanIntercept(this);
        }
        return _ebean_intercept;
    }



    protected LoginMessage _ebean_get_loginMessage()
    {
        // Lets the intercept react to a read of property 0, for example by loading it first if it
        // is not yet loaded.
        _ebean_intercept.preGetter(0);

        return loginMessage;

    }

    protected void _ebean_set_loginMessage(LoginMessage newValue)
    {
        // The old value is read through the intercepting getter, so a set may trigger a load
        // before the change is recorded against index 0.
        _ebean_intercept.preSetter(true, 0, _ebean_get_loginMessage(), newValue);

        loginMessage = newValue;

    }

    // Reads the field directly with no intercept call, so no loading is triggered.
    protected LoginMessage _ebean_getni_loginMessage()
    {

        return loginMessage;

    }

    protected void _ebean_setni_loginMessage(LoginMessage _newValue)
    {

        loginMessage = _newValue;
        // Marks index 0 as loaded without recording a change, unlike the intercepting setter.
        _ebean_intercept.setLoadedProperty(0);

    }


    protected String _ebean_get_locale()
    {
        _ebean_intercept.preGetter(1);

        return locale;

    }

    protected void _ebean_set_locale(String newValue)
    {
        _ebean_intercept.preSetter(true, 1, _ebean_get_locale(), newValue);

        locale = newValue;

    }

    protected String _ebean_getni_locale()
    {

        return locale;

    }

    protected void _ebean_setni_locale(String _newValue)
    {

        locale = _newValue;
        _ebean_intercept.setLoadedProperty(1);

    }


    protected String _ebean_get_message()
    {
        _ebean_intercept.preGetter(2);

        return message;

    }

    protected void _ebean_set_message(String newValue)
    {
        _ebean_intercept.preSetter(true, 2, _ebean_get_message(), newValue);

        message = newValue;

    }

    protected String _ebean_getni_message()
    {

        return message;

    }

    protected void _ebean_setni_message(String _newValue)
    {

        message = _newValue;
        _ebean_intercept.setLoadedProperty(2);

    }


    // Returns raw field values by index without intercept calls; any index outside 0 to 2 throws a
    // RuntimeException naming the index.
    public Object _ebean_getField(int index)
    {
        switch(index) {
            case 0:
                return loginMessage;
            case 1:
                return locale;
            case 2:
                return message;
        default:
            throw new RuntimeException("Invalid index "+index);
        }
    }

    public Object _ebean_getFieldIntercept(int index)
    {
        switch(index) {
            case 0:
                return _ebean_get_loginMessage();
            case 1:
                return _ebean_get_locale();
            case 2:
                return _ebean_get_message();
        default:
            throw new RuntimeException("Invalid index "+index);
        }
    }

    // Fills fields through the non-intercepting setters, so the values count as loaded but not as
    // changed. The object must match the property type or the cast fails.
    public void _ebean_setField(int index, Object o)
    {
        switch(index) {
            case 0:
                _ebean_setni_loginMessage((LoginMessage)o);
                return;
            case 1:
                _ebean_setni_locale((String)o);
                return;
            case 2:
                _ebean_setni_message((String)o);
                return;
        default:
            throw new RuntimeException("Invalid index "+index);
        }
    }

    // Goes through the intercepting setters, so each change is reported to the intercept just like
    // a call to a public setter.
    public void _ebean_setFieldIntercept(int index, Object o)
    {
        switch(index) {
            case 0:
                _ebean_set_loginMessage((LoginMessage)o);
                return;
            case 1:
                _ebean_set_locale((String)o);
                return;
            case 2:
                _ebean_set_message((String)o);
                return;
        default:
            throw new RuntimeException("Invalid index "+index);
        }
    }

    // Has nothing to do, and the next method returns false, because this entity declares no
    // embedded properties.
    public void _ebean_setEmbeddedLoaded() {
    }

    public boolean _ebean_isEmbeddedNewOrDirty() {
      return false;
    }

    // Creates a blank instance through the implicit no-argument constructor.
    public Object _ebean_newInstance()
    {
        return new LoginLocalMessage();
    }
}
