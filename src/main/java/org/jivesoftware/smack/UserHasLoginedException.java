/*
 * A distinct XMPPException subtype whose constructors each pass their arguments unchanged to the
 * matching superclass constructor. Callers can therefore catch this case apart from other XMPP
 * errors while keeping the same message, error, stream-error and cause data.
 */
package org.jivesoftware.smack;

import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.packet.XMPPError;

public class UserHasLoginedException  extends XMPPException{
    /**
     * Carries no message, error or cause.
     */
    public UserHasLoginedException() {
        super();
     }

     public UserHasLoginedException(StreamError streamError) {
         super(streamError);
     }

     public UserHasLoginedException(String message, Throwable wrappedThrowable) {
         super(message, wrappedThrowable);
     }

     public UserHasLoginedException(String message, XMPPError error,
             Throwable wrappedThrowable) {
         super(message, error, wrappedThrowable);
     }

     public UserHasLoginedException(String message, XMPPError error) {
         super(message, error);
     }

     public UserHasLoginedException(String message) {
         super(message);
     }

     public UserHasLoginedException(Throwable wrappedThrowable) {
         super(wrappedThrowable);
     }

     public UserHasLoginedException(XMPPError error) {
         super(error);

     }
}
