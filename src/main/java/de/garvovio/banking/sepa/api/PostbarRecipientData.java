package de.garvovio.banking.sepa.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.database.vo.PaymentRecipient;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.payments.api.RecipientData;
import de.garvovio.format.sepa.at.PostbarPurpose;
import de.garvovio.util.StringUtils;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;
import java.util.Properties;

/**
 * Postbar recipient data.
 * 
 * @see PaymentRecipient
 */
public final class PostbarRecipientData extends RecipientData {

    private String address1;

    private String address2;

    private String plz;

    private boolean forward;

    private boolean inPerson;

    private PostbarPurpose.PayOffMode payOffMode;

    private String smsNumber;

    private String postPlz;

    /**
     * Intentionally empty: Postbar data is not loaded from multiweb properties.
     */
    @Override
    public void loadFromMultiwebProperties(Properties multiwebProperties) {

    }

    /** {@inheritDoc} */
    @Override
    public PaymentType getPaymentType() {
	return PaymentType.AUSTRIAN_POSTBAR;
    }

    /** {@inheritDoc} */
    @Override
    protected void loadRecipientInfo() throws IOException {

	Properties properties = loadRecipientInfoProperties();

	// Missing keys leave the string fields null; buildRecipientInfo then removes those keys again,
	// so null round-trips as an absent property.
	this.address1 = properties.getProperty(PropertiesKeys.ADDRESS1.getKey());
	this.address2 = properties.getProperty(PropertiesKeys.ADDRESS2.getKey());
	this.plz = properties.getProperty(PropertiesKeys.PLZ.getKey());
	String forwardProperty = properties.getProperty(PropertiesKeys.FORWARD.getKey());
	// Only the exact text "false" turns the flag off; a missing or any other value counts as true.
	if (forwardProperty != null && forwardProperty.equals("false")) {
	    this.forward = false;
	} else {
	    this.forward = true; // default is true
	}
	String inPersonProperty = properties.getProperty(PropertiesKeys.IN_PERSON.getKey());
	if (inPersonProperty != null && inPersonProperty.equals("false")) {
	    this.inPerson = false;
	} else {
	    this.inPerson = true; // default is true
	}
	String payOffProperty = properties.getProperty(PropertiesKeys.PAY_OFF_MODE.getKey());
	if (payOffProperty != null) {
	    // valueOf throws IllegalArgumentException for a stored name that is not a PayOffMode
	    // constant.
	    this.payOffMode = PostbarPurpose.PayOffMode.valueOf(payOffProperty);
	} else {
	    this.payOffMode = PostbarPurpose.PayOffMode.PayOff; // default is PayOff
	}
	this.smsNumber = properties.getProperty(PropertiesKeys.SMS_NUMBER.getKey());
	this.postPlz = properties.getProperty(PropertiesKeys.POST_PLZ.getKey());

    }

    /** {@inheritDoc} */
    @Override
    protected void buildRecipientInfo() throws IOException {

	Properties properties = new Properties();

	setProperty(properties, PropertiesKeys.ADDRESS1, this.address1);
	setProperty(properties, PropertiesKeys.ADDRESS2, this.address2);
	setProperty(properties, PropertiesKeys.PLZ, this.plz);
	setProperty(properties, PropertiesKeys.FORWARD, Boolean.toString(this.forward));
	setProperty(properties, PropertiesKeys.IN_PERSON, Boolean.toString(this.inPerson));
	// payOffMode must not be null here, since name() is called on it directly.
	setProperty(properties, PropertiesKeys.PAY_OFF_MODE, this.payOffMode.name());
	setProperty(properties, PropertiesKeys.SMS_NUMBER, this.smsNumber);
	setProperty(properties, PropertiesKeys.POST_PLZ, this.postPlz);

	setRecipientInfoProperties(properties);
    }

    /**
     * Address fields are the changes that need four-eyes approval; any exception while loading the
     * original is treated as a change.
     */
    @Override
    protected boolean hasFourEyesChange(PaymentRecipient originalVo) {

	if (hasGeneralChanges(originalVo)) {
	    return true;
	}

	try {
	    PostbarRecipientData original = new PostbarRecipientData();
	    original.setPaymentRecipient(originalVo);

	    if (StringUtils.valuesDiffer(this.address1, original.getAddress1())) {
		return true;
	    }
	    if (StringUtils.valuesDiffer(this.address2, original.getAddress2())) {
		return true;
	    }
	    // The last check returns its result directly: false when plz is equal, true otherwise.
	    if (!StringUtils.valuesDiffer(this.plz, original.getPlz())) {
		return false;
	    }

	    return true;
	} catch (Exception e) {
	    return true;
	}

    }

    /**
     * Forward, in-person, pay-off mode, SMS number and post code count as changes that do not need
     * four-eyes approval; a load failure is treated as no change.
     */
    @Override
    protected boolean hasChangeWithoutForEyes(PaymentRecipient originalVo) {
	if (super.hasChangeWithoutForEyes(originalVo)) {
	    return true;
	}
	try {
	    PostbarRecipientData original = new PostbarRecipientData();
	    original.setPaymentRecipient(originalVo);

	    if (this.forward != original.isForward()) {
		return true;
	    }
	    if (this.inPerson != original.isInPerson()) {
		return true;
	    }
	    // A null payOffMode on this side is never reported as a change.
	    if (this.payOffMode != null && !this.payOffMode.equals(original.getPayOffMode())) {
		return true;
	    }
	    if (StringUtils.valuesDiffer(this.smsNumber, original.getSmsNumber())) {
		return true;
	    }
	    if (!StringUtils.valuesDiffer(this.postPlz, original.getPostPlz())) {
		return false;
	    }

	    return true;
	} catch (Exception e) {
	    return false;
	}

    }

    @Override
    public void csvExport(Writer writer, User user, Locale locale, char columnSeparator, boolean withHeader,
	    String lineSeparator) throws IOException {

	// The header columns must stay in the same order as the value columns written below.
	if (withHeader) {
	    writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.displayName"), false,
		    columnSeparator, lineSeparator);
	    writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.name"), false,
		    columnSeparator, lineSeparator);
	    writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.address"), false,
		    columnSeparator, lineSeparator);
	    writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.address"), false,
		    columnSeparator, lineSeparator);
	    writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.postCode"), false,
		    columnSeparator, lineSeparator);
	    writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.noforward"), false,
		    columnSeparator, lineSeparator);
	    writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.inPerson"), false,
		    columnSeparator, lineSeparator);
	    writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.payoffMode"), false,
		    columnSeparator, lineSeparator);
	    writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.payoffMode.PayOffSms"),
		    false, columnSeparator, lineSeparator);
	    writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.payOffPostPlz"), false,
		    columnSeparator, lineSeparator);
	    writeCsvFieldToWriter(writer, BankingApiMessages.getString(locale, "GeneralMessages.purpose"), false,
		    columnSeparator, lineSeparator);
	    writeCsvFieldToWriter(writer,
		    BankingApiMessages.getString(locale, "GeneralMessages.cashInstructionReference"), true,
		    columnSeparator, lineSeparator);

	}

	writeCsvFieldToWriter(writer, getDisplayName(), false, columnSeparator, lineSeparator);
	writeCsvFieldToWriter(writer, getName(), false, columnSeparator, lineSeparator);
	writeCsvFieldToWriter(writer, getAddress1(), false, columnSeparator, lineSeparator);
	writeCsvFieldToWriter(writer, getAddress2(), false, columnSeparator, lineSeparator);
	writeCsvFieldToWriter(writer, getPlz(), false, columnSeparator, lineSeparator);
	// The column is labelled "no forward", so the inverted flag is written.
	writeCsvFieldToWriter(writer, Boolean.toString(!isForward()), false, columnSeparator, lineSeparator);
	writeCsvFieldToWriter(writer, Boolean.toString(isInPerson()), false, columnSeparator, lineSeparator);
	// Throws NullPointerException if payOffMode was never set.
	writeCsvFieldToWriter(writer, getPayOffMode().name(), false, columnSeparator, lineSeparator);
	// The number is prefixed with a quote and +43, presumably so a spreadsheet keeps it as text; a
	// null number is written as "'+43null".
	writeCsvFieldToWriter(writer, "'+43" + getSmsNumber(), false, columnSeparator, lineSeparator);
	writeCsvFieldToWriter(writer, getPostPlz(), false, columnSeparator, lineSeparator);
	writeCsvFieldToWriter(writer, getPurpose(), false, columnSeparator, lineSeparator);
	writeCsvFieldToWriter(writer, getReference(), true, columnSeparator, lineSeparator);

    }

    /**
     * Gets the first line of the address.
     * 
     * @return address1 the first line of the address
     */
    public String getAddress1() {
	return address1;
    }

    /**
     * Sets the first line of the address.
     * 
     * @param address1 the first line of the address
     */
    public void setAddress1(String address1) {
	this.address1 = address1;
    }

    /**
     * Gets the second line of the address.
     * 
     * @return address2 the second line of the address
     */
    public String getAddress2() {
	return address2;
    }

    /**
     * Sets the second line of the address.
     * 
     * @param address2 the second line of the address
     */
    public void setAddress2(String address2) {
	this.address2 = address2;
    }

    /**
     * Gets the postcode.
     * 
     * @return plz the postcode
     */
    public String getPlz() {
	return plz;
    }

    /**
     * Sets the postcode.
     * 
     * @param plz the postcode
     */
    public void setPlz(String plz) {
	this.plz = plz;
    }

    /**
     * Returns if cash instruction should be forwarded.
     * 
     * @return forward if cash instruction should be forwarded
     */
    public boolean isForward() {
	return forward;
    }

    /**
     * Sets if cash instruction should be forwarded.
     * 
     * @param forward if cash instruction should be forwarded
     */
    public void setForward(boolean forward) {
	this.forward = forward;
    }

    /**
     * Returns if cash instruction should be paid out in person.
     * 
     * @return inPerson if cash instruction should be paid out in person
     */
    public boolean isInPerson() {
	return inPerson;
    }

    /**
     * Sets if cash instruction should be paid out in person.
     * 
     * @param inPerson if cash instruction should be paid out in person
     */
    public void setInPerson(boolean inPerson) {
	this.inPerson = inPerson;
    }

    /**
     * Gets the payOffMode.
     * 
     * @return payOffMode the payOffMode
     */
    public PostbarPurpose.PayOffMode getPayOffMode() {
	return payOffMode;
    }

    /**
     * Sets the payOffMode.
     * 
     * @param payOffMode the payOffMode
     */
    public void setPayOffMode(PostbarPurpose.PayOffMode payOffMode) {
	this.payOffMode = payOffMode;
    }

    /**
     * Gets the smsNumber when PayOff should be done via sms.
     * 
     * @return smsNumber the smsNumber when PayOff should be done via sms
     */
    public String getSmsNumber() {
	return smsNumber;
    }

    /**
     * Sets the smsNumber when PayOff should be done via sms.
     * 
     * @param smsNumber the smsNumber when PayOff should be done via sms
     */
    public void setSmsNumber(String smsNumber) {
	this.smsNumber = smsNumber;
    }

    /**
     * Gets the postPlz when PayOff should be done via post.
     * 
     * @return postPlz the postPlz when PayOff should be done via post
     */
    public String getPostPlz() {
	return postPlz;
    }

    /**
     * Sets the postPlz when PayOff should be done via post.
     * 
     * @param postPlz the postPlz when PayOff should be done via post
     */
    public void setPostPlz(String postPlz) {
	this.postPlz = postPlz;
    }

    /**
     * Check if address has changed.
     * 
     * @param address1 the new address1
     * @param address2 the new address2
     * @param plz the new plz
     * @return <code>true</code> if no value has changed
     */
    public boolean addressIsEqual(String address1, String address2, String plz) {
	if (StringUtils.valuesDiffer(this.address1, address1)) {
	    return false;
	} else if (StringUtils.valuesDiffer(this.address2, address2)) {
	    return false;
	} else if (StringUtils.valuesDiffer(this.plz, plz)) {
	    return false;
	}
	return true;
    }

    /**
     * Check if all the other values have changed.
     * 
     * @param forward if cash instruction should be forwarded
     * @param inPerson if cash instruction should be paid out in person
     * @param payOffMode the payOffMode
     * @param smsNumber the smsNumber when PayOff should be done via sms
     * @param postPlz the postPlz when PayOff should be done via post
     * @param purpose the payment purpose
     * @param reference optional reference
     * @return <tt>true</tt> if any value has changed
     */
    public boolean otherDataHaveChanged(boolean forward, boolean inPerson, PostbarPurpose.PayOffMode payOffMode,
	    String smsNumber, String postPlz, String purpose, String reference) {
	boolean hasChanged = false;
	// check forward
	if (forward != this.forward) {
	    this.forward = forward;
	    hasChanged = true;
	}
	// check inPerson
	if (inPerson != this.inPerson) {
	    this.inPerson = inPerson;
	    hasChanged = true;
	}
	// check payOffMode
	if (payOffMode != null && !payOffMode.equals(this.payOffMode)) {
	    this.payOffMode = payOffMode;
	    hasChanged = true;
	}
	// check smsNumber
	if (StringUtils.valuesDiffer(this.smsNumber, smsNumber)) {
	    this.smsNumber = smsNumber;
	    hasChanged = true;
	}
	// check postPlz
	if (StringUtils.valuesDiffer(this.postPlz, postPlz)) {
	    this.postPlz = postPlz;
	    hasChanged = true;
	}
	// check purpose
	if (StringUtils.valuesDiffer(getPurpose(), purpose)) {
	    setPurpose(purpose);
	    hasChanged = true;
	}
	// check reference
	if (StringUtils.valuesDiffer(getReference(), reference)) {
	    setReference(reference);
	    hasChanged = true;
	}
	return hasChanged;
    }

    /**
     * A null value removes the key, so null is never stored as a property.
     */
    private void setProperty(Properties properties, PropertiesKeys key, String value) {
	if (value == null) {
	    properties.remove(key.getKey());
	} else {
	    properties.setProperty(key.getKey(), value);
	}
    }

    private static enum PropertiesKeys {
	ADDRESS1("address1"), ADDRESS2("address2"), PLZ("plz"), FORWARD("forward"), IN_PERSON("inPerson"), PAY_OFF_MODE(
		"payOffMode"), SMS_NUMBER("smsNumber"), POST_PLZ("postPlz");

	private final String key;

	private PropertiesKeys(final String key) {
	    this.key = key;
	}

	public String getKey() {
	    return key;
	}
    };
}
