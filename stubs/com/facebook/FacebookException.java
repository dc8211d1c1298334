// Stand-in for the Facebook login SDK's FacebookException (the login service can't be had here).
package com.facebook;

public class FacebookException extends RuntimeException {
}
