/*
 * Checked exception that carries only a message, which it passes to Exception.
 */
package com.jc.jinchanlib.common.exception;

public class JCException extends Exception {

    public JCException(String message) {
        super(message);
    }
}
