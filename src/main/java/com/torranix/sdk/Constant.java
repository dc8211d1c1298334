package com.torranix.sdk;

/**
 * TorraNix Environments contants.
 * 
 */
public class Constant {
	/**
	 * SandBox Environment to simulate applications in non production
	 * environment. By default, apps are running on this environment.
	 */
	public static int SANDBOX = 0;
	/**
	 * Production enironment for production apps
	 */
	public static int PRODUCTION = 1;
}
