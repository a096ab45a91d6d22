/*
 * Holds the outcome of one user's signature check together with optional user, bank code and
 * account details, and writes them as localized CRLF-separated lines. The constructor fixes the
 * user and result, the setters fill the optional fields, and appendText then emits only the fields
 * that are set.
 */
package de.garvovio.format.ptk2;

import java.util.ResourceBundle;

public class UserSignatureMessage implements ProtocolMessage {
	private static final long serialVersionUID=1;
	private Result result;
	private String user;
	private UserInfo userInfo;
	private String bankcode;
	private String accountNumber;
	/**
	 * Eight blanks used as the padding source; at most 8 of them are ever appended.
	 */
	private static final char[] BLANKS="        ".toCharArray();
	public UserSignatureMessage(String user,Result result) {
		this.user=user;
		this.result=result;
	}
	@Override
	public void appendText(StringBuilder buffer,ResourceBundle bundle) {
		buffer.append("\r\n");
		buffer.append(bundle.getString("EU_OF"));
		buffer.append(user);
		// Pads the user name to a width of 8 so results line up: for "ab", 6 blanks are added.
		// Names of 8 or more characters are written unpadded and are not cut.
		if(user.length()<8) {
			buffer.append(BLANKS,0,8-user.length());
		}
		buffer.append(": ");
		// A missing result is printed as the literal UNKNOWN rather than failing.
		if(result!=null) buffer.append(result.toString(bundle.getLocale()));
		else  buffer.append("UNKNOWN");
		// Each optional field gets its own line only when it is non-null.
		if(userInfo!=null) {
			buffer.append("\r\n");
			buffer.append(bundle.getString("USER"));
			buffer.append(userInfo);
		}
		if(bankcode!=null) {
			buffer.append("\r\n");
			buffer.append(bundle.getString("BANKCODE"));
			buffer.append(bankcode);
		}
		if(accountNumber!=null) {
			buffer.append("\r\n");
			buffer.append(bundle.getString("ACCOUNTNUMBER"));
			buffer.append(accountNumber);
		}
	}
	public Result getResult() {
		return result;
	}
	public String getUser() {
		return user;
	}
	public UserInfo getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo=userInfo;
	}
	public String getBankcode() {
		return bankcode;
	}
	public void setBankcode(String bankcode) {
		this.bankcode=bankcode;
	}
	public String getAccountNumber() {
		return accountNumber;
	}
	public void setAccountNumber(String accountNumber) {
		this.accountNumber=accountNumber;
	}
	
}
