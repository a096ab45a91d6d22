/*
 * Wraps a single Result with the customer and user it concerns, and renders them as three
 * localized lines. isSuccess is true only when the result equals INITIALIZE_OK.
 */
package de.garvovio.format.ptk2;

import java.util.ResourceBundle;

public class VPKResult implements ResultInfo {
	private static final long serialVersionUID = 1L;
	private final UserInfo userInfo;
	private final CustomerInfo customerInfo;
	private final Result result;

	public VPKResult(Result result, CustomerInfo customerInfo, UserInfo userInfo) {
		this.result = result;
		this.userInfo = userInfo;
		this.customerInfo = customerInfo;
	}

	@Override
	public Result getResult() {
		return result;
	}

	@Override
	public Result[] getResults() {
		// Builds a new one-element array on each call.
		return new Result[] { result };
	}

	@Override
	public boolean isSuccess() {
		return result.equals(Result.INITIALIZE_OK);
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	@Override
	public void appendText(StringBuilder sb, ResourceBundle bundle) {
		// Writes customer, user and result lines separated by CRLF, with no leading or trailing
		// line break.
		sb.append(bundle.getString("CUSTOMER"));
		sb.append(customerInfo);
		sb.append("\r\n");
		sb.append(bundle.getString("USER"));
		sb.append(userInfo);
		sb.append("\r\n");
		sb.append(bundle.getString("RESULT"));
		sb.append(result.toString(bundle.getLocale()));
	}

	public CustomerInfo getCustomerInfo() {
		return customerInfo;
	}
}
