/*
 * A distinct XMPPException subtype whose constructors each pass their arguments unchanged to the
 * matching superclass constructor. Callers can therefore catch this case apart from other XMPP
 * errors while keeping the same message, error, stream-error and cause data.
 */
package org.jivesoftware.smack;

import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.packet.XMPPError;

public class UserNotExistException extends XMPPException{
    /**
     * Carries no message, error or cause.
     */
    public UserNotExistException() {
        super();
     }

     public UserNotExistException(StreamError streamError) {
         super(streamError);
     }

     public UserNotExistException(String message, Throwable wrappedThrowable) {
         super(message, wrappedThrowable);
     }

     public UserNotExistException(String message, XMPPError error,
             Throwable wrappedThrowable) {
         super(message, error, wrappedThrowable);
     }

     public UserNotExistException(String message, XMPPError error) {
         super(message, error);
     }

     public UserNotExistException(String message) {
         super(message);
     }

     public UserNotExistException(Throwable wrappedThrowable) {
         super(wrappedThrowable);
     }

     public UserNotExistException(XMPPError error) {
         super(error);

     }

}
