/*
 * Supplies a fixed password: getPassword returns the very array given to the constructor,
 * uncopied.
 */
package de.garvovio.zkasecurity;

public class SimplePasswordCallback implements PasswordCallback {
    private char[] pwd = null;

    public SimplePasswordCallback(char[] pwd) {
        this.pwd = pwd;
    }

    @Override
    public char[] getPassword() {
        return pwd;
    }
}
