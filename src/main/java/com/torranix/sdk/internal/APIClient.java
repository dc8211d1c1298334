package com.torranix.sdk.internal;

import com.torranix.sdk.Constant;

/**
 * Base client.
 *
 * Holds the app credentials and the environment.
 */

public abstract class APIClient {

    private String app_id = null;
    private String app_secret = null;
    /**
     * The constructor always overwrites this, so SANDBOX applies only when a caller passes it.
     */
    private int env = Constant.SANDBOX; // default value
    
    /* ********************************
     * Basic information to build the client
     * @param app_id
     * @param app_secret
     * @param env : whether sandbox or production
     * ******************************** */
    public APIClient(String app_id, String app_secret, int env){
        // Values are stored without checks: null credentials stay null, and env may hold numbers
        // other than SANDBOX or PRODUCTION.
        this.app_id = app_id;
        this.app_secret = app_secret;
        this.env = env;
    }
    
    /* ********************************
     * Get base app ID
     * @return base app ID
     * ******************************** */
    public final String getAppID(){
        return this.app_id;
    }
    
    /* ********************************
     * Get base app secret
     * @return base app secret
     * ******************************** */
    public final String getAppSecret(){
        return this.app_secret;
    }
    
    /* ********************************
     * Get environment
     * @return environment
     * ******************************** */
    public final int getEnv(){
        return this.env;
    }
}
