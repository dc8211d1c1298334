package com.torranix.sdk;

/**
 * TorraNix Exception.
 * This is thrown in case of errors.
 */
public class PBException extends Exception {
    /**
     * The three fields are public and set only by the constructor; each getter returns its field
     * unchanged, so a null code string or message stays null.
     */
    public int err_code;
    public String err_str;
    public String err_msg;
    
    public PBException(int code, String code_str, String message){
        err_code = code;
        err_str = code_str;
        err_msg = message;
    }
    
    /** 
     * Get error code (numeric value).
     * @return error code
     */
    public int get_code(){
        return err_code;
    }
    
    /** 
     * Get error code in string format.
     * @return error code string format
     */
    public String get_code_str(){
        return err_str;
    }
    
    /** 
     * Get message error.
     * @return error message
     */
    public String get_message(){
        return err_msg;
    }
}
